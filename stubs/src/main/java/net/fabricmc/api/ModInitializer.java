// Stand-in for Fabric Loader's ModInitializer (see README.md).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
