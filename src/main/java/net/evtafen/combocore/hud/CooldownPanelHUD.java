/*
 * Draws a panel of one bar row per ARMOR_SLOTS entry, and while drag mode is on it lets the mouse
 * move the panel and keys 1 and 2 confirm or reset its place. Each render call returns early
 * unless either hand's stack matches class_1802.field_8287, then lays out fixed sizes and sets a
 * default position through MendMeterState when none is stored. It then handles dragging and keys,
 * and draws the rows. The panel position lives in MendMeterState and ConfigManager.config, while
 * the eased fill values and key flags are static fields here that persist between calls.
 */
package net.evtafen.combocore.hud;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.evtafen.combocore.ArmorBindClient;
import net.evtafen.combocore.config.ConfigManager;

import org.lwjgl.glfw.GLFW;

/**
 * Draws one durability row per slot in ARMOR_SLOTS, and handles the drag-to-move mode, only while
 * either hand holds an experience bottle.
 */
public class CooldownPanelHUD {

    /**
     * This order sets the row order from top to bottom and the index into previousPercents.
     */
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    /**
     * Last eased fill fraction per row, starting at 0 so bars grow in over several calls; a row
     * whose slot stack fails the class_1738 check keeps its old value.
     */
    private static final float[] previousPercents = new float[ARMOR_SLOTS.length];

    /**
     * Edge flags: each key action fires once per press and rearms only after a call sees the key
     * released; without them, holding 1 or 2 would repeat the action on every call.
     */
    private static boolean confirmPressed = false;
    private static boolean resetPressed = false;

    /**
     * Polls mouse and key state with GLFW on each call rather than using events, so dragging and
     * keys 1 and 2 respond only while render runs and passes the hand check.
     */
    public static void render(class_4587 matrices, class_332 drawContext) {
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;
        // Without a player there are no hand or slot stacks to read, so return before any drawing.
        if (client.field_1724 == null) return;

        class_1799 main = client.field_1724.method_6047();
        class_1799 off = client.field_1724.method_6079();

        // ✅ 手持经验瓶时才显示（不拦截其他物品）
        boolean holdingXP = main.method_31574(class_1802.field_8287) || off.method_31574(class_1802.field_8287);
        if (!holdingXP) {
            // ✅ 没有手持经验瓶 → 直接不渲染整个 HUD
            return;
        }

        // ===== 基础尺寸 =====
        int iconSize = 16;
        int barWidth = 80;
        int barHeight = 8;
        int spacing = 20;

        // Text width is a fixed guess, not measured, so the hit box and the centred default both
        // assume it; here totalWidth is 16+4+80+6+40 = 146 and totalHeight is 4*20 = 80.
        int estimatedTextWidth = 40;
        int totalWidth = iconSize + 4 + barWidth + 6 + estimatedTextWidth;
        int totalHeight = ARMOR_SLOTS.length * spacing;

        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // A stored coordinate of -1 marks an unset position; it is replaced by the centred
        // default, which also saves the config.
        if (MendMeterState.needsInit()) {
            MendMeterState.resetPosition(screenWidth, screenHeight, totalWidth, totalHeight);
        }

        // The cursor position is divided by the GUI scale so it is in the same units as hudX, hudY
        // and totalWidth.
        double mouseX = client.field_1729.method_1603() / client.method_22683().method_4495();
        double mouseY = client.field_1729.method_1604() / client.method_22683().method_4495();
        // leftDown is the button's current level, not a click event, so the drag state below
        // follows level changes between calls.
        boolean leftDown = GLFW.glfwGetMouseButton(client.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;

        // ===================== 拖动模式 =====================
        if (MendMeterState.isDragMode()) {

            // A drag starts when the button is down and the cursor lies within the panel box,
            // edges included.
            if (!MendMeterState.dragging && leftDown) {
                boolean inside = mouseX >= MendMeterState.hudX() && mouseX <= MendMeterState.hudX() + totalWidth
                        && mouseY >= MendMeterState.hudY() && mouseY <= MendMeterState.hudY() + totalHeight;
                if (inside) MendMeterState.dragging = true;
            }

            // Releasing the button ends the drag, so the next press must land on the box again.
            if (!leftDown) MendMeterState.dragging = false;

            if (MendMeterState.dragging) {
                boolean shiftHeld = GLFW.glfwGetKey(client.method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS;
                // The panel is centred on the cursor instead of keeping the grab offset; cursor
                // (200, 150) gives raw (127, 110).
                int rawX = (int) mouseX - totalWidth / 2;
                int rawY = (int) mouseY - totalHeight / 2;
                // Without Shift, integer division snaps to multiples of 8: (127, 110) becomes
                // (120, 104); Java truncates toward zero, so a raw value of -5 becomes 0, not -8.
                int finalX = shiftHeld ? rawX : (rawX / 8) * 8;
                int finalY = shiftHeld ? rawY : (rawY / 8) * 8;
                // Only changes the config in memory; saving happens on confirm or reset.
                MendMeterState.setHudPosition(finalX, finalY);
            }

            // Highlight box 2 pixels larger than the panel on each side, drawn before the rows so
            // they appear over it.
            drawContext.method_25294(
                    MendMeterState.hudX() - 2,
                    MendMeterState.hudY() - 2,
                    MendMeterState.hudX() + totalWidth + 2,
                    MendMeterState.hudY() + totalHeight + 2,
                    0x4400FFFF
            );

            // Hint lines are placed from the screen centre and bottom, not from the panel, so they
            // stay put while dragging.
            drawContext.method_51433(textRenderer,
                    "Press [1] to Confirm, [2] to Reset",
                    screenWidth / 2 - 80,
                    screenHeight - 100,
                    0xFFFFFF,
                    false);

            drawContext.method_51433(textRenderer,
                    "Hold Shift to disable grid snapping",
                    screenWidth / 2 - 80,
                    screenHeight - 88,
                    0xAAAAAA,
                    false);

            long handle = client.method_22683().method_4490();
            boolean key1 = GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_1) == GLFW.GLFW_PRESS;
            boolean key2 = GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_2) == GLFW.GLFW_PRESS;

            // Confirm ends drag mode and any active drag and saves the config; the two client
            // calls after it run only on the first call that sees the key down.
            if (key1 && !confirmPressed) {
                confirmPressed = true;
                MendMeterState.exitDragMode();
                client.field_1705.method_1743().method_1808(false);
                client.method_1507(null);
            } else if (!key1) {
                confirmPressed = false;
            }

            // Reset moves the panel back to the centred default and saves, but stays in drag mode,
            // so the user can still drag or confirm afterwards.
            if (key2 && !resetPressed) {
                resetPressed = true;
                MendMeterState.resetPosition(screenWidth, screenHeight, totalWidth, totalHeight);
                client.field_1705.method_1743().method_1808(false);
                client.method_1507(null);
            } else if (!key2) {
                resetPressed = false;
            }
        }

        // ===================== HUD 渲染 =====================
        int x = MendMeterState.hudX();
        int y = MendMeterState.hudY();

        // Rows stack down, spacing pixels apart, in ARMOR_SLOTS order; the key label is drawn
        // before the slot check, so a row shows its key even when its stack fails the class_1738
        // test.
        for (int i = 0; i < ARMOR_SLOTS.length; i++) {

            class_1304 slot = ARMOR_SLOTS[i];
            int rowY = y + (i * spacing);

            // ✅ 绑定模式下显示按键
            ConfigManager.ConfigData.ArmorBindMode mode = ConfigManager.config.armorBindMode;
            if (mode == ConfigManager.ConfigData.ArmorBindMode.MANUAL || mode == ConfigManager.ConfigData.ArmorBindMode.ALWAYSENABLED) {
                String keyText = switch (slot) {
                    case field_6169 -> ArmorBindClient.getHelmetKey().method_16007().getString();
                    case field_6174 -> ArmorBindClient.getChestKey().method_16007().getString();
                    case field_6172 -> ArmorBindClient.getLegsKey().method_16007().getString();
                    case field_6166 -> ArmorBindClient.getBootsKey().method_16007().getString();
                    default -> null;
                };

                if (keyText != null) {
                    // The label is right-aligned to end 2 pixels left of the panel, outside the
                    // hit box; a 6 pixel label at x 120 starts at 112.
                    int keyWidth = textRenderer.method_1727(keyText.toUpperCase());
                    int anchorX = x - 2 - keyWidth;
                    drawContext.method_51433(textRenderer, keyText.toUpperCase(), anchorX, rowY - 1, 0xAAAAAA, false);
                }
            }

            class_1799 armor = client.field_1724.method_6118(slot);
            // Stacks whose item is not a class_1738 get no icon, bar or text for this row.
            if (!(armor.method_7909() instanceof class_1738)) continue;

            int current = armor.method_7936() - armor.method_7919();
            int max = armor.method_7936();
            // Ratio of remaining to maximum, e.g. max 240 with method_7919 at 60 gives 180/240 =
            // 0.75.
            float targetPercent = (float) current / max;

            float previous = previousPercents[i];
            // Closes a fifth of the gap per call, as AnimationUtils.ease does with speed 0.2: from
            // 0 toward 0.75 it goes 0.15, 0.27, 0.366, nearing the target without overshooting it.
            float eased = previous + (targetPercent - previous) * 0.2f;
            previousPercents[i] = eased;

            // Truncates toward zero: 80 * 0.366 = 29.28 fills 29 pixels.
            int filled = (int) (barWidth * eased);
            // Colour follows the eased value rather than the target, so it shifts as the bar
            // animates: one colour above 0.6, another above 0.3, a third otherwise; the text
            // reuses it.
            int color = eased > 0.6f ? 0xFF00FF00 : eased > 0.3f ? 0xFFFFAA00 : 0xFFFF0000;
            String durabilityText = current + "/" + max;

            drawContext.method_51427(armor, x, rowY - 4);

            int barX = x + iconSize + 4;
            // The background spans the full bar and the fill is drawn over it from the left edge,
            // so this order keeps the fill visible.
            drawContext.method_25294(barX, rowY, barX + barWidth, rowY + barHeight, 0x88000000);
            drawContext.method_25294(barX, rowY, barX + filled, rowY + barHeight, color);
            drawContext.method_51433(textRenderer, durabilityText, barX + barWidth + 6, rowY - 1, color, false);
        }
    }


}
