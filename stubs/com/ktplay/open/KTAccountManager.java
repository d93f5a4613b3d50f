/*
 * Stand-in for the KTPlay game service's sign-in (a game service that is not rebuilt here): a game
 * user id signs in at once; a missing id fails. The signed-in user is what the leaderboard ranks.
 */
package com.ktplay.open;

public class KTAccountManager {

	public interface KTGameUserLoginListener {
		void onLoginResult(boolean success, String message, KTUser user, KTError error);
	}

	static KTUser current;

	public static void loginWithGameUser(String gameUserId, KTGameUserLoginListener listener) {
		if (gameUserId == null || gameUserId.isEmpty()) {
			current = null;
			listener.onLoginResult(false, "no game user", null, new KTError("no game user"));
		} else {
			current = new KTUser(gameUserId);
			listener.onLoginResult(true, "ok", current, null);
		}
	}
}
