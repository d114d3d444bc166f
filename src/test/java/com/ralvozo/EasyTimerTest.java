package com.ralvozo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.File;
import javax.imageio.ImageIO;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EasyTimerTest {
    /**
     * Prefix of the timer's recorded line: drawn at x 320, y 324 with ARGB FFFFAA00, and the
     * formatted time follows it.
     */
    static final String TIMER = "320,324 #FFFFAA00 ";

    /**
     * Loads the mod's entrypoints into the shared host once for the whole class.
     */
    @BeforeAll
    static void load() throws Exception { Main.start(); }

    @BeforeEach
    void reset() {
        EasyTimer.running = false;
        EasyTimer.startTime = EasyTimer.stoppedTime = EasyTimer.lastPauseStarted = 0;
        EasyTimer.timer.x = 0.5; EasyTimer.timer.y = 0.9;
        EasyTimer.fps.chroma = false; EasyTimer.fps.chromaSpeed = 5000;
        // Closes any screen a previous test left open, because class_310.method_1551 returns the
        // same static instance to every test.
        class_310.method_1551().method_1507(null);
    }

    /**
     * Feeds the lines in order and returns only what the last one printed, since Main.run empties
     * its buffer on each call.
     */
    static String run(String... lines) throws Exception {
        String printed = "";
        for (String line : lines) printed = Main.run(line);
        return printed;
    }

    @Test
    void startShowsTheTimerAndASecondStartChangesNothing() throws Exception {
        assertTrue(run("/timer start").contains("chat: Timer gestartet!\n" + TIMER + "00:00:00"));
        // 3 723 000 ms is 3723 s, which is 1 h (3600 s) plus 123 s, or 2 min 3 s, so the display
        // should read 01:02:03.
        EasyTimer.startTime -= 3723000;
        String printed = run("/timer start");
        // A second start prints no chat line and keeps the shifted start, which is why 01:02:03
        // still shows.
        assertFalse(printed.contains("chat:"));
        assertTrue(printed.contains(TIMER + "01:02:03"));
    }

    @Test
    void stopFreezesTheElapsedTime() throws Exception {
        run("/timer start");
        EasyTimer.startTime -= 3723000;
        assertTrue(run("/timer stop").contains("chat: Timer gestoppt!\n" + TIMER + "01:02:03"));
        // Over 1.1 s of ticks and frames, the stopped timer must not advance.
        assertTrue(run("wait 1100").contains(TIMER + "01:02:03"));
    }

    @Test
    void resetRemovesTheTimerAndAStopAfterItShowsNone() throws Exception {
        String printed = run("/timer start", "/timer reset");
        assertTrue(printed.contains("chat: Timer zurückgesetzt!"));
        assertFalse(printed.contains(TIMER));
        // After reset, a stop draws no timer either.
        assertFalse(run("/timer stop").contains(TIMER));
    }

    @Test
    void timerAloneOrAnUnknownWordIsAnError() throws Exception {
        // Both messages come from the stub dispatcher's exceptions, which Main.run relays to chat.
        assertTrue(run("/timer").contains("chat: Incomplete command: timer"));
        assertTrue(run("/timer foo").contains("chat: Unknown command: timer foo"));
        assertFalse(EasyTimer.running);
    }

    @Test
    void pauseFreezesTheTimerAndIsNotCounted() throws Exception {
        run("/timer start");
        EasyTimer.startTime -= 3723000;
        // While the client is paused, 1.1 s passes with no change, and resume continues from the
        // same value, so paused time is not counted.
        assertTrue(run("pause", "wait 1100").contains(TIMER + "01:02:03"));
        assertTrue(run("resume").contains(TIMER + "01:02:03"));
    }

    @Test
    void hudShowsPositionFpsAndHeldKeysUntilF1() throws Exception {
        // Coordinates are floored, so 10.5 shows as 10 and -3.2 as -4.
        assertTrue(run("tp 10.5 64 -3.2").contains("Pos: 10 64 -4\n"));
        // Held keys appear in W A S D order, with _ for each key not held.
        assertTrue(run("press W", "press D").contains("W _ _ D\n"));
        String printed = run("release W", "release D", "wait 1100");
        // The host refreshes its fps text only after a full second, hence the 1100 ms wait before
        // checking it is no longer 0.
        assertTrue(printed.contains("_ _ _ _\n") && printed.contains(" FPS\n") && !printed.contains(" 0 FPS"));
        // The f1 line flips field_1842; while it is set the frame prints nothing, and a second f1
        // brings the lines back.
        assertEquals("", run("f1"));
        assertTrue(run("f1").contains("Pos: 10 64 -4\n"));
    }

    @Test
    void mOpensTheSettingsScreen() throws Exception {
        // The M press reaches the mod only because the host passes key presses on while no screen
        // is open.
        String printed = run("press M");
        for (String label : new String[] {"Timer", "Coords", "FPS", "Keys", "Status: AN", "Chroma: AUS", "Speed -", "Speed +", "Position verschieben", "Fertig"}) {
            // The leading space and the trailing newline make each label match the end of a drawn
            // line.
            assertTrue(printed.contains(" " + label + "\n"), label);
        }
    }

    @Test
    void settingsButtonsChangeTheSelectedModule() throws Exception {
        // Clicks use pixels of the 640 x 360 frame; this one selects Coords, which then shows a >
        // mark.
        assertTrue(run("press M", "click 215 130").contains("> Coords"));
        String printed = run("click 370 105");
        // Turning the status off hides the Pos line from the HUD, and the same button turns it
        // back on.
        assertTrue(printed.contains("Status: AUS") && !printed.contains("Pos: "));
        assertTrue(run("click 370 105").contains("Pos: "));
        assertTrue(run("click 370 210").contains("12,7 #FF33FFFF Pos: "));
        printed = run("click 215 155", "click 370 130");
        // With chroma on, the FPS text is no longer drawn at 12,18 in colour FFAAAAAA.
        assertTrue(printed.contains("Chroma: AN") && !printed.contains("12,18 #FFAAAAAA"));
        // One click here raises the speed by 500 from 5000 ms, and the click at 417 155 brings it
        // back.
        assertTrue(run("click 322 155").contains("Speed: 5500ms"));
        assertTrue(run("click 417 155").contains("Speed: 5000ms"));
        // The click at 320 285 closes the screen, so its labels are no longer drawn.
        assertFalse(run("click 320 285").contains("Fertig"));
    }

    @Test
    void speedPlusStopsAt500() throws Exception {
        String printed = run("press M", "click 215 155");
        // From 5000 ms, nine clicks of minus 500 reach 500 ms, and the tenth must leave it there.
        for (int i = 0; i < 10; i++) printed = run("click 417 155");
        assertTrue(printed.contains("Speed: 500ms"));
    }

    @Test
    void moveScreenDragsTheModuleAndSnapsItToTheMiddle() throws Exception {
        // Selects Timer and opens the move screen, which still draws the HUD modules.
        String printed = run("/timer start", "press M", "click 215 105", "click 370 180");
        assertTrue(printed.contains(TIMER + "00:00:00") && printed.contains("12,36 #4C55FFFF W A S D"));
        // The dropped timer lands at y 180, half the 360-pixel height, with x chosen from the text
        // width around 320.
        assertTrue(run("click 330 325", "drag 308 184", "drop 308 184").contains("296,180 #FFFFAA00 00:00:00"));
        run("shot target/move.png");
        var frame = ImageIO.read(new File("target/move.png"));
        // The screenshot must show a guide line with a red channel above 150 at the top of x 320,
        // in the same colour as the pixel on y 180.
        int line = frame.getRGB(320, 5);
        assertTrue((line >> 16 & 0xFF) > 150);
        assertEquals(line, frame.getRGB(5, 180));
        // This click leaves the move screen and returns to the settings labels.
        assertTrue(run("click 320 340").contains("Position verschieben"));
        // Closing keeps the new position, and only the minutes are checked because seconds may
        // pass during the test.
        assertTrue(run("click 320 285").contains("296,180 #FFFFAA00 00:00:"));
    }

    @Test
    void activeColorTakesAlphaAndChroma() {
        EasyTimer.HudModule module = new EasyTimer.HudModule(0, 0, 0x123456);
        // Factor 0.5 is expected to give alpha byte 0x7F (127) with the RGB bits unchanged.
        assertEquals(0x7F123456, module.getActiveColor(0, 0.5f));
        module.chroma = true;
        Color chroma = new Color(module.getActiveColor(0, 1f));
        // With chroma on the hue changes, so only brightness is checked; an HSB brightness of 1
        // means the largest channel is 255.
        assertEquals(1f, Color.RGBtoHSB(chroma.getRed(), chroma.getGreen(), chroma.getBlue(), null)[2]);
    }
}
