/*
 * Drives the game from a main-thread Runnable that reposts itself. Each tick swaps screens if one
 * was asked for, runs logic, paints into a fixed 800x480 bitmap and invalidates. onDraw stretches
 * that bitmap over the view, and onTouchEvent scales touches back into it.
 */
package com.fight2d.ruigame.tencent;

import MyGame.Menu.Menu;
import MyGame.Menu.PKgame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import loon.core.graphics.opengl.GLEx;

/**
 * The game loop. Every frame the current screen's logic runs and its paint draws an 800x480 frame,
 * which the view shows scaled; touches reach the screen in 800x480 coordinates. Displays: 1 Menu,
 * 3 PKgame; 2, 4, 7, 10 and 11 are screens that are not in this code and show an empty frame.
 */
public class MyCanvas extends View {

	public static final int MENU = 1, PK = 3;
	public static final int FRAME_MS = 33;
	public static MyCanvas mc;

	public final Bitmap frame = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MyGameMain game;
	private int display;
	private boolean switching;
	private final Runnable tick = new Runnable() {
		public void run() {
			frame();
			// Reposted after the frame's own work, so frames are 33 ms apart plus their cost.
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public MyCanvas(Context context, int display) {
		super(context);
		mc = this;
		setDisplay(display);
		// switching is already true, so the first tick builds the screen.
		handler.post(tick);
	}

	public int getDisplayIndex() {
		return display;
	}

	/**
	 * A screen may ask for the switch in the middle of its own logic or touch, so the old screen's
	 * pointnull and the new one's init run at the start of the next frame.
	 */
	public void setDisplay(int display) {
		System.out.println("display " + display);
		this.display = display;
		switching = true;
	}

	private void frame() {
		if (switching) {
			// Cleared before init, so a setDisplay called from init or logic sets it again; paint
			// is then skipped and the next frame builds that screen.
			switching = false;
			if (game != null) {
				game.pointnull();
			}
			// Any other display value leaves no screen and gives a black frame.
			game = display == MENU ? new Menu() : display == PK ? new PKgame() : null;
			if (game != null) {
				game.init();
			}
		}
		if (game != null) {
			game.logic();
		}
		Canvas c = new Canvas(frame);
		c.drawColor(Color.BLACK);
		if (game != null && !switching) {
			game.paint(new GLEx(c));
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (game == null || switching) {
			return true;
		}
		// A view 1600 px wide maps a touch at x 800 to 400; a zero size passes the raw values
		// through.
		int x = getWidth() == 0 ? (int) e.getX() : (int) (e.getX() * 800 / getWidth());
		int y = getHeight() == 0 ? (int) e.getY() : (int) (e.getY() * 480 / getHeight());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			game.MouseDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			game.MouseMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			game.MouseUp(x, y);
			break;
		}
		// Consuming every event keeps the move and up events coming.
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop once the view leaves the window.
		handler.removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
