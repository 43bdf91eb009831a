// Stand-in for the game's Items (see README.md).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8287 = new class_1792("experience_bottle", 0);
}
