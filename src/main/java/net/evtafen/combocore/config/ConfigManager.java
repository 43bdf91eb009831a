/*
 * Holds the mod's settings in one static ConfigData instance and keeps it in step with
 * combocore.json in the loader's config folder. load rebuilds config from the defaults and then
 * from the file, and writes the file when it is missing. save writes config out as pretty-printed
 * JSON. Other code changes fields of config in place and calls save to keep them.
 */
package net.evtafen.combocore.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Keeps the mod's settings in config/combocore.json.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static ConfigData config = new ConfigData();

    public static class ConfigData {
        public boolean enabled = true;
        // -1 means the panel has not been placed yet.
        public int hudX = -1;
        public int hudY = -1;
        public int helmetKey = GLFW.GLFW_KEY_H;
        public int chestKey = GLFW.GLFW_KEY_J;
        public int legsKey = GLFW.GLFW_KEY_K;
        public int bootsKey = GLFW.GLFW_KEY_N;
        public ArmorBindMode armorBindMode = ArmorBindMode.MANUAL;

        public enum ArmorBindMode {
            ALWAYSENABLED, MANUAL, OFF
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("combocore.json");
    }

    /**
     * Starts from the defaults and reads the file over them; a missing file is written with them.
     */
    public static void load() {
        // Resetting first means a failed read below leaves the defaults, not the settings held
        // before.
        config = new ConfigData();
        Path file = file();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds ConfigData through its no-argument constructor, so keys absent from the
            // file keep their default values.
            ConfigData read = GSON.fromJson(reader, ConfigData.class);
            // Gson gives null for an empty file, so the fresh defaults stay in that case.
            if (read != null) config = read;
        } catch (IOException | JsonParseException e) {
            System.err.println("[ComboCore] Keeping the default settings: can't read " + file + ": " + e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            System.err.println("[ComboCore] Can't write " + file + ": " + e.getMessage());
        }
    }
}
