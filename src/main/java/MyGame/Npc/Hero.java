package MyGame.Npc;

/** The hero in battle. Not in this code; WinorOver only holds a field of this type. */
public class Hero {
}
