/*
 * Registers four key bindings, one per armor piece, whose default keys come from the loaded
 * config, and polls them once at the end of every client tick. The configured mode decides what
 * happens to presses. They are either drained unused or passed to ArmorToggler as an equip or
 * unequip toggle. Unequipping is refused with a message when no main inventory entry past index 8
 * is empty. The key fields are set once in onInitializeClient and shared by the tick handler,
 * dropPresses and the static getters.
 */
package net.evtafen.combocore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.evtafen.combocore.config.ConfigManager;

public class ArmorBindClient implements ClientModInitializer {
    private static class_304 helmetKey;
    private static class_304 chestKey;
    private static class_304 legsKey;
    private static class_304 bootsKey;

    @Override
    public void onInitializeClient() {
        // Config is loaded before the bindings are built because each binding's default key code
        // is read from it.
        ConfigManager.load();

        // Each binding has its own name key and the key code stored in the config for that piece,
        // and all four share the same input type and category key.
        helmetKey = new class_304("key.combocore.helmet", class_3675.class_307.field_1668, ConfigManager.config.helmetKey, "key.categories.combocore");
        chestKey = new class_304("key.combocore.chest", class_3675.class_307.field_1668, ConfigManager.config.chestKey, "key.categories.combocore");
        legsKey = new class_304("key.combocore.legs", class_3675.class_307.field_1668, ConfigManager.config.legsKey, "key.categories.combocore");
        bootsKey = new class_304("key.combocore.boots", class_3675.class_307.field_1668, ConfigManager.config.bootsKey, "key.categories.combocore");

        // The bindings are registered before the tick handler is added, so the handler always
        // polls bindings that already exist.
        KeyBindingHelper.registerKeyBinding(helmetKey);
        KeyBindingHelper.registerKeyBinding(chestKey);
        KeyBindingHelper.registerKeyBinding(legsKey);
        KeyBindingHelper.registerKeyBinding(bootsKey);

        // The handler is added once here and runs at the end of every client tick for the rest of
        // the session.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Every later step dereferences the player, so nothing runs until it exists.
            if (client.field_1724 == null) return;

            // The mode is read again on every tick, so a change made through the armorbinds
            // command applies from the next tick.
            ConfigManager.ConfigData.ArmorBindMode mode = ConfigManager.config.armorBindMode;
            boolean holdingXP = client.field_1724.method_6047().method_31574(class_1802.field_8287);

            // OFF drains pending presses on each tick, so presses made while off do not replay
            // once the mode is switched back on.
            if (mode == ConfigManager.ConfigData.ArmorBindMode.OFF) {
                dropPresses();
                return;
            }
            // MANUAL only acts while the main-hand stack is an experience bottle. ALWAYSENABLED
            // skips this check.
            if (mode == ConfigManager.ConfigData.ArmorBindMode.MANUAL && !holdingXP) {
                dropPresses();
                return;
            }

            // Each key is polled with an if and not a loop, so at most one press per key is
            // handled per tick. The four keys are checked independently, so several pieces can
            // toggle in the same tick.
            if (helmetKey.method_1436()) {
                // The free-slot check runs only when the key would take a worn piece off; putting
                // one back needs no free slot.
                if (isWorn(client, ArmorSlot.HELMET) && !hasAtLeastOneEmptySlot(client)) {
                    // The same refusal message is repeated for each of the four pieces below.
                    client.field_1724.method_7353(class_2561.method_43470("❌ Can't unequip armor—need at least 1 empty inventory slot."), true);
                } else ArmorToggler.togglePiece(client, ArmorSlot.HELMET);
            }

            if (chestKey.method_1436()) {
                if (isWorn(client, ArmorSlot.CHESTPLATE) && !hasAtLeastOneEmptySlot(client)) {
                    client.field_1724.method_7353(class_2561.method_43470("❌ Can't unequip armor—need at least 1 empty inventory slot."), true);
                } else ArmorToggler.togglePiece(client, ArmorSlot.CHESTPLATE);
            }

            if (legsKey.method_1436()) {
                if (isWorn(client, ArmorSlot.LEGGINGS) && !hasAtLeastOneEmptySlot(client)) {
                    client.field_1724.method_7353(class_2561.method_43470("❌ Can't unequip armor—need at least 1 empty inventory slot."), true);
                } else ArmorToggler.togglePiece(client, ArmorSlot.LEGGINGS);
            }

            if (bootsKey.method_1436()) {
                if (isWorn(client, ArmorSlot.BOOTS) && !hasAtLeastOneEmptySlot(client)) {
                    client.field_1724.method_7353(class_2561.method_43470("❌ Can't unequip armor—need at least 1 empty inventory slot."), true);
                } else ArmorToggler.togglePiece(client, ArmorSlot.BOOTS);
            }
        });
    }

    // Presses made while the keys can't act are dropped, so they don't fire later.
    private static void dropPresses() {
        while (helmetKey.method_1436()) ;
        while (chestKey.method_1436()) ;
        while (legsKey.method_1436()) ;
        while (bootsKey.method_1436()) ;
    }

    /**
     * A piece counts as worn when the equipment slot that ArmorSlot maps it to holds a non-empty
     * stack.
     */
    private static boolean isWorn(class_310 client, ArmorSlot slot) {
        return !client.field_1724.method_6118(slot.toEquipmentSlot()).method_7960();
    }

    /**
     * The scan starts at index 9 and skips 0–8, the same range that ArmorToggler.findEmptySlot
     * skips, so both agree on whether room exists. It returns true on the first empty entry and
     * false otherwise, including when the list has nine or fewer entries.
     */
    private static boolean hasAtLeastOneEmptySlot(class_310 client) {
        for (int i = 9; i < client.field_1724.method_31548().field_7547.size(); i++) {
            if (client.field_1724.method_31548().field_7547.get(i).method_7960()) {
                return true;
            }
        }
        return false;
    }

    /**
     * These return null until onInitializeClient has run.
     */
    public static class_304 getHelmetKey() { return helmetKey; }
    public static class_304 getChestKey() { return chestKey; }
    public static class_304 getLegsKey() { return legsKey; }
    public static class_304 getBootsKey() { return bootsKey; }
}
