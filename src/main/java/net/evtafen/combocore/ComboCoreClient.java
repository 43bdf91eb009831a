/*
 * Client entry point that loads the config and adds a HUD hook that draws the cooldown panel. The
 * panel is drawn only while MendMeterState is enabled. It then registers the /mendmeter command.
 */
package net.evtafen.combocore;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.evtafen.combocore.command.MendMeterCommand;
import net.evtafen.combocore.config.ConfigManager;
import net.evtafen.combocore.hud.CooldownPanelHUD;
import net.evtafen.combocore.hud.MendMeterState;

public class ComboCoreClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ConfigManager.load();

        // The enabled flag is checked on every HUD render, so toggling the meter shows or hides
        // the panel from the next frame.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (MendMeterState.isEnabled()) {
                CooldownPanelHUD.render(drawContext.method_51448(), drawContext);
            }
        });

        MendMeterCommand.register(); // Registers /mendmeter toggle, menu and armorbinds subcommands
    }
}
