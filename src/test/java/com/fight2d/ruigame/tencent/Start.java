/*
 * Each frame first fires the taps scheduled for it and then advances one frame, so a tap at frame
 * 0 arrives before any frame has run. Once the loop ends, the bitmap held in MyCanvas.mc.frame is
 * written as PNG at full quality.
 */
package com.fight2d.ruigame.tencent;

import android.content.Intent;
import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.OutputStream;

import counter.CounterServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): starts MyActivity with real drawing, on -Ddisplay (the Menu when
 * not given), runs -Dframes frames, replays -Dtaps ("frame:x,y" on the 800x480 screen, separated by
 * spaces) as touches on MyCanvas, and saves the last frame to -Dout. The counter stand-in runs
 * meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		CounterServer.start();
		// Media sounds get a one-second length so the shadow player can start them.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyActivity.class)
				.putExtra("display", Integer.getInteger("display", MyCanvas.MENU));
		Robolectric.buildActivity(MyActivity.class, intent).setup();
		// An empty property splits into a single empty string, which the length check below skips.
		String[] taps = System.getProperty("taps", "").trim().split("\\s+");
		int frames = Integer.getInteger("frames", 150);
		for (int f = 0; f < frames; f++) {
			for (String tap : taps) {
				// "12:300,200" splits into 12, 300 and 200; any entry without exactly three parts
				// is skipped, and a non-numeric part throws.
				String[] t = tap.split("[:,]");
				// Taps scheduled at or after the last frame never fire.
				if (t.length == 3 && Integer.parseInt(t[0]) == f) {
					System.out.println("tap " + t[1] + "," + t[2] + " at frame " + f);
					Play.tap(Integer.parseInt(t[1]), Integer.parseInt(t[2]));
				}
			}
			Play.frames(1);
		}
		String out = System.getProperty("out", "target/frame.png");
		try (OutputStream o = new FileOutputStream(out)) {
			MyCanvas.mc.frame.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("frame " + frames + " saved to " + out);
	}
}
