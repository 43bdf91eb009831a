/*
 * Lists the four armor pieces from head to feet and maps each one to its equipment slot constant;
 * ArmorToggler relies on this ordinal order.
 */
package net.evtafen.combocore;

import net.minecraft.class_1304;

public enum ArmorSlot {
    HELMET, CHESTPLATE, LEGGINGS, BOOTS;

    public class_1304 toEquipmentSlot() {
        return switch (this) {
            case HELMET -> class_1304.field_6169;
            case CHESTPLATE -> class_1304.field_6174;
            case LEGGINGS -> class_1304.field_6172;
            case BOOTS -> class_1304.field_6166;
        };
    }
}
