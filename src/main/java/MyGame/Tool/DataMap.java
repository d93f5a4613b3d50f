/*
 * Builds the wave table once at class load; row 10 has 3 + 10 / 6 = 4 waves: 11, 12, 1, 2.
 */
package MyGame.Tool;

/**
 * Level tables. easy holds one row per level, 0 to 53: the enemy ids of its waves, one wave every
 * few levels more.
 */
public class DataMap {

	/**
	 * Filled by MyActivity at start.
	 */
	public static String imei;// 设备号，没有时为 null

	public static final int[][] easy = new int[54][];

	static {
		for (int guanka = 0; guanka < easy.length; guanka++) {
			easy[guanka] = new int[3 + guanka / 6];
			for (int bo = 0; bo < easy[guanka].length; bo++) {
				easy[guanka][bo] = (guanka + bo) % 12 + 1;
			}
		}
	}
}
