// Stand-in for the game's ChatScreen (see README.md).
package net.minecraft;

public class class_408 extends class_437 {
    public final String text;

    public class_408(String text) {
        this.text = text;
    }
}
