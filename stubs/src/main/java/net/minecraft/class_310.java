// Stand-in for the game's MinecraftClient (see README.md).
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_636 field_1761 = new class_636();
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    private final class_1041 window = new class_1041();
    public final class_312 field_1729 = new class_312(window);
    public class_437 currentScreen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        // Only stores the screen; Minecraft also closes the old screen and initialises the new
        // one.
        currentScreen = screen;
    }
}
