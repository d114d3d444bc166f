/*
 * Lets the user drag one HudModule (target) across the screen while every enabled module is drawn
 * with sample text: the target opaque and highlighted, the others at 0.3 alpha. A press inside the
 * target's box starts a drag and stores the grab offset. Each frame of the drag then writes the
 * mouse position minus that offset, as fractions of the screen size, into target.x and target.y,
 * with snapping to the centre. Releasing the mouse ends the drag, and Fertig returns to the parent
 * screen.
 */
package com.ralvozo;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class TimerMoveScreen extends class_437 {
    private final class_437 parent; 
    private final EasyTimer.HudModule target;
    private boolean dragging = false; 
    private double offX, offY; 
    /**
     * Snap distance, as a fraction of the screen size on each axis.
     */
    private final double snapRange = 0.02;

    public TimerMoveScreen(class_437 parent, EasyTimer.HudModule target) { super(class_2561.method_43470("Move")); this.parent = parent; this.target = target; }

    @Override 
    protected void method_25426() { 
        // Nur der "Fertig" Button bleibt immer am unteren Rand
        this.method_37063(new class_4185(this.field_22789 / 2 - 50, this.field_22790 - 30, 100, 20, class_2561.method_43470("Fertig"), b -> this.field_22787.method_1507(parent))); 
    }

    @Override 
    public void method_25394(class_4587 ms, int mx, int my, float delta) {
        this.method_25420(ms);
        renderGuideLines(ms);
        
        drawMod(ms, EasyTimer.timer, "00:00:00");
        drawMod(ms, EasyTimer.coords, "Pos: 100 64 -100");
        drawMod(ms, EasyTimer.fps, "144 FPS");
        drawMod(ms, EasyTimer.keys, "W A S D");

        // The position is updated during rendering rather than in a drag event, so it follows the
        // mouse once per frame.
        if (dragging) {
            double nx = (mx - offX) / this.field_22789;
            double ny = (my - offY) / this.field_22790;
            
            // Snap an die Mitte
            if (Math.abs(nx - (0.5 - (target.lastWidth / 2.0 / this.field_22789))) < snapRange) nx = 0.5 - (target.lastWidth / 2.0 / this.field_22789);
            // The horizontal snap above centres the text using lastWidth: at width 480 and
            // lastWidth 40 the target x is 0.5 - 20/480 ≈ 0.458, and 0.02 of the width is about
            // 9.6 px. Vertically, the module's top edge snaps to the middle.
            if (Math.abs(ny - (0.5)) < snapRange) ny = 0.5;
            
            target.x = nx; target.y = ny;
        }
        
        super.method_25394(ms, mx, my, delta); 
    }

    private void renderGuideLines(class_4587 ms) {
        int cX = this.field_22789 / 2; int cY = this.field_22790 / 2;
        // A guide line appears when the text centre or top edge lies within 2 px of the screen
        // centre, which is where the snapping in method_25394 places them.
        int textCenterX = (int)(target.x * this.field_22789) + (target.lastWidth / 2);
        int textTopY = (int)(target.y * this.field_22790);
        if (Math.abs(textCenterX - cX) < 2) method_25294(ms, cX, 0, cX + 1, this.field_22790, 0xAAFF0000);
        if (Math.abs(textTopY - cY) < 2) method_25294(ms, 0, cY, this.field_22789, cY + 1, 0xAAFF0000);
    }

    private void drawMod(class_4587 ms, EasyTimer.HudModule m, String t) {
        if (!m.enabled) return;
        int x = (int)(m.x * this.field_22789); int y = (int)(m.y * this.field_22790);
        // lastWidth is set from the sample text here, so hit testing and snapping use the sample
        // width.
        int w = field_22787.field_1772.method_1727(t);
        m.lastWidth = w; 
        float a = (m == target) ? 1.0f : 0.3f;
        // The 4 px margin around the text matches the hit area tested in method_25402.
        method_25294(ms, x - 4, y - 4, x + w + 4, y + 12, m == target ? 0x8800FBFF : 0x44FFFFFF);
        field_22787.field_1772.method_1720(ms, t, x, y, m.getActiveColor(x, a));
    }

    @Override public boolean method_25402(double mx, double my, int b) { 
        int x = (int)(target.x * this.field_22789); int y = (int)(target.y * this.field_22790); 
        // Widgets get the click first, so pressing Fertig never starts a drag.
        if (super.method_25402(mx, my, b)) return true; 
        if (mx >= x - 4 && mx <= x + target.lastWidth + 4 && my >= y - 4 && my <= y + 12) { 
            // Storing the offset keeps the grab point under the cursor, so the module does not
            // jump to the mouse position.
            dragging = true; offX = mx - x; offY = my - y; return true; 
        } 
        return false; 
    }
    @Override public boolean method_25406(double mx, double my, int b) { dragging = false; return super.method_25406(mx, my, b); }
}
