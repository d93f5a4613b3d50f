/* Stand-in for the DataEye analytics account: it only logs what it is told. */
package com.dataeye;

import android.util.Log;

public class DCAccount {

	public static void setLevel(int level) {
		Log.i("DataEye", "account level " + level);
	}
}
