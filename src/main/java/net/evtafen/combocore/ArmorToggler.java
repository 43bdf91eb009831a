/*
 * Toggles one armor piece by sending two pickup clicks on the player's own inventory screen, first
 * to pick the item up and then to put it down. Removing a piece records a copy of it in a static
 * map keyed by slot. Restoring looks for an inventory stack equal to that copy and clicks it back
 * into the armor slot. A slot's record is cleared only after a restore succeeds.
 */
package net.evtafen.combocore;

import java.util.EnumMap;

import net.minecraft.class_1657;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.evtafen.combocore.click.Clicker;
import net.evtafen.combocore.click.VanillaClicker;

public class ArmorToggler {
    private static final Clicker clicker = new VanillaClicker();
    /**
     * Holds at most one copy per slot, and a later removal from the same slot overwrites the
     * earlier copy.
     */
    private static final EnumMap<ArmorSlot, class_1799> storedArmor = new EnumMap<>(ArmorSlot.class);

    public static void togglePiece(class_310 client, ArmorSlot slot) {
        if (client.field_1724 == null || client.field_1761 == null) return;

        // The index is the reverse of the enum order: HELMET (ordinal 0) gives 3 and BOOTS
        // (ordinal 3) gives 0.
        int armorIndex = 3 - slot.ordinal();
        class_1799 current = client.field_1724.method_31548().field_7548.get(armorIndex);

        // An empty armor slot means restore and anything else means remove, so the same key
        // alternates between the two.
        if (current.method_7960()) {
            restorePiece(client, slot);
        } else {
            removePiece(client, slot);
        }
    }

    private static void removePiece(class_310 client, ArmorSlot slot) {
        // The armor click below targets screen slot 8 - armorIndex, so the helmet (index 3) uses 5
        // and the boots (index 0) use 8.
        int armorIndex = 3 - slot.ordinal();
        class_1799 current = client.field_1724.method_31548().field_7548.get(armorIndex);
        if (current.method_7960()) return;

        // Entries 0–8 are never chosen, so a removed piece always lands in the main rows.
        int emptySlot = findEmptySlot(client.field_1724);
        if (emptySlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("No room to unequip " + slot.name().toLowerCase()), true);
            return;
        }

        // The copy is recorded before the clicks move the live stack.
        storedArmor.put(slot, current.method_7972());

        // Pick up the armor piece and put it down in the empty inventory slot
        client.field_1761.method_2906(
                client.field_1724.field_7498.field_7763,
                8 - armorIndex, // armor slot
                0,
                class_1713.field_7790,
                client.field_1724
        );
        client.field_1761.method_2906(
                client.field_1724.field_7498.field_7763,
                toScreenSlot(emptySlot),
                0,
                class_1713.field_7790,
                client.field_1724
        );
    }

    private static void restorePiece(class_310 client, ArmorSlot slot) {
        if (client.field_1724 == null || client.field_1761 == null) return;

        class_1799 stored = storedArmor.get(slot);
        // Nothing happens when no copy was recorded for this slot, for example when the piece was
        // never taken off by key.
        if (stored == null || stored.method_7960()) return;

        // Takes the first stack, hotbar included, equal to the stored copy in item, count and damage.
        int fromSlot = findMatchingStack(client.field_1724, stored);
        // On this path the record is kept, so a later press can try again once the matching stack
        // is back.
        if (fromSlot == -1) {
            client.field_1724.method_7353(class_2561.method_43470("Stored armor not found in inventory"), true);
            return;
        }

        // The index is recomputed with the same formula, so the second click below lands on 8 -
        // armorIndex, the slot that removePiece emptied.
        int armorIndex = 3 - slot.ordinal();
        // Pick up the stored piece and put it back in its armor slot
        client.field_1761.method_2906(
                client.field_1724.field_7498.field_7763,
                toScreenSlot(fromSlot),
                0,
                class_1713.field_7790,
                client.field_1724
        );
        client.field_1761.method_2906(
                client.field_1724.field_7498.field_7763,
                8 - armorIndex,
                0,
                class_1713.field_7790,
                client.field_1724
        );

        // The entry is removed only after both clicks have been sent.
        storedArmor.remove(slot);
    }

    private static int findMatchingStack(class_1657 player, class_1799 target) {
        // Every inventory index is scanned, from 0 up to the inventory's reported size, and the
        // lowest matching index wins.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (class_1799.method_7973(stack, target)) {
                return i;
            }
        }
        return -1;
    }

    private static int findEmptySlot(class_1657 player) {
        // Only main inventory indices are searched; for example, if only index 9 is empty, the
        // result is 9, and toScreenSlot passes it through unchanged.
        for (int i = 9; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Indices 0–8 shift by 36 (0 gives 36, 8 gives 44) and the off hand (40) gives 45. Others pass
     * through unchanged.
     */
    private static int toScreenSlot(int invSlot) {
        return invSlot < 9 ? 36 + invSlot : invSlot == 40 ? 45 : invSlot;
    }
}
