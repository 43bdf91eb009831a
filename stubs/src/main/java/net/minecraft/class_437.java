// Stand-in for the game's Screen (see README.md).
package net.minecraft;

public class class_437 {
}
