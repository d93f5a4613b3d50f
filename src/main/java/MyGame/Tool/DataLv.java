/*
 * Counts up while the total reaches the next threshold: 1130 experience passes 400 but not 1200,
 * so it is level 2.
 */
package MyGame.Tool;

/** Hero levels: reaching level n + 1 takes 200 * n * (n + 1) experience in all, up to level 60. */
public class DataLv {

	public static int getherolv(int jingyan) {
		int lv = 1;
		while (lv < 60 && jingyan >= 200 * lv * (lv + 1)) {
			lv++;
		}
		return lv;
	}
}
