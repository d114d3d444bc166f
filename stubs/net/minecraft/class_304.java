// Stand-in for Minecraft's KeyBinding (class_304): the host presses and releases its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * Name, type and category are dropped here; Minecraft's KeyBinding keeps them.
     */
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public static void setKey(int code, boolean down) {
        for (class_304 key : ALL) {
            if (key.code != code) continue;
            if (down) key.timesPressed++;
            key.pressed = down;
        }
    }
}
