/*
 * Moves three cloud textures outward from fixed start points. logic moves them and reports when
 * none is visible, paint draws them until then, and init puts them back.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * Three clouds over the hero that drift apart, 2 px a frame, or 25 after a tap (boolnull). boolok
 * is set once all three are off the 800 px screen.
 */
public class Yun {

	private LTexture[] yun;
	private float[] x = new float[3];
	private static final int[] START_X = { 230, 390, 260 };
	private static final int[] Y = { 40, 150, 260 };
	private static final int[] FANGXIANG = { -1, 1, -1 };// 左 右 左
	private boolean boolok, boolnull;

	public Yun(LTexture[] yun) {
		this.yun = yun;
		init();
	}

	public void init() {
		for (int i = 0; i < x.length; i++) {
			x[i] = START_X[i];
		}
		boolok = false;
		boolnull = false;
	}

	public boolean isBoolok() {
		return boolok;
	}

	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
	}

	public boolean isBoolnull() {
		return boolnull;
	}

	public void setBoolnull(boolean boolnull) {
		this.boolnull = boolnull;
	}

	public void logic() {
		// Once done, logic does nothing until init.
		if (boolok) {
			return;
		}
		boolean gone = true;
		for (int i = 0; i < x.length; i++) {
			// Each cloud moves by its direction times the speed: the middle one goes right, the
			// others left.
			x[i] += FANGXIANG[i] * (boolnull ? 25 : 2);
			// A cloud counts as visible while any part overlaps 0 to 800: its right edge past 0
			// and its left edge below 800.
			if (x[i] + yun[i].getWidth() > 0 && x[i] < 800) {
				gone = false;
			}
		}
		boolok = gone;
	}

	public void paint(GLEx g) {
		if (!boolok) {
			for (int i = 0; i < x.length; i++) {
				g.drawTexture(yun[i], x[i], Y[i]);
			}
		}
	}
}
