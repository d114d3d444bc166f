// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041();
    public final class_746 field_1724 = new class_746();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327(window.graphics);
    public String field_1770 = "0 fps";
    public class_437 screen;
    public boolean paused;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    public boolean method_1493() { return paused; }

    /**
     * Unlike Minecraft, the old screen gets no removed() call before the new one is set.
     */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        screen.field_22793 = field_1772;
        screen.field_22789 = window.method_4486();
        screen.field_22790 = window.method_4502();
        screen.method_37067();
        screen.method_25426();
    }
}
