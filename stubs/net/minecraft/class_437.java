// Stand-in for Minecraft's Screen (class_437): draws into the frame.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {}

    protected void method_25426() {}

    protected void method_37067() { buttons.clear(); }

    protected void method_37063(class_4185 button) { buttons.add(button); }

    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_4185 button : buttons) button.render(matrices);
    }

    public void method_25420(class_4587 matrices) { method_25294(matrices, 0, 0, field_22789, field_22790, 0xC0101010); }

    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        Graphics2D graphics = class_310.method_1551().method_22683().graphics;
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public static void method_25300(class_4587 matrices, class_327 renderer, String text, int centreX, int y, int color) {
        renderer.method_1720(matrices, text, centreX - renderer.method_1727(text) / 2, y, color);
    }

    /**
     * The mouse button number is ignored here; Minecraft's buttons respond only to the left
     * button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 b : buttons) {
            if (mouseX >= b.x && mouseY >= b.y && mouseX < b.x + b.w && mouseY < b.y + b.h) {
                b.onPress.onPress(b);
                return true;
            }
        }
        return false;
    }

    /**
     * Always false here; Minecraft's Screen can pass releases to its children.
     */
    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }
}
