/*
 * Reveals a texture gradually. Each paint grows a clip rectangle, anchored at the texture's
 * top-left, by x_speed and y_speed, draws through it and resets the clip to the 800 by 480 screen.
 * Once either size passes the texture's, it is clamped, boolremove is set and the clip stops
 * growing.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class NullTeXiao {
	
	private LTexture texiao;
	private float x;
	private float y;
	private int w;
	private int h;
	private int look_speed;
	
	private float x_speed;
	private float y_speed;
	private float xian_w;
	private float xian_h;
	private boolean boolremove;
	

	public boolean isBoolremove() {
		return boolremove;
	}
	
	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}
	
	public NullTeXiao(LTexture texiao, float x,float y, float x_speed, float y_speed, int look_speed) {
		this.texiao = texiao;
		this.x = x;
		this.y = y;
		this.look_speed = look_speed;
		w = texiao.getWidth();
		h = texiao.getHeight();
		this.x_speed = x_speed;
		this.y_speed = y_speed;
	}
	
	public void paint(GLEx g) {
		if (!boolremove) {
			xian_w += x_speed;
			xian_h += y_speed;
			// Only the dimension that overflowed is clamped; the other may stay smaller than the
			// texture.
			if (xian_h > h) {
				xian_h = h;
				boolremove = true;
			} else if (xian_w > w) {
				xian_w = w;
				boolremove = true;
			} 
		}
		g.setClip((int)(x - Data.mapx), (int)y, (int)xian_w, (int)xian_h);
		g.drawTexture(texiao,  x - Data.mapx, y, null, 0f, null, 1f, null);
		g.setClip(0, 0, 800, 480);
	}
	
}
