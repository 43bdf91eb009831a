// Stand-in for Fabric Loader's FabricLoader (see README.md).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    // The game directory is the working directory.
    public Path getConfigDir() {
        return Path.of("config");
    }
}
