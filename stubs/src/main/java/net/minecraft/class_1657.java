// Stand-in for the game's PlayerEntity (see README.md).
package net.minecraft;

public class class_1657 {
    public final class_1723 field_7498 = new class_1723();
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.field_7547.get(inventory.selectedSlot);
    }

    public class_1799 method_6079() {
        return inventory.offHand.get(0);
    }

    public class_1799 method_6118(class_1304 slot) {
        return inventory.field_7548.get(slot.ordinal());
    }

    /**
     * Prints the message; the chat HUD keeps chat ones, the in-game HUD the last action-bar one.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
        class_329 hud = class_310.method_1551().field_1705;
        if (overlay) hud.overlayMessage = message.getString();
        else hud.method_1743().messages.add(message.getString());
    }
}
