/*
 * Registers a client-side /mendmeter command tree with three branches. toggle flips the meter
 * state and reports the new one, menu enters drag mode and opens an empty chat screen, and
 * armorbinds set <mode> writes the armor bind mode to the config and saves it. Each successful
 * handler returns 1, and only an unknown mode returns 0. The armor bind tick handler reads the
 * mode on every tick, so a change applies straight away.
 */
package net.evtafen.combocore.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Set;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_408;
import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.hud.MendMeterState;

public class MendMeterCommand {

    public static void register() {
        // The tree is built inside the registration callback, not at the time register() is
        // called.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("mendmeter")
                    // /mendmeter toggle
                    .then(ClientCommandManager.literal("toggle")
                            .executes(ctx -> {
                                // The state is flipped first and read afterwards, so the message
                                // reports the new state.
                                MendMeterState.toggle();
                                ctx.getSource().getPlayer().method_7353(
                                        class_2561.method_43470("MendMeter is now " + (MendMeterState.isEnabled() ? "enabled ✅" : "disabled ❌")),
                                        false
                                );
                                return 1;
                            })
                    )
                    // /mendmeter menu
                    .then(ClientCommandManager.literal("menu")
                            .executes(ctx -> {
                                // The client instance is fetched from its static accessor because
                                // opening a screen needs it, and the command source does not
                                // supply it here.
                                class_310 client = class_310.method_1551();
                                MendMeterState.enterDragMode();
                                // Open an empty chat screen
                                client.method_1507(new class_408(""));
                                ctx.getSource().getPlayer().method_7353(
                                        class_2561.method_43470("Drag mode activated. Press [1] to Confirm, [2] to Reset."),
                                        false
                                );
                                return 1;
                            })
                    )
                    // /mendmeter armorbinds set <mode>
                    .then(ClientCommandManager.literal("armorbinds")
                            .then(ClientCommandManager.literal("set")
                                    .then(ClientCommandManager.argument("mode", StringArgumentType.word())
                                            .suggests((ctx, builder) ->
                                                    class_2172.method_9265(Set.of(
                                                            "alwaysenabled", "manual", "off"
                                                    ), builder)
                                            )
                                            .executes(ctx -> {
                                                // word() reads a single token, so input with spaces
                                                // fails to parse before this runs. The suggestions
                                                // are only hints, so any other word still reaches
                                                // this handler. The word is lowercased, so "Manual"
                                                // or "OFF" match their cases.
                                                String mode = StringArgumentType.getString(ctx, "mode").toLowerCase();
                                                switch (mode) {
                                                    case "alwaysenabled" -> ConfigManager.config.armorBindMode = ConfigManager.ConfigData.ArmorBindMode.ALWAYSENABLED;
                                                    case "manual" -> ConfigManager.config.armorBindMode = ConfigManager.ConfigData.ArmorBindMode.MANUAL;
                                                    case "off" -> ConfigManager.config.armorBindMode = ConfigManager.ConfigData.ArmorBindMode.OFF;
                                                    // An unknown word only sends a message and returns
                                                    // 0, leaving the config unassigned and unsaved.
                                                    default -> {
                                                        ctx.getSource().getPlayer().method_7353(
                                                                class_2561.method_43470("Invalid mode: " + mode),
                                                                false
                                                        );
                                                        return 0;
                                                    }
                                                }
                                                // The config is saved only after a valid mode has
                                                // been assigned.
                                                ConfigManager.save();
                                                // The reply uppercases the word, so "alwaysenabled"
                                                // is shown as ALWAYSENABLED, which matches the enum
                                                // constant's name.
                                                ctx.getSource().getPlayer().method_7353(
                                                        class_2561.method_43470("Armor binds set to: " + mode.toUpperCase()),
                                                        false
                                                );
                                                return 1;
                                            })
                                    )
                            )
                    )
            );
        });
    }
}
