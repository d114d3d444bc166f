// Stand-in for the game: loads the mod through fabric.mod.json and runs a tick and a frame after each input line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Scanner;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class Main {
    public static final StringBuilder out = new StringBuilder();
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static final class_2168 source = new class_2168();
    private static int mouseX, mouseY, frames;
    private static long secondStart = System.currentTimeMillis();

    /**
     * Unlike Minecraft's Main, which launches the game, this one reads lines from standard input
     * and prints what each run call returns.
     */
    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) System.out.print(run(in.nextLine()));
    }

    /**
     * Entrypoints come from reading /fabric.mod.json directly; in the game Fabric Loader does
     * that, and command listeners get real registry access and environment rather than null.
     */
    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
            .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT.listeners) listener.register(dispatcher, null, null);
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static String run(String line) throws Exception {
        class_310 client = class_310.method_1551();
        String[] w = line.trim().split(" +");
        if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), source);
            } catch (IllegalArgumentException e) {
                source.method_9226(class_2561.method_43470(e.getMessage()), false);
            }
        } else switch (w[0]) {
            case "wait" -> {
                for (long end = System.currentTimeMillis() + Long.parseLong(w[1]); System.currentTimeMillis() < end; Thread.sleep(16)) {
                    tick(client);
                    frame(client);
                }
            }
            case "pause", "resume" -> client.paused = w[0].equals("pause");
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "tp" -> {
                client.field_1724.x = Double.parseDouble(w[1]);
                client.field_1724.y = Double.parseDouble(w[2]);
                client.field_1724.z = Double.parseDouble(w[3]);
            }
            case "press", "release" -> {
                if (client.screen == null) class_304.setKey(Character.toUpperCase(w[1].charAt(0)), w[0].equals("press"));
            }
            case "click", "drag", "drop" -> {
                mouseX = Integer.parseInt(w[1]);
                mouseY = Integer.parseInt(w[2]);
                if (client.screen == null) break;
                if (w[0].equals("click")) client.screen.method_25402(mouseX, mouseY, 0);
                if (w[0].equals("drop")) client.screen.method_25406(mouseX, mouseY, 0);
            }
            case "shot" -> ImageIO.write(client.method_22683().frame, "png", new File(w[1]));
            default -> {
                return "words: /COMMAND, wait MS, pause, resume, f1, tp X Y Z, press K, release K, click X Y, drag X Y, drop X Y, shot FILE\n";
            }
        }
        tick(client);
        frame(client);
        for (String text : client.field_1772.drawn) out.append(text).append('\n');
        String printed = out.toString();
        out.setLength(0);
        return printed;
    }

    private static void tick(class_310 client) {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
    }

    private static void frame(class_310 client) {
        class_4587 matrices = new class_4587();
        class_437.method_25294(matrices, 0, 0, client.method_22683().method_4486(), client.method_22683().method_4502(), 0xFF000000);
        client.field_1772.drawn.clear();
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) listener.onHudRender(matrices, 0);
        if (client.screen != null) client.screen.method_25394(matrices, mouseX, mouseY, 0);
        frames++;
        for (long now = System.currentTimeMillis(); now >= secondStart + 1000; secondStart += 1000, frames = 0) client.field_1770 = frames + " fps";
    }
}
