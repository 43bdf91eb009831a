/*
 * Shares static state among the test classes: the one client started by startOnce, the config text
 * it wrote, and helpers that play frames, run commands and reach the player's main, armour and
 * chat lists. xdotool sends real mouse and key events through the desktop, so the tests using it
 * need an X display, plus frameUntil so the host has time to pick those events up.
 */
package net.evtafen.combocore;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.hud.MendMeterState;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod once through the example host and puts the config and the player back before
 * each test.
 */
abstract class ModTest {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("combocore.json");
    static final class_1792 DIRT = new class_1792("dirt", 0);
    static class_310 client;
    static String configAfterStart;

    @BeforeAll
    static void startOnce() throws Exception {
        // JUnit runs @BeforeAll once per test class; the static client lets only the first class
        // start the host.
        if (client != null) return;
        // Deleting the config first makes the start write the defaults, which configAfterStart
        // keeps for ArmorBindsTest to compare.
        Files.deleteIfExists(CONFIG);
        Main.start();
        client = class_310.method_1551();
        configAfterStart = Files.readString(CONFIG);
    }

    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(CONFIG);
        // With no file present, load resets config to the defaults and writes them back.
        ConfigManager.load();
        MendMeterState.exitDragMode();
        client.field_1724 = Main.newPlayer();
        client.method_1507(null);
        client.field_1705.method_1743().method_1808(false);
        client.field_1705.overlayMessage = null;
        // Drains presses left over from the last test so a stale press can't act in the next one.
        for (class_304 key : List.of(ArmorBindClient.getHelmetKey(), ArmorBindClient.getChestKey(), ArmorBindClient.getLegsKey(), ArmorBindClient.getBootsKey())) {
            while (key.method_1436()) ;
        }
    }

    static List<String> frame() {
        return Main.frame("").calls;
    }

    static int run(String command) throws CommandSyntaxException {
        return Main.dispatcher.execute(command, () -> client.field_1724);
    }

    static List<class_1799> main() {
        return client.field_1724.method_31548().field_7547;
    }

    static List<class_1799> armor() {
        return client.field_1724.method_31548().field_7548;
    }

    static List<String> chat() {
        return client.field_1705.method_1743().messages;
    }

    static void fillMain(int from) {
        // 36 is the size of the main list, so slots from the given index to the end get one dirt
        // each.
        for (int i = from; i < 36; i++) main().set(i, new class_1799(DIRT, 1, 0));
    }

    static void xdotool(String args) throws Exception {
        // The arguments are split on single spaces, so no single argument may contain a space.
        if (new ProcessBuilder(("xdotool " + args).split(" ")).inheritIO().start().waitFor() != 0) fail("xdotool failed");
    }

    // Plays frames until the input shows, for five seconds at most.
    static void frameUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of a 10 ms sleep make up the five seconds; the check runs after each frame,
        // so the wait ends as soon as a frame shows the input.
        for (int i = 0; i < 500; i++) {
            frame();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("the input did not show");
    }
}
