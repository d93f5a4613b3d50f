/*
 * Draws one texture at a fixed point with an alpha that logic moves by a fixed step, giving a fade
 * in or out.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/** An image that fades: alpha moves by step each logic call and stays within 0 to 1. */
public class HeiHei {

	private LTexture img;
	private int x, y;
	private float alp, step;

	public HeiHei(LTexture img, int x, int y, float alp, float step) {
		this.img = img;
		this.x = x;
		this.y = y;
		this.alp = alp;
		this.step = step;
	}

	public float getAlp() {
		return alp;
	}

	public void logic() {
		alp += step;
		// Clamped: 0.95 plus a step of 0.1 stops at 1.
		if (alp < 0) {
			alp = 0;
		} else if (alp > 1) {
			alp = 1;
		}
	}

	public void paint(GLEx g) {
		g.setAlpha(alp);
		g.drawTexture(img, x, y);
		// Reset so later draws are opaque.
		g.setAlpha(1f);
	}
}
