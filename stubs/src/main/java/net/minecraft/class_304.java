// Stand-in for the game's KeyBinding (see README.md).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_304 {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private final int key;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int key, String category) {
        this.key = key;
    }

    public static void register(class_304 binding) {
        REGISTERED.add(binding);
    }

    // Counts a press for every registered binding bound to the key.
    public static void onKeyPressed(int key) {
        for (class_304 binding : REGISTERED) {
            if (binding.key == key) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public class_2561 method_16007() {
        // Non-printable keys give a null name here, while Minecraft falls back to a translated key
        // name.
        return class_2561.method_43470(GLFW.glfwGetKeyName(key, 0));
    }
}
