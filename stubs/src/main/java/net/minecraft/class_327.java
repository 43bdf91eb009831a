// Stand-in for the game's TextRenderer: 6 px a character (see README.md).
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
