// Stand-in for Minecraft's ServerCommandSource (class_2168): feedback goes to the host's chat.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_2168 {
    /**
     * broadcastToOps is ignored; in the game, true also informs operators.
     */
    public void method_9226(class_2561 text, boolean broadcastToOps) {
        Main.out.append("chat: ").append(text.toString().replaceAll("§.", "")).append('\n');
    }
}
