/* Stand-in for the Loon engine's colour: one ARGB value. Only the colours this project names. */
package loon.core.graphics;

public class LColor {

	public static final LColor white = new LColor(0xFFFFFFFF);
	public static final LColor black = new LColor(0xFF000000);
	public static final LColor gray = new LColor(0xFF808080);
	public static final LColor lightGray = new LColor(0xFFC0C0C0);
	public static final LColor red = new LColor(0xFFFF0000);
	public static final LColor green = new LColor(0xFF00FF00);
	public static final LColor blue = new LColor(0xFF0000FF);

	public final int argb;

	public LColor(int argb) {
		this.argb = argb;
	}
}
