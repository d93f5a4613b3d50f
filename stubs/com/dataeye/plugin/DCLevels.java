/* Stand-in for the DataEye level analytics: it only logs what it is told. */
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {

	public static void complete(String levelId) {
		Log.i("DataEye", "level complete " + levelId);
	}

	public static void fail(String levelId, String reason) {
		Log.i("DataEye", "level failed " + levelId + ": " + reason);
	}
}
