package MyGame.VaveHero;

/** The hero screen. That screen is not in this code; only its menu flag is. */
public class Vave_Hero {

	// 菜单可用，对话框打开时为 false
	public static boolean boolmenu = true;
}
