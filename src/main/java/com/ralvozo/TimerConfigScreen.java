/*
 * Draws a centred 320×250 settings panel for one HudModule at a time. The left column picks the
 * module; the right column toggles it, switches chroma, changes the chroma period, opens the move
 * screen and offers a hue strip for picking a plain colour. Every button callback changes the
 * selected module, then calls method_25426 again so labels such as the status and the "> " marker
 * are rebuilt from current values. The selection is static, so it carries over when the screen is
 * opened again.
 */
package com.ralvozo;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class TimerConfigScreen extends class_437 {
    private static EasyTimer.HudModule selected = EasyTimer.timer;
    private final int boxW = 320; private final int boxH = 250;

    public TimerConfigScreen() { super(class_2561.method_43470("Easy HUD Config")); }

    @Override
    protected void method_25426() {
        this.method_37067();
        // Centres the panel: a screen width of 480 gives x = (480 - 320) / 2 = 80.
        int x = (this.field_22789 - boxW) / 2; int y = (this.field_22790 - boxH) / 2;
        
        addSelectBtn(x + 10, y + 40, "Timer", EasyTimer.timer);
        addSelectBtn(x + 10, y + 65, "Coords", EasyTimer.coords);
        addSelectBtn(x + 10, y + 90, "FPS", EasyTimer.fps);
        addSelectBtn(x + 10, y + 115, "Keys", EasyTimer.keys);

        int ctrlX = x + 120;
        this.method_37063(new class_4185(ctrlX, y + 40, 180, 20, class_2561.method_43470("Status: " + (selected.enabled ? "§aAN" : "§cAUS")), b -> { selected.enabled = !selected.enabled; method_25426(); }));
        this.method_37063(new class_4185(ctrlX, y + 65, 180, 20, class_2561.method_43470("Chroma: " + (selected.chroma ? "§5AN" : "§7AUS")), b -> { selected.chroma = !selected.chroma; method_25426(); }));
        // chromaSpeed is the cycle length in ms, so "Speed -" lengthens it by 500 and "Speed +"
        // shortens it, never below 500.
        this.method_37063(new class_4185(ctrlX, y + 90, 85, 20, class_2561.method_43470("Speed -"), b -> { selected.chromaSpeed += 500; method_25426(); }));
        this.method_37063(new class_4185(ctrlX + 95, y + 90, 85, 20, class_2561.method_43470("Speed +"), b -> { selected.chromaSpeed = Math.max(500, selected.chromaSpeed - 500); method_25426(); }));
        
        // Passes this screen as the parent, so the move screen's Fertig button returns here.
        this.method_37063(new class_4185(ctrlX, y + 115, 180, 20, class_2561.method_43470("§6Position verschieben"), b -> this.field_22787.method_1507(new TimerMoveScreen(this, selected))));

        // Interner "Fertig" Button
        this.method_37063(new class_4185(x + (boxW / 2) - 50, y + boxH - 30, 100, 20, class_2561.method_43470("Fertig"), b -> this.field_22787.method_1507(null)));
    }

    private void addSelectBtn(int x, int y, String name, EasyTimer.HudModule mod) {
        // The selected module's label gets a "> " marker; clicking selects the module and rebuilds
        // all buttons.
        this.method_37063(new class_4185(x, y, 90, 20, class_2561.method_43470((selected == mod ? "§b> " : "") + name), b -> { selected = mod; method_25426(); }));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        this.method_25420(matrices);
        int x = (this.field_22789 - boxW) / 2; int y = (this.field_22790 - boxH) / 2;
        
        method_25294(matrices, x, y, x + boxW, y + boxH, 0xEE101010);
        method_25294(matrices, x + 110, y + 35, x + 111, y + boxH - 40, 0x44FFFFFF); // Trenner

        // FARBPALETTE
        int wX = x + 120; int wY = y + 145; int wS = 180;
        // Draws the hue strip one pixel column at a time with hue i/180, the same mapping the
        // click handler uses to turn a column back into a colour.
        for (int i = 0; i < wS; i++) {
            int col = java.awt.Color.HSBtoRGB((float)i / wS, 0.8f, 1.0f);
            method_25294(matrices, wX + i, wY, wX + i + 1, wY + 20, col);
        }

        method_25300(matrices, field_22793, "§7Klicke oben zum Farbwählen", wX + (wS / 2), wY + 25, 0xFFFFFF);
        // The speed value is drawn at y + 110, between the speed buttons and the move button.
        method_25300(matrices, field_22793, "§8Speed: " + (int)selected.chromaSpeed + "ms", wX + (wS / 2), y + 110, 0xAAAAAA);

        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mx, double my, int b) {
        int x = (this.field_22789 - boxW) / 2; int y = (this.field_22790 - boxH) / 2;
        // A click inside the 180×20 strip sets the colour from the hue at that column: 90 px in
        // gives hue 0.5, and the right edge at 180 px gives hue 1.0, which wraps to the same
        // colour as 0. The click is consumed, so no widget behind it reacts.
        if (mx >= x + 120 && mx <= x + 300 && my >= y + 145 && my <= y + 165) {
            selected.color = java.awt.Color.HSBtoRGB((float)(mx - (x + 120)) / 180f, 0.8f, 1.0f);
            return true;
        }
        return super.method_25402(mx, my, b);
    }
}
