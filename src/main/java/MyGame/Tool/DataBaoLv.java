/*
 * Draws a reward card from a percentage table and builds equipment ids from a sheet, a level band
 * and a tier.
 */
package MyGame.Tool;

/**
 * Card odds after a won battle and the equipment the cards give. Cards: 1 gold, 2 diamonds, 3 to 5
 * equipment, 5 the best.
 */
public class DataBaoLv {

	// 翻牌概率 (百分比) 1-5
	private static final int[] FANPAI1 = { 40, 30, 17, 9, 4 };
	private static final int[] FANPAI2 = { 25, 25, 25, 15, 10 };
	// 三张装备表的第一个 id
	private static final int[] SHEET = { 1, 61, 116 };

	/** The free card. */
	public static int fanpai1() {
		return pick(FANPAI1);
	}

	/** The card bought with diamonds: better odds. */
	public static int fanpai2() {
		return pick(FANPAI2);
	}

	private static int pick(int[] odds) {
		// Cumulative walk: r = 55 with FANPAI1 goes 55 - 40 = 15, then 15 - 30 = -15, giving card
		// 2; a draw past the table's sum ends on the last card.
		int r = ALUtil.getRandomNumber(0, 100);
		for (int i = 0; i < odds.length; i++) {
			r -= odds[i];
			if (r < 0) {
				return i + 1;
			}
		}
		return odds.length;
	}

	/**
	 * Tiers 5 to 8 are the colours 1 to 4 of a sheet row; later levels give later rows, one every
	 * five levels. The id is added to Data.get_zhuangbei, when it has room, so continuing stores it.
	 */
	public static int set_zhuangbei(int tier, int guanka) {
		// Guanka 12 at tier 6 adds 2 * 5 + 2 = 12 to the sheet's first id; the band stops growing
		// from guanka 50.
		int id = SHEET[ALUtil.getRandomNumber(0, 3)] + Math.min(guanka / 5, 10) * 5 + (tier - 4);
		for (int i = 0; i < Data.get_zhuangbei.length; i++) {
			if (Data.get_zhuangbei[i] == 0) {
				Data.get_zhuangbei[i] = id;
				break;
			}
		}
		return id;
	}
}
