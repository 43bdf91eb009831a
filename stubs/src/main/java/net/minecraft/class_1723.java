// Stand-in for the game's PlayerScreenHandler (see README.md).
package net.minecraft;

public class class_1723 {
    public final int field_7763 = 0;
    public class_1799 cursorStack = class_1799.EMPTY;
}
