// Stand-in for Minecraft's Window (class_1041): 640 x 360, holding the frame.
package net.minecraft;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_1041 {
    public final BufferedImage frame = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
    public final Graphics2D graphics = frame.createGraphics();

    public int method_4486() { return frame.getWidth(); }

    public int method_4502() { return frame.getHeight(); }
}
