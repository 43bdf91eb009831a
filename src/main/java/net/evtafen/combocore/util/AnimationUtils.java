/*
 * Linear easing step; speed is the fraction of the remaining gap closed per call.
 */
package net.evtafen.combocore.util;

public class AnimationUtils {
    public static float ease(float current, float target, float speed) {
        return current + (target - current) * speed;
    }
}
