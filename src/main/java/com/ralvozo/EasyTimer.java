/*
 * Holds the shared timer state and HUD layout as static fields, and registers a "timer" command
 * whose start, stop and reset branches change that state. Time is kept as wall-clock milliseconds.
 * startTime marks when the running timer began, stoppedTime freezes the elapsed value after a
 * stop, and the client tick handler writes lastPauseStarted during pauses. Each HudModule stores a
 * position as fractions of the screen, a colour and chroma settings; the HUD renderer reads them
 * and the config and move screens edit them.
 */
package com.ralvozo;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class EasyTimer implements ModInitializer {
    public static boolean running = false;
    public static long startTime = 0;
    public static long stoppedTime = 0;
    /**
     * Set when a pause begins; when the pause ends, the client shifts startTime by the time since
     * this value.
     */
    public static long lastPauseStarted = 0;
    
    public static boolean isBold = false;
    public static class HudModule {
        public double x, y;
        public int color;
        public boolean enabled = true;
        public boolean chroma = false;
        public float chromaSpeed = 5000;
        public int lastWidth = 40;
        public HudModule(double x, double y, int color) { this.x = x; this.y = y; this.color = color; }
        /**
         * Returns an ARGB colour. With chroma on, the hue cycles once every chromaSpeed ms and is
         * offset by textX/1000: at speed 5000, 2500 ms into a cycle and textX 100, the hue is 0.5
         * + 0.1 = 0.6. HSBtoRGB uses only the fraction of the hue, so values above 1 wrap.
         */
        public int getActiveColor(int textX, float alpha) {
            int base = this.color;
            if (chroma) {
                float hue = (System.currentTimeMillis() % (int)chromaSpeed) / chromaSpeed + (textX / 1000f);
                base = java.awt.Color.HSBtoRGB(hue, 0.8f, 1.0f);
            }
            // Below full alpha the colour is rebuilt with alpha scaled to 0–255, so 0.3 gives 76.
            // At 1.0 the base is returned as is: opaque from HSBtoRGB, or with no alpha bits for a
            // plain colour.
            if (alpha < 1.0f) {
                java.awt.Color c = new java.awt.Color(base);
                return new java.awt.Color(c.getRed(), c.getGreen(), c.getBlue(), (int)(alpha * 255)).getRGB();
            }
            return base;
        }
    }

    /**
     * Positions are fractions of the screen width and height, so an x of 0.5 puts the timer's left
     * edge at the horizontal middle.
     */
    public static HudModule timer = new HudModule(0.5, 0.90, 0xFFAA00); 
    public static HudModule coords = new HudModule(0.02, 0.02, 0xFFFFFF); 
    public static HudModule fps = new HudModule(0.02, 0.05, 0xAAAAAA); 
    public static HudModule keys = new HudModule(0.02, 0.10, 0x55FFFF); 

    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("timer")
                .then(class_2170.method_9247("start").executes(c -> { 
                    // A start while already running is ignored, so the current run is not
                    // restarted; a new start clears any stopped value.
                    if (!running) { 
                        startTime = System.currentTimeMillis(); 
                        stoppedTime = 0;
                        running = true; 
                        c.getSource().method_9226(class_2561.method_43470("§aTimer gestartet!"), false); 
                    } return 1; 
                }))
                .then(class_2170.method_9247("stop").executes(c -> { 
                    // Keep the elapsed time so the HUD still shows the stopped value
                    if (running) {
                        stoppedTime = System.currentTimeMillis() - startTime;
                    }
                    running = false; 
                    c.getSource().method_9226(class_2561.method_43470("§eTimer gestoppt!"), false); 
                    return 1; 
                }))
                .then(class_2170.method_9247("reset").executes(c -> { 
                    // With running false and stoppedTime 0, the HUD no longer draws the timer.
                    running = false; 
                    startTime = 0; 
                    stoppedTime = 0;
                    c.getSource().method_9226(class_2561.method_43470("§cTimer zurückgesetzt!"), false); 
                    return 1; 
                }))
            );
        });
    }
}
