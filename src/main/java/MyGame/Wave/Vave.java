package MyGame.Wave;

/** The between-battle screens. That screen is not in this code; only its menu index is. */
public class Vave {

	// 当前页面, 6 金币商店, 7 钻石商店
	public static int menu_index;
}
