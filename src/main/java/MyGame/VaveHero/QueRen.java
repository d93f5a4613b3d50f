/*
 * Lays out a dialog frame and two buttons once and draws a pressed button grey. A press then
 * release on the same button becomes a flag that the caller polls and clears.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.MyImage_Gray;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * A confirm dialog centred on the frame texture, with a confirm and a cancel button along its
 * bottom. queding and quxiao number the two button images. A button answers when it is pressed and
 * released: boolenter1 for confirm, boolenter2 for cancel.
 */
public class QueRen {

	private LTexture querenk;
	private MyImage_Gray queding, quxiao;
	private int x, y;
	private boolean boolqueding, boolquxiao;
	private boolean boolenter1, boolenter2;

	public QueRen(int queding, int quxiao, LTexture querenk) {
		this.querenk = querenk;
		// Centred on 800x480: a frame 400 px wide starts at x 200.
		x = 400 - (querenk.getWidth() >> 1);
		y = 240 - (querenk.getHeight() >> 1);
		this.queding = new MyImage_Gray("VaveHero/queren" + queding + ".png", 0, 0);
		this.quxiao = new MyImage_Gray("VaveHero/queren" + quxiao + ".png", 0, 0);
		// Both buttons sit so their bottoms are 20 px above the frame's bottom edge.
		int by = y + querenk.getHeight() - this.queding.getH() - 20;
		// Confirm is centred at a quarter of the frame's width, cancel at three quarters.
		this.queding.setX(x + (querenk.getWidth() >> 2) - (this.queding.getW() >> 1));
		this.queding.setY(by);
		this.quxiao.setX(x + querenk.getWidth() * 3 / 4 - (this.quxiao.getW() >> 1));
		this.quxiao.setY(by);
	}

	public boolean isBoolenter1() {
		return boolenter1;
	}

	public void setBoolenter1(boolean boolenter1) {
		this.boolenter1 = boolenter1;
	}

	public boolean isBoolenter2() {
		return boolenter2;
	}

	public void paint(GLEx g) {
		g.drawTexture(querenk, x, y);
		if (boolqueding) {
			queding.paint_gray(g, 0, 0, 1f);
		} else {
			queding.paint(g);
		}
		if (boolquxiao) {
			quxiao.paint_gray(g, 0, 0, 1f);
		} else {
			quxiao.paint(g);
		}
	}

	public void MouseDown(int x, int y) {
		// A press only records which button is under the finger; nothing fires yet.
		boolqueding = ALUtil.boolenter(queding, x, y);
		boolquxiao = ALUtil.boolenter(quxiao, x, y);
	}

	public void MouseUp(int x, int y) {
		// Fires only if the release lands on the same button that was pressed.
		if (boolqueding && ALUtil.boolenter(queding, x, y)) {
			boolenter1 = true;
		} else if (boolquxiao && ALUtil.boolenter(quxiao, x, y)) {
			boolenter2 = true;
		}
		// Cleared on every release so the next press starts fresh.
		boolqueding = false;
		boolquxiao = false;
	}

	/** Frees the buttons; the frame belongs to the caller. */
	public void pointnull() {
		// After this the dialog must not be painted, since both buttons are null.
		queding.pointnull();
		queding = null;
		quxiao.pointnull();
		quxiao = null;
	}
}
