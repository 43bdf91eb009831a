// Stand-in for the game's InGameHud (see README.md).
package net.minecraft;

public class class_329 {
    private final class_338 chatHud = new class_338();
    public String overlayMessage;

    public class_338 method_1743() {
        return chatHud;
    }
}
