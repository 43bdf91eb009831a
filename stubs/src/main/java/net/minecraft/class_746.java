// Stand-in for the game's ClientPlayerEntity (see README.md).
package net.minecraft;

public class class_746 extends class_1657 {
}
