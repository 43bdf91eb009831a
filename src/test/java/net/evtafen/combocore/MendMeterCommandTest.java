/*
 * Runs the mendmeter commands through the host's dispatcher. Each test checks the chat reply and
 * also what ConfigManager.load reads back from the file, so a change counts only once it is saved.
 * It also feeds load a truncated file and checks completion of the bind mode.
 */
package net.evtafen.combocore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.config.ConfigManager.ConfigData.ArmorBindMode;
import net.evtafen.combocore.hud.MendMeterState;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class MendMeterCommandTest extends ModTest {
    @Test
    void toggleFlipsThePanelAndSavesIt() throws Exception {
        // Commands return 1 when they act and 0 when they refuse, as the invalid-mode test shows.
        assertEquals(1, run("mendmeter toggle"));
        assertFalse(MendMeterState.isEnabled());
        assertEquals(List.of("MendMeter is now disabled ❌"), chat());
        ConfigManager.load();
        assertFalse(ConfigManager.config.enabled);
    }

    @Test
    void brokenConfigLeavesTheDefaults() throws Exception {
        // The JSON breaks off after hudX, so Gson throws. Because load assigns config only after a
        // full read, the enabled=false before the break never reaches config.
        Files.writeString(CONFIG, "{\"enabled\": false, \"hudX\": ");
        ConfigManager.load();
        assertTrue(ConfigManager.config.enabled);
        assertEquals(-1, ConfigManager.config.hudX);
    }

    @Test
    void armorbindsSetTakesAnyCaseAndSavesIt() throws Exception {
        // Mixed case is accepted and stored as the constant name.
        assertEquals(1, run("mendmeter armorbinds set AlwaysEnabled"));
        assertEquals(List.of("Armor binds set to: ALWAYSENABLED"), chat());
        ConfigManager.load();
        assertEquals(ArmorBindMode.ALWAYSENABLED, ConfigManager.config.armorBindMode);
    }

    @Test
    void unknownModeChangesNothing() throws Exception {
        assertEquals(0, run("mendmeter armorbinds set sometimes"));
        assertEquals(List.of("Invalid mode: sometimes"), chat());
        assertEquals(ArmorBindMode.MANUAL, ConfigManager.config.armorBindMode);
        ConfigManager.load();
        assertEquals(ArmorBindMode.MANUAL, ConfigManager.config.armorBindMode);
    }

    @Test
    void modeCompletes() throws Exception {
        // Of the three modes only manual starts with m.
        assertEquals(List.of("manual"), Main.dispatcher.getCompletionSuggestions("mendmeter armorbinds set m", () -> client.field_1724).getList());
    }
}
