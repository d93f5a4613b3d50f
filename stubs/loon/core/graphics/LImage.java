/* Stand-in for the Loon engine's image: ARGB pixels in memory. Only the members this project calls. */
package loon.core.graphics;

public class LImage {

	private final int width, height;
	private final int[] pixels;

	private LImage(int[] pixels, int width, int height) {
		this.pixels = pixels;
		this.width = width;
		this.height = height;
	}

	/** Without processAlpha every pixel is made opaque. */
	public static LImage createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		int[] copy = rgb.clone();
		if (!processAlpha) {
			for (int i = 0; i < copy.length; i++) {
				copy[i] |= 0xFF000000;
			}
		}
		return new LImage(copy, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Copies the w x h area at (x, y) into pixels from offset, scansize ints a row. */
	public void getRGB(int[] pixels, int offset, int scansize, int x, int y, int w, int h) {
		for (int row = 0; row < h; row++) {
			System.arraycopy(this.pixels, (y + row) * width + x, pixels, offset + row * scansize, w);
		}
	}
}
