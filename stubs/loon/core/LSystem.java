/* Stand-in for the Loon engine's system helpers: only runOnUiThread, which this project calls. */
package loon.core;

import android.os.Handler;
import android.os.Looper;

public class LSystem {

	private static final Handler ui = new Handler(Looper.getMainLooper());

	/** Runs r on the main thread's looper, after what is already queued there. */
	public static void runOnUiThread(Runnable r) {
		ui.post(r);
	}
}
