/*
 * Runs at mod load and has an empty body, so it sets nothing up.
 */
package net.evtafen.combocore;

import net.fabricmc.api.ModInitializer;

public class ComboCore implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
