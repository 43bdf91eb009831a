/*
 * Drives the armor keybinds end to end through the example host. press hands a key code to
 * Main.onKey, and frame plays one host frame. The tests then read the player's armour and main
 * lists, the action-bar message and the key bindings. They pin down several behaviours: the
 * defaults written at start; a key taking a piece off into the first free main slot from index 9,
 * and a second press putting it back; the refusal when no such slot is free; finding the stored
 * piece in the off hand; and how the three bind modes gate the keys. ModTest resets config, player
 * and binds before each test.
 */
package net.evtafen.combocore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import net.evtafen.combocore.click.VanillaClicker;
import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.config.ConfigManager.ConfigData.ArmorBindMode;
import net.evtafen.combocore.util.AnimationUtils;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ArmorBindsTest extends ModTest {
    /**
     * Compared exactly with the action-bar text, so any change to the wording must be made here
     * too.
     */
    static final String NO_ROOM = "❌ Can't unequip armor—need at least 1 empty inventory slot.";

    static void press(int key) {
        Main.onKey(key);
    }

    static boolean same(class_1799 a, class_1799 b) {
        return class_1799.method_7973(a, b);
    }

    @Test
    void startWritesTheDefaultsAndRegistersTheFourBinds() {
        ConfigManager.ConfigData defaults = new ConfigManager.ConfigData();
        // Comparing parsed JSON trees ignores the pretty-printing and spacing of the file written
        // at start.
        assertEquals(JsonParser.parseString(new Gson().toJson(defaults)), JsonParser.parseString(configAfterStart));
        List<Integer> keys = List.of(defaults.helmetKey, defaults.chestKey, defaults.legsKey, defaults.bootsKey);
        // All four default keys differ, so one press can't trigger two binds in the loop below.
        assertEquals(4, Set.copyOf(keys).size());
        List<class_304> binds = List.of(ArmorBindClient.getHelmetKey(), ArmorBindClient.getChestKey(), ArmorBindClient.getLegsKey(), ArmorBindClient.getBootsKey());
        for (int i = 0; i < 4; i++) {
            press(keys.get(i));
            // Each press is consumed once: the bind reports it on the first call and not on the
            // second.
            assertTrue(binds.get(i).method_1436());
            assertFalse(binds.get(i).method_1436());
        }
    }

    @Test
    void keyTakesThePieceOffAndPutsItBackEvenWithNoFreeSlot() {
        class_1799 helmet = armor().get(3);
        // Fills slots 10-35, leaving 9 as the only free main slot from index 9 on, so the helmet
        // has to land there.
        fillMain(10);
        press(ConfigManager.config.helmetKey);
        frame();
        assertTrue(armor().get(3).method_7960());
        assertTrue(same(helmet, main().get(9)));

        // The second press puts the helmet back even though no main slot from 9 on is free now.
        press(ConfigManager.config.helmetKey);
        frame();
        assertTrue(same(helmet, armor().get(3)));
        assertTrue(main().get(9).method_7960());
        assertNull(client.field_1705.overlayMessage);
    }

    @Test
    void twoKeysInOneTickMoveTwoPieces() {
        class_1799 helmet = armor().get(3);
        class_1799 boots = armor().get(0);
        // Boots are pressed first, yet the helmet takes slot 9 and the boots slot 10, so pieces
        // are handled helmet first, not in press order.
        press(ConfigManager.config.bootsKey);
        press(ConfigManager.config.helmetKey);
        frame();
        assertTrue(armor().get(3).method_7960());
        assertTrue(armor().get(0).method_7960());
        assertTrue(same(helmet, main().get(9)));
        assertTrue(same(boots, main().get(10)));
    }

    @Test
    void noFreeSlotFromIndexNineRefusesToTakeOff() {
        // With slots 9-35 full the helmet has nowhere to go and stays on.
        fillMain(9);
        class_1799 helmet = armor().get(3);
        press(ConfigManager.config.helmetKey);
        frame();
        assertEquals(NO_ROOM, client.field_1705.overlayMessage);
        assertTrue(same(helmet, armor().get(3)));
    }

    @Test
    void storedPieceIsPutBackFromTheOffHandElseNotFound() {
        class_1799 helmet = armor().get(3);
        press(ConfigManager.config.helmetKey);
        frame();
        // List.set returns the old element, so this moves the stored helmet from slot 9 into the
        // off hand and leaves 9 empty.
        client.field_1724.method_31548().offHand.set(0, main().set(9, class_1799.EMPTY));
        press(ConfigManager.config.helmetKey);
        frame();
        assertTrue(same(helmet, armor().get(3)));
        assertTrue(client.field_1724.method_31548().offHand.get(0).method_7960());

        // Second round: take the helmet off again, then clear slot 9 so the stored piece is gone
        // when the key asks for it.
        press(ConfigManager.config.helmetKey);
        frame();
        main().set(9, class_1799.EMPTY);
        press(ConfigManager.config.helmetKey);
        frame();
        assertEquals("Stored armor not found in inventory", client.field_1705.overlayMessage);
        assertTrue(armor().get(3).method_7960());
    }

    @Test
    void bindModesDecideWhetherTheKeysActAndDropPressesWhenNot() {
        // Under OFF the key is ignored and the helmet stays on.
        ConfigManager.config.armorBindMode = ArmorBindMode.OFF;
        press(ConfigManager.config.helmetKey);
        frame();
        assertFalse(armor().get(3).method_7960());

        ConfigManager.config.armorBindMode = ArmorBindMode.MANUAL;
        // With the field_8287 item out of the main hand, the chest key below does nothing in
        // MANUAL mode.
        press(GLFW.GLFW_KEY_2);
        assertFalse(client.field_1724.method_6047().method_31574(class_1802.field_8287));
        press(ConfigManager.config.chestKey);
        frame();
        assertFalse(armor().get(2).method_7960());

        ConfigManager.config.armorBindMode = ArmorBindMode.ALWAYSENABLED;
        // This frame has no new press, so the presses made under OFF and MANUAL must not act late
        // after the switch.
        frame();
        assertFalse(armor().get(3).method_7960());
        assertFalse(armor().get(2).method_7960());
        press(ConfigManager.config.helmetKey);
        frame();
        assertTrue(armor().get(3).method_7960());
    }

    @Test
    void vanillaClickerMovesAnItemOutOfTheHotbar() {
        class_1799 bottle = main().get(0);
        new VanillaClicker().swap(client, 0, 20);
        assertTrue(main().get(0).method_7960());
        assertTrue(same(bottle, main().get(20)));
    }

    @Test
    void easeAndArmorSlots() {
        // The three points agree with linear a + (b - a) * t: 0 + 1 * 0.2 = 0.2, and t of 0 and 1
        // give the ends.
        assertEquals(0.2f, AnimationUtils.ease(0, 1, 0.2f));
        assertEquals(3f, AnimationUtils.ease(3, 9, 0));
        assertEquals(9f, AnimationUtils.ease(3, 9, 1));
        // The equipment order is FEET, LEGS, CHEST, HEAD, so the helmet maps to ordinal 3 and the
        // boots to 0, which is why armor().get(3) is the helmet in the tests above.
        assertEquals(List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166),
                List.of(ArmorSlot.HELMET.toEquipmentSlot(), ArmorSlot.CHESTPLATE.toEquipmentSlot(), ArmorSlot.LEGGINGS.toEquipmentSlot(), ArmorSlot.BOOTS.toEquipmentSlot()));
    }
}
