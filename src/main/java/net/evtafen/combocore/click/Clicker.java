/*
 * Defines moving an item from one inventory index to another for a given client.
 */
package net.evtafen.combocore.click;

import net.minecraft.class_310;

public interface Clicker {
    void swap(class_310 client, int fromSlot, int toSlot);
}
