/*
 * Stand-in for the Loon engine's drawing context (the engine is not served by any registry). It
 * draws on an android.graphics.Canvas, so a frame can be saved and looked at. Only the members this
 * project calls.
 */
package loon.core.graphics.opengl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;

public class GLEx {

	private final Canvas canvas;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
	private int alpha = 255;
	private LColor color = LColor.white;
	/** Save count under the current clip; setClip replaces the clip instead of narrowing it. */
	private int clipLevel;

	public GLEx(Canvas canvas) {
		this.canvas = canvas;
		paint.setTextSize(20);
	}

	public void setClip(int x, int y, int w, int h) {
		if (clipLevel > 0) {
			canvas.restoreToCount(clipLevel);
		}
		clipLevel = canvas.save();
		canvas.clipRect(x, y, x + Math.max(w, 0), y + Math.max(h, 0));
	}

	public void setAlpha(float a) {
		setAlphaValue((int) (a * 255));
	}

	public void setAlphaValue(int a) {
		alpha = Math.max(0, Math.min(255, a));
	}

	public void setColor(LColor c) {
		color = c;
	}

	public void resetColor() {
		color = LColor.white;
	}

	/** Every draw of this stand-in blends normally, whatever the mode. */
	public void setBlendMode(int mode) {
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	public void rotate(float degrees) {
		canvas.rotate(degrees);
	}

	public void rotate(float degrees, float x, float y) {
		canvas.rotate(degrees, x, y);
	}

	private Paint texturePaint(LColor tint) {
		paint.setAlpha(alpha);
		paint.setColorFilter(tint == null ? null : new LightingColorFilter(tint.argb & 0xFFFFFF, 0));
		return paint;
	}

	private Paint fillPaint() {
		paint.setColorFilter(null);
		paint.setColor(color.argb);
		paint.setAlpha(Color.alpha(color.argb) * alpha / 255);
		return paint;
	}

	public void drawTexture(LTexture t, float x, float y) {
		drawTexture(t, x, y, null, 0, null, 1, null);
	}

	public void drawTexture(LTexture t, Vector2f pos) {
		drawTexture(t, pos.x, pos.y);
	}

	public void drawTexture(LTexture t, float x, float y, LColor tint) {
		drawTexture(t, x, y, tint, 0, null, 1, null);
	}

	/** Rotated by degrees about the texture's centre. */
	public void drawTexture(LTexture t, float x, float y, float rotation) {
		drawTexture(t, x, y, null, rotation, null, 1, null);
	}

	/**
	 * Scaled from (x, y) and rotated by degrees about origin, or about the scaled centre when
	 * origin is null. flip is always null in this project and is not drawn.
	 */
	public void drawTexture(LTexture t, float x, float y, LColor tint, float rotation,
			Vector2f origin, float scale, Object flip) {
		Bitmap b = t.bitmap;
		if (b == null) {
			return;
		}
		canvas.save();
		canvas.translate(x, y);
		if (rotation != 0) {
			canvas.rotate(rotation, origin == null ? b.getWidth() * scale / 2 : origin.x,
					origin == null ? b.getHeight() * scale / 2 : origin.y);
		}
		canvas.scale(scale, scale);
		canvas.drawBitmap(b, 0, 0, texturePaint(tint));
		canvas.restore();
	}

	public void drawTexture(LTexture t, float x, float y, float w, float h) {
		drawTexture(t, x, y, w, h, 0, 0, t.getWidth(), t.getHeight());
	}

	/** The source area (srcX, srcY, srcW, srcH) stretched over (x, y, w, h). */
	public void drawTexture(LTexture t, float x, float y, float w, float h, float srcX, float srcY,
			float srcW, float srcH) {
		if (t.bitmap == null) {
			return;
		}
		canvas.drawBitmap(t.bitmap,
				new Rect((int) srcX, (int) srcY, (int) (srcX + srcW), (int) (srcY + srcH)),
				new RectF(x, y, x + w, y + h), texturePaint(null));
	}

	/** y is the text's baseline. */
	public void drawString(String s, float x, float y, LColor c) {
		LColor old = color;
		color = c;
		canvas.drawText(s, x, y, fillPaint());
		color = old;
	}

	public void fillRect(int x, int y, int w, int h) {
		canvas.drawRect(x, y, x + w, y + h, fillPaint());
	}

	/** A pie slice of the oval in (x, y, w, h), clockwise from start to end, in degrees from 3 o'clock. */
	public void fillArc(float x, float y, float w, float h, float start, float end) {
		canvas.drawArc(new RectF(x, y, x + w, y + h), start, end - start, true, fillPaint());
	}
}
