// Stand-in for Fabric API's FabricClientCommandSource (see README.md).
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_746;

public interface FabricClientCommandSource {
    class_746 getPlayer();
}
