// Stand-in for Minecraft's ButtonWidget (class_4185).
package net.minecraft;

public class class_4185 {
    final int x, y, w, h;
    final class_4241 onPress;
    private final class_2561 label;

    public class_4185(int x, int y, int w, int h, class_2561 label, class_4241 onPress) {
        this.x = x; this.y = y; this.w = w; this.h = h;
        this.label = label;
        this.onPress = onPress;
    }

    void render(class_4587 matrices) {
        class_437.method_25294(matrices, x, y, x + w, y + h, 0xFF606060);
        class_437.method_25300(matrices, class_310.method_1551().field_1772, label.toString(), x + w / 2, y + (h - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
