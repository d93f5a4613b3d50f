/*
 * Animates one sprite flung from a start point. The constructor randomises horizontal drift,
 * launch speed, slowdown, scale and a floor 100 to 130 pixels below the start. Each logic call
 * moves it along a rising then falling arc and bounces it off that floor at half speed, and paint
 * draws it shifted by Data.mapx.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyXing1 {
	
	private float dx, dy, move_speedx, move_speedy, move_upspeedy, max_y;
	private LTexture xing;
	/**
	 * w is half the texture width; tiao_index counts floor bounces and only logic increases it.
	 */
	private int w, tiao_index;
	private double bei;

	
	public int getTiao_index() {
		return tiao_index;
	}
	
	public void setTiao_index(int tiao_index) {
		this.tiao_index = tiao_index;
	}
	
	public MyXing1(LTexture xing, int x, int y) {
		this.xing = xing;

		dx =  ALUtil.getRandomNumber(-15, 15)+ x;
		dy = y;
		w = xing.getWidth() >> 1;
		bei = ALUtil.getRandomNumber(80, 110) / 120f;
		// l picks a gentle or strong drift to the left or right; any l above 20 leaves move_speedx
		// at its default zero.
		int l = ALUtil.getRandomNumber(0, 21);

		if (l <= 5) {
			move_speedx = ALUtil.getRandomNumber(15, 25) / 16f;
		} else if (l <= 10) {
			move_speedx = ALUtil.getRandomNumber(-25, -15) / 16f;
		} else if (l <= 13) {
			move_speedx = ALUtil.getRandomNumber(-15, -2) / 16f;
		} else if (l <= 16) {
			move_speedx = ALUtil.getRandomNumber(2, 15) / 16f;
		} else if (l <= 18) {
			move_speedx = ALUtil.getRandomNumber(40, 50) / 16f;
		} else if (l <= 20) {
			move_speedx = ALUtil.getRandomNumber(-50, -40) / 16f;
		} 
		move_speedy = ALUtil.getRandomNumber(40, 90) / 6f;
		move_upspeedy = ALUtil.getRandomNumber(30, 70) / 70f;
		move_speedy = Math.round(move_speedy * 100) /100f;
		move_speedx = Math.round(move_speedx * 100) /100f;
		move_upspeedy = Math.round(move_upspeedy * 100) /100f;
		max_y = ALUtil.getRandomNumber((int)(dy + 100), (int)(dy + 130));
	}

	public void logic() {
		// Above the floor the upward speed shrinks by move_upspeedy each call, so dy first drops
		// (the sprite rises) and then grows once the speed turns negative.
		if (dy < max_y) {
			move_speedy -= move_upspeedy;
			dy -= move_speedy;
		} else {
			// At the floor a falling speed of -8 becomes +4, and dy is lifted by twice that, 8
			// pixels.
			move_speedy = -move_speedy / 2f;
			dy -= move_speedy * 2;
			tiao_index++;
		}
		dx += move_speedx;
	}

	
	public void paint(GLEx g) {
		g.drawTexture(xing, (float)(dx - Data.mapx - w * bei), dy, null, (float)(dx * 1.5) , null, (float)bei, null);
	}

}
