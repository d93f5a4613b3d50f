/*
 * Stand-in for the Loon engine's screen transition. This host switches screens at once, so the
 * empty transition is the only one.
 */
package loon.core.input;

public class LTransition {

	private static final LTransition EMPTY = new LTransition();

	public static LTransition newEmpty() {
		return EMPTY;
	}
}
