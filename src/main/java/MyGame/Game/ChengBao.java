package MyGame.Game;

/** The castle of a battle. Not in this code; WinorOver only holds a field of this type. */
public class ChengBao {
}
