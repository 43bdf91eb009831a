// Stand-in for the game's launcher and Fabric Loader: loads the mod from fabric.mod.json and plays
// one frame per line of standard input (see README.md).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7157;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class Main {
    public static final class_1738 DIAMOND_HELMET = new class_1738("diamond_helmet", 363);
    public static final class_1738 DIAMOND_CHESTPLATE = new class_1738("diamond_chestplate", 528);
    public static final class_1738 DIAMOND_LEGGINGS = new class_1738("diamond_leggings", 495);
    public static final class_1738 DIAMOND_BOOTS = new class_1738("diamond_boots", 429);

    public static CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            frame(line).calls.forEach(System.out::println);
        }
    }

    /**
     * Calls the mod's entrypoints, makes the client and its player, registers the client commands
     * and listens to the window's keys.
     */
    public static void start() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        class_310 client = new class_310();
        client.field_1724 = newPlayer();
        dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {});
        GLFW.glfwSetKeyCallback(client.method_22683().method_4490(), (window, key, scancode, action, mods) -> {
            if (action == GLFW.GLFW_PRESS) onKey(key);
        });
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    /**
     * A key press while no screen is open: 1-9 select that hotbar slot, and the bindings on the
     * key count a press.
     */
    public static void onKey(int key) {
        class_310 client = class_310.method_1551();
        if (client.currentScreen != null) return;
        if (key >= GLFW.GLFW_KEY_1 && key <= GLFW.GLFW_KEY_9) {
            client.field_1724.method_31548().selectedSlot = key - GLFW.GLFW_KEY_1;
        }
        class_304.onKeyPressed(key);
    }

    /**
     * A player wearing four damaged diamond pieces, with an experience bottle in the selected
     * hotbar slot 0.
     */
    public static class_746 newPlayer() {
        class_746 player = new class_746();
        List<class_1799> armor = player.method_31548().field_7548;
        armor.set(0, new class_1799(DIAMOND_BOOTS, 1, 100));
        armor.set(1, new class_1799(DIAMOND_LEGGINGS, 1, 400));
        armor.set(2, new class_1799(DIAMOND_CHESTPLATE, 1, 300));
        armor.set(3, new class_1799(DIAMOND_HELMET, 1, 40));
        player.method_31548().field_7547.set(0, new class_1799(class_1802.field_8287, 1, 0));
        return player;
    }

    /**
     * One frame: input events, the line's command (or its completions, when it ends in a tab),
     * the end-of-tick event, then the HUD, whose draw calls come back.
     */
    public static class_332 frame(String line) {
        class_310 client = class_310.method_1551();
        GLFW.glfwPollEvents();
        FabricClientCommandSource source = () -> client.field_1724;
        try {
            if (line.startsWith("/") && line.endsWith("\t")) {
                System.out.println("[completions] " + dispatcher.getCompletionSuggestions(line.substring(1, line.length() - 1), source).getList());
            } else if (line.startsWith("/")) {
                dispatcher.execute(line.substring(1), source);
            }
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, 0);
        return drawContext;
    }
}
