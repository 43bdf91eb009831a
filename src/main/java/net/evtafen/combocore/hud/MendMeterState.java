/*
 * Holds the panel's position and drag state: the position and on/off flag live in
 * ConfigManager.config, so reads and writes go straight to that shared object, while dragMode and
 * dragging are static fields here. Only toggle, exitDragMode and resetPosition save the config;
 * setHudPosition and enterDragMode change it in memory only.
 */
package net.evtafen.combocore.hud;

import net.evtafen.combocore.config.ConfigManager;

public class MendMeterState {

    private static boolean dragMode = false;
    /**
     * Public so the renderer can set and clear it directly; exitDragMode also clears it.
     */
    public static boolean dragging = false;

    /**
     * 当前 HUD 是否被启用（开关）
     */
    public static boolean isEnabled() {
        return ConfigManager.config.enabled;

    }

    /**
     * 切换开关
     */
    public static void toggle() {
        ConfigManager.config.enabled = !ConfigManager.config.enabled;
        ConfigManager.save();
    }


    /**
     * 当前是否处于拖动模式（用于拖动 HUD 位置）
     */
    public static boolean isDragMode() {
        return dragMode;
    }

    /**
     * 进入拖动模式
     */
    public static void enterDragMode() {
        dragMode = true;
    }

    /**
     * 退出拖动模式
     */
    public static void exitDragMode() {
        dragMode = false;
        dragging = false;
        ConfigManager.save();
    }

    /**
     * HUD 左上角 X 坐标
     */
    public static int hudX() {
        return ConfigManager.config.hudX;
    }

    /**
     * HUD 左上角 Y 坐标
     */
    public static int hudY() {
        return ConfigManager.config.hudY;
    }

    /**
     * 设置 HUD 的位置
     * @param x X坐标
     * @param y Y坐标
     */
    public static void setHudPosition(int x, int y) {
        ConfigManager.config.hudX = x;
        ConfigManager.config.hudY = y;
    }

    /**
     * 将 HUD 重置到默认屏幕位置（屏幕中央偏下）
     */
    public static void resetPosition(int screenWidth, int screenHeight, int totalWidth, int totalHeight) {
        // Centres horizontally and puts the top 24 pixels below mid-screen: a 480x270 screen with
        // width 146 gives (167, 159).
        setHudPosition(
                screenWidth / 2 - totalWidth / 2,
                screenHeight / 2 + 24
        );
        ConfigManager.save();
    }

    /**
     * 检查 HUD 是否需要初始化（位置为 -1 时）
     */
    public static boolean needsInit() {
        // Either coordinate at -1 counts as unset, whatever the other one holds.
        return ConfigManager.config.hudX == -1 || ConfigManager.config.hudY == -1;
    }



}
