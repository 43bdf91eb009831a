// Stand-in for the game's MatrixStack (see README.md).
package net.minecraft;

public class class_4587 {
}
