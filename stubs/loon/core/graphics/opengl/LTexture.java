/*
 * Stand-in for the Loon engine's texture (the engine is not served by any registry): an android
 * Bitmap decoded from the project's assets. Only the members this project calls.
 */
package loon.core.graphics.opengl;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class LTexture {

	Bitmap bitmap;
	private final int width, height;

	/** path is "assets/..." as the game names it; the asset is read without that prefix. */
	public LTexture(String path) {
		String name = path.startsWith("assets/") ? path.substring(7) : path;
		try (InputStream in = ActivityThread.currentApplication().getAssets().open(name)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("no texture " + path, e);
		}
		width = bitmap.getWidth();
		height = bitmap.getHeight();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Frees the pixels; a disposed texture draws nothing. */
	public void dispose() {
		bitmap = null;
	}
}
