// Stand-in for the game's CommandRegistryAccess (see README.md).
package net.minecraft;

public interface class_7157 {
}
