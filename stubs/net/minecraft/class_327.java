// Stand-in for Minecraft's TextRenderer (class_327): draws into the frame and records each text.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final List<String> drawn = new ArrayList<>();
    private final Graphics2D graphics;

    public class_327(Graphics2D graphics) {
        this.graphics = graphics;
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public int method_1727(String text) { return graphics.getFontMetrics().stringWidth(text.replaceAll("§.", "")); }

    public void method_1720(class_4587 matrices, String text, float x, float y, int color) {
        String plain = text.replaceAll("§.", "");
        if (color >>> 24 == 0) color |= 0xFF000000;
        graphics.setColor(new Color(color, true));
        graphics.drawString(plain, x, y + graphics.getFontMetrics().getAscent());
        // Each draw is also logged as x,y #ARGB text; Minecraft's TextRenderer keeps no such
        // record.
        drawn.add(String.format("%d,%d #%08X %s", (int) x, (int) y, color, plain));
    }
}
