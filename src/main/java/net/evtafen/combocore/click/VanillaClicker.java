/*
 * Moves an item by sending two pickup clicks on the player's own inventory screen, the first on
 * the source slot and the second on the destination slot.
 */
package net.evtafen.combocore.click;

import net.minecraft.class_1713;
import net.minecraft.class_310;

public class VanillaClicker implements Clicker {
    @Override
    public void swap(class_310 client, int fromSlot, int toSlot) {
        // Does nothing while the player or the interaction manager is missing.
        if (client.field_1724 == null || client.field_1761 == null) return;

        // The screen id is read once and used for both clicks.
        int syncId = client.field_1724.field_7498.field_7763;

        client.field_1761.method_2906(syncId, toScreenSlot(fromSlot), 0, class_1713.field_7790, client.field_1724);
        client.field_1761.method_2906(syncId, toScreenSlot(toSlot), 0, class_1713.field_7790, client.field_1724);
    }

    /**
     * Indices 0–8 map to 36–44, and every other index, including 40, is passed through unchanged.
     */
    private int toScreenSlot(int invSlot) {
        return invSlot < 9 ? 36 + invSlot : invSlot;
    }
}
