package MyGame.Game;

/** The battle screen. That screen is not in this code; only its frame count is. */
public class Game {

	// 本场战斗的帧数
	public static int game_index;
}
