// Stand-in for the game's Window: a real GLFW window of 854x480 at GUI scale 2 (see README.md).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private static final int WIDTH = 854;
    private static final int HEIGHT = 480;
    private static final int SCALE = 2;

    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: is there an X display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "ComboCore", 0, 0);
        // Without focus, Xvfb never sends the window key events.
        GLFW.glfwFocusWindow(handle);
    }

    public int method_4486() {
        return WIDTH / SCALE;
    }

    public int method_4502() {
        return HEIGHT / SCALE;
    }

    public double method_4495() {
        return SCALE;
    }

    public long method_4490() {
        return handle;
    }
}
