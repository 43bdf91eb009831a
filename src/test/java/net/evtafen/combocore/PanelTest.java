/*
 * Checks the panel through the host's draw log. Each frame returns lines such as "fill x1 y1 x2 y2
 * colour" and "text ...", and the tests compare them exactly. The tests cover rows easing toward
 * the durability left, key labels tied to the bind mode, and when the panel shows. They also cover
 * drag mode from the menu command: xdotool moves the real mouse and presses key 1 to confirm or
 * key 2 to reset, and the position is then read back from the saved config.
 */
package net.evtafen.combocore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.config.ConfigManager.ConfigData.ArmorBindMode;
import net.evtafen.combocore.hud.MendMeterState;
import net.minecraft.class_1799;
import net.minecraft.class_408;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PanelTest extends ModTest {
    // The default place in the 427x240 GUI: centred, its top 24 below the middle.
    static final int X = 427 / 2 - 146 / 2;
    /**
     * With integer division, X = 213 - 73 = 140 and Y = 120 + 24 = 144.
     */
    static final int Y = 240 / 2 + 24;

    @Test
    void rowsEaseTowardTheDurabilityLeft() {
        // With the boots removed, their row draws only the N label, the last expected line.
        armor().set(0, class_1799.EMPTY);
        List<String> calls = List.of();
        // 100 frames give the eased bars time to settle on their targets.
        for (int i = 0; i < 100; i++) calls = frame();
        // Rows are 20 GUI pixels apart. Each bar is 80 wide from x 160, and its fill is that width
        // times the share left, rounded down: 80*323/363 = 71.2 gives 231, 80*228/528 = 34.5 gives
        // 194, and 80*95/495 = 15.4 gives 175.
        assertEquals(List.of(
                "text \"H\" 132 143 00AAAAAA",
                "item diamond_helmet 140 140",
                "fill 160 144 240 152 88000000",
                "fill 160 144 231 152 FF00FF00",
                "text \"323/363\" 246 143 FF00FF00",
                "text \"J\" 132 163 00AAAAAA",
                "item diamond_chestplate 140 160",
                "fill 160 164 240 172 88000000",
                "fill 160 164 194 172 FFFFAA00",
                "text \"228/528\" 246 163 FFFFAA00",
                "text \"K\" 132 183 00AAAAAA",
                "item diamond_leggings 140 180",
                "fill 160 184 240 192 88000000",
                "fill 160 184 175 192 FFFF0000",
                "text \"95/495\" 246 183 FFFF0000",
                "text \"N\" 132 203 00AAAAAA"), calls);

        // The colour follows the eased fill, not the durability left.
        armor().set(3, new class_1799(Main.DIAMOND_HELMET, 1, 323));
        // The new helmet has 40 of 363 left, a fill of 8.8. Each frame closes a fifth of the gap
        // from 71.2, giving fills of 58.7, 48.7 and 40.7, drawn as 218, 208 and 200. The third is
        // already orange although the durability left would be red.
        assertTrue(frame().contains("fill 160 144 218 152 FF00FF00"));
        assertTrue(frame().contains("fill 160 144 208 152 FF00FF00"));
        assertTrue(frame().contains("fill 160 144 200 152 FFFFAA00"));
    }

    @Test
    void keyLabelsShowWhileTheKeysAct() {
        for (ArmorBindMode mode : ArmorBindMode.values()) {
            ConfigManager.config.armorBindMode = mode;
            // Both ALWAYSENABLED and MANUAL draw the H label.
            assertEquals(mode != ArmorBindMode.OFF, frame().contains("text \"H\" 132 143 00AAAAAA"));
        }
    }

    @Test
    void panelNeedsTheBottleInEitherHandAndTheToggle() {
        // Key 2 moves the selection off the bottle in hotbar slot 0, so nothing is drawn.
        Main.onKey(GLFW.GLFW_KEY_2);
        assertEquals(List.of(), frame());
        // Putting slot 0's stack in the off hand brings the panel back.
        client.field_1724.method_31548().offHand.set(0, main().get(0));
        assertFalse(frame().isEmpty());
        ConfigManager.config.enabled = false;
        assertEquals(List.of(), frame());
    }

    @Test
    void menuDragsThePanelAndKeyOneConfirms() throws Exception {
        assertEquals(1, run("mendmeter menu"));
        assertInstanceOf(class_408.class, client.currentScreen);
        assertEquals(List.of("Drag mode activated. Press [1] to Confirm, [2] to Reset."), chat());
        List<String> calls = frame();
        // The highlight is the 146x80 panel at (140, 144) grown by 2 on each side: 138 to 288
        // across, 142 to 226 down.
        assertTrue(calls.containsAll(List.of(
                "fill 138 142 288 226 4400FFFF",
                "text \"Press [1] to Confirm, [2] to Reset\" 133 140 00FFFFFF",
                "text \"Hold Shift to disable grid snapping\" 133 152 00AAAAAA")));

        // Window pixels are twice the GUI's: press at (150, 150) inside the panel, move to
        // (250, 100), whose panel corner (177, 60) snaps to (176, 56).
        xdotool("mousemove 300 300 mousedown 1");
        // Between checks, each frame lets the host read the real mouse events.
        frameUntil(() -> MendMeterState.dragging);
        xdotool("mousemove 500 200");
        frameUntil(() -> MendMeterState.hudX() == 176 && MendMeterState.hudY() == 56);
        xdotool("mouseup 1");
        frameUntil(() -> !MendMeterState.dragging);

        xdotool("keydown 1");
        // Key 1 ends drag mode, closes the screen and saves the snapped position, without any chat
        // line.
        frameUntil(() -> !MendMeterState.isDragMode());
        xdotool("keyup 1");
        assertNull(client.currentScreen);
        assertEquals(List.of(), chat());
        ConfigManager.load();
        assertEquals(176, ConfigManager.config.hudX);
        assertEquals(56, ConfigManager.config.hudY);
    }

    @Test
    void keyTwoPutsThePanelBack() throws Exception {
        run("mendmeter menu");
        // Moves the panel away from its default so the reset can be seen.
        MendMeterState.setHudPosition(16, 16);
        xdotool("keydown 2");
        frameUntil(() -> MendMeterState.hudX() == X && MendMeterState.hudY() == Y);
        xdotool("keyup 2");
        // Unlike key 1, key 2 leaves drag mode on, although the chat screen closes.
        assertTrue(MendMeterState.isDragMode());
        assertNull(client.currentScreen);
        assertEquals(List.of(), chat());
        ConfigManager.load();
        // The reset saves the default place as numbers, not -1.
        assertEquals(X, ConfigManager.config.hudX);
        assertEquals(Y, ConfigManager.config.hudY);
    }
}
