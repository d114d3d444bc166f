/*
 * Drives the client side: a key opens the config screen, a tick handler removes paused time from
 * the running timer, and a HUD callback draws the four modules each frame. The pause handling and
 * getTimerText share EasyTimer.startTime and lastPauseStarted, so the shown time freezes during a
 * pause and resumes without a jump. renderMod turns each module's fractional position into pixels
 * and records the text width in lastWidth, which the move screen uses for hit testing and
 * snapping.
 */
package com.ralvozo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4587;

public class EasyTimerClient implements ClientModInitializer {
    public static class_304 configKey;
    private boolean wasPausedLastTick = false;

    @Override
    public void onInitializeClient() {
        // 77 is the M key
        configKey = KeyBindingHelper.registerKeyBinding(new class_304("Menu", class_3675.class_307.field_1668, 77, "-Easy Timer Settings-"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The while loop handles every queued press of the key within this tick.
            while(configKey.method_1436()) { client.method_1507(new TimerConfigScreen()); }
            
            // Pause edges are tracked only while the timer runs. When isPaused turns false again,
            // startTime moves forward by the pause length, so a 10000 ms pause adds 10000 and the
            // elapsed time skips it.
            if (EasyTimer.running) {
                boolean isPaused = client.method_1493();
                if (isPaused && !wasPausedLastTick) {
                    EasyTimer.lastPauseStarted = System.currentTimeMillis();
                } else if (!isPaused && wasPausedLastTick) {
                    long pauseDuration = System.currentTimeMillis() - EasyTimer.lastPauseStarted;
                    EasyTimer.startTime += pauseDuration;
                }
                wasPausedLastTick = isPaused;
            }
        });

        HudRenderCallback.EVENT.register((matrices, delta) -> {
            class_310 c = class_310.method_1551();
            if (c.field_1724 == null || c.field_1690.field_1842) return;
            // The timer is drawn while running or when a stop left a positive value; after a reset
            // both checks fail.
            if (EasyTimer.running || EasyTimer.stoppedTime > 0) renderMod(c, matrices, EasyTimer.timer, getTimerText(c));
            renderMod(c, matrices, EasyTimer.coords, String.format("Pos: %d %d %d", c.field_1724.method_31477(), c.field_1724.method_31478(), c.field_1724.method_31479()));
            // Only the first space-separated token of field_1770 is shown, followed by "FPS".
            renderMod(c, matrices, EasyTimer.fps, c.field_1770.split(" ")[0] + " FPS");
            renderMod(c, matrices, EasyTimer.keys, getKeys(c));
        });
    }

    private void renderMod(class_310 c, class_4587 ms, EasyTimer.HudModule mod, String text) {
        if (!mod.enabled) return;
        int x = (int)(mod.x * c.method_22683().method_4486());
        int y = (int)(mod.y * c.method_22683().method_4502());
        // The width is measured without the bold prefix that is added on the next line.
        mod.lastWidth = c.field_1772.method_1727(text);
        c.field_1772.method_1720(ms, (EasyTimer.isBold ? "§l" : "") + text, x, y, mod.getActiveColor(x, 1.0f));
    }

    private String getTimerText(class_310 client) {
        long d;
        if (EasyTimer.running) {
            if (client.method_1493()) {
                // While paused, the value stays frozen at the pause start, which matches the shift
                // applied to startTime when the pause ends.
                d = EasyTimer.lastPauseStarted - EasyTimer.startTime;
            } else {
                d = System.currentTimeMillis() - EasyTimer.startTime;
            }
        } else {
            d = EasyTimer.stoppedTime;
        }
        // Hours are not wrapped. For 3725000 ms: hours = 1, minutes = 62 % 60 = 2, seconds = 3725
        // % 60 = 5, shown as 01:02:05.
        return String.format("%02d:%02d:%02d", (d/3600000), (d/60000)%60, (d/1000)%60);
    }

    private String getKeys(class_310 c) {
        // Each of the four key states shows its letter when method_1434 is true, otherwise an
        // underscore.
        return (c.field_1690.field_1894.method_1434() ? "W " : "_ ") + (c.field_1690.field_1913.method_1434() ? "A " : "_ ") + (c.field_1690.field_1881.method_1434() ? "S " : "_ ") + (c.field_1690.field_1849.method_1434() ? "D" : "_");
    }
}
