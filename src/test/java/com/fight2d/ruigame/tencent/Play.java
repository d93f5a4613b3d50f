/*
 * Gives tests control of the running game. freshState snapshots the static fields of the state
 * classes on its first call and restores them on every later call. start builds MyActivity, frames
 * and until advance the main looper by whole frame lengths, and touch and tap send events scaled
 * to MyCanvas. field reads private fields, and record and posts read the saved preferences and the
 * forms CounterServer received.
 */
package com.fight2d.ruigame.tencent;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import counter.CounterServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: the game's state as at a first start, the program started, frames and taps. */
public class Play {

	private static final Class<?>[] STATE = { MyGame.Tool.Data.class, MyGame.Tool.DataMap.class,
			MyGame.Wave.Vave.class, MyGame.VaveHero.Vave_Hero.class, MyGame.Game.Game.class };
	/**
	 * Filled once per JVM by the first freshState call and only read after that.
	 */
	private static Map<Field, Object> first;

	/** Puts every static field of the state classes back to its first-start value. */
	public static void freshState() throws Exception {
		boolean snapshot = first == null;
		if (snapshot) {
			first = new HashMap<Field, Object>();
		}
		for (Class<?> c : STATE) {
			for (Field f : c.getDeclaredFields()) {
				// Final fields are skipped because they cannot be reassigned.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
					continue;
				}
				f.setAccessible(true);
				if (snapshot) {
					first.put(f, copy(f.get(null)));
				} else {
					f.set(null, copy(first.get(f)));
				}
			}
		}
	}

	private static Object copy(Object v) {
		// int and float arrays are cloned both when stored and when restored, so a test writing
		// into them never changes the snapshot; other values are kept by reference.
		return v instanceof int[] ? ((int[]) v).clone() : v instanceof float[] ? ((float[]) v).clone() : v;
	}

	public static MyActivity start() {
		return Robolectric.buildActivity(MyActivity.class).setup().get();
	}

	public static void frames(int n) {
		// Idling the looper for n * FRAME_MS runs every frame posted within that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) MyCanvas.FRAME_MS * n));
	}

	/** Runs frames until done holds, at most max; returns how many ran. */
	public static int until(BooleanSupplier done, int max) {
		int n = 0;
		while (!done.getAsBoolean() && n < max) {
			frames(1);
			n++;
		}
		return n;
	}

	/** A touch on the game's 800x480 screen. */
	public static void touch(int action, int x, int y) {
		MyCanvas c = MyCanvas.mc;
		// Maps the 800x480 game space onto the view size; for example, a width of 1600 turns x 100
		// into 200, and a view with no size yet keeps the raw values.
		float vx = c.getWidth() == 0 ? x : x * c.getWidth() / 800f;
		float vy = c.getHeight() == 0 ? y : y * c.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, vx, vy, 0);
		c.dispatchTouchEvent(e);
		e.recycle();
	}

	/** A private field of the game's own code, read as the screen keeps it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		// Passing a Class reads a static field with a null receiver; the lookup covers only fields
		// declared by that exact class.
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o instanceof Class ? null : o);
	}

	/** The screen MyCanvas runs now. */
	public static MyGameMain screen() throws Exception {
		return field(MyCanvas.mc, "game");
	}

	public static int display() {
		return MyCanvas.mc.getDisplayIndex();
	}

	/** What ALUtilRecord saved. */
	public static SharedPreferences record() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("record", Context.MODE_PRIVATE);
	}

	/** The forms posted to the counter stand-in at path, once there are more than after (5 s at most). */
	public static List<Map<String, String>> posts(String path, int after) throws InterruptedException {
		// Polls every 50 ms up to 100 times, about 5 s, and returns the list whether or not it
		// grew.
		for (int i = 0; i < 100 && CounterServer.posts(path).size() <= after; i++) {
			Thread.sleep(50);
		}
		return CounterServer.posts(path);
	}

	public static void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
