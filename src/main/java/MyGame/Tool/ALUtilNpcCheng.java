/*
 * Derives a hero power score from attack, top crit rate and level, and counts the unit types
 * unlocked by the cleared level.
 */
package MyGame.Tool;

/** The hero's power and the units each level opens. */
public class ALUtilNpcCheng {

	// 兵种 2-11 在这些关卡之后开启，兵种 1 一开始就有
	private static final int[] OPEN_GUANKA = { 2, 5, 9, 14, 19, 25, 31, 38, 45, 52 };

	/** 次元力: attack, crit and level together. */
	public static int getCiYuanLi() {
		return Data.HERO_ATTACK * 3 + Data.BAOJILV[2] * 20 + Data.HERO_LV * 50;
	}

	/** How many units are open once guanka is cleared, 1 to 11. */
	public static int getOpenNpcCheng(int guanka) {
		int open = 1;
		// Each threshold reached adds one: guanka 10 passes 2, 5 and 9, giving 4.
		for (int g : OPEN_GUANKA) {
			if (guanka >= g) {
				open++;
			}
		}
		return open;
	}
}
