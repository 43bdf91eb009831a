// Stand-in for the game's EquipmentSlot (see README.md).
package net.minecraft;

/**
 * FEET, LEGS, CHEST, HEAD: each constant's ordinal is its index in the armour list.
 */
public enum class_1304 {
    field_6166, field_6172, field_6174, field_6169
}
