/*
 * Stores progress under typed keys in one private preferences file and restores it into Data's
 * static fields at start. MyActivity.am must be set first, because every access opens the file
 * through it.
 */
package MyGame.Tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.fight2d.ruigame.tencent.MyActivity;

/** Saves the game's progress in SharedPreferences and reads it back when the program starts. */
public class ALUtilRecord {

	private static SharedPreferences record() {
		return MyActivity.am.getSharedPreferences("record", Context.MODE_PRIVATE);
	}

	public static void setPreferences(String key, int value) {
		// apply writes to disk in the background, and a read right after already sees the new
		// value.
		record().edit().putInt(key, value).apply();
	}

	public static void setPreferences(long value, String key) {
		record().edit().putLong(key, value).apply();
	}

	public static void setPreferences(boolean value, String key) {
		record().edit().putBoolean(key, value).apply();
	}

	/** Saves the first count values of record. */
	public static void setmyrecord(String key, int[] record, int count) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < count; i++) {
			// Joins with commas and no trailing one: {3, 0, 7} with count 3 gives "3,0,7".
			s.append(i == 0 ? "" : ",").append(record[i]);
		}
		record().edit().putString(key, s.toString()).apply();
	}

	/** Puts what was saved back into Data; what was never saved keeps its first-start value. */
	public static void getRecord() {
		SharedPreferences p = record();
		Data.GLOD = p.getInt("myglod", Data.GLOD);
		Data.ZUANSHI = p.getInt("myzuanshi", Data.ZUANSHI);
		Data.JIECAO_COUNT = p.getInt("jiecao", Data.JIECAO_COUNT);
		Data.oldtime = p.getLong("oldtime", Data.oldtime);
		Data.HERO_JINGYAN = p.getInt("jingyan", Data.HERO_JINGYAN);
		// The level is not stored but recomputed from experience, so the two cannot disagree.
		Data.HERO_LV = DataLv.getherolv(Data.HERO_JINGYAN);
		Data.this_guanka = p.getInt("thisguanka", Data.this_guanka);
		Data.CangKu_OPENCOUNT = p.getInt("cangkuopen", Data.CangKu_OPENCOUNT);
		Data.booltongguan = p.getBoolean("tongguan", Data.booltongguan);
		String cangku = p.getString("cangku", null);
		if (cangku != null) {
			// A fresh array leaves every slot after the saved list at 0, the empty slot.
			Data.CANGKU = new int[Data.CANGKU.length];
			String[] ids = cangku.split(",");
			for (int i = 0; i < ids.length; i++) {
				// A save of count 0 stores an empty string, whose split yields one empty piece;
				// this check skips it.
				if (!ids[i].isEmpty()) {
					Data.CANGKU[i] = Integer.parseInt(ids[i]);
				}
			}
		}
	}
}
