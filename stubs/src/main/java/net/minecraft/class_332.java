// Stand-in for the game's DrawContext: records each call as a line of text (see README.md).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        // Ignores the renderer and the shadow flag, which Minecraft's drawText uses to draw and
        // shade the text.
        calls.add(String.format("text \"%s\" %d %d %08X", text, x, y, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add("item " + stack.method_7909() + " " + x + " " + y);
    }
}
