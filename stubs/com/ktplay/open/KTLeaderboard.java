/*
 * Stand-in for KTPlay leaderboards: reported scores are kept in memory, one best score per signed-in
 * user and board, and a user's rank is one more than the number of users with a better score.
 */
package com.ktplay.open;

import java.util.HashMap;
import java.util.Map;

public class KTLeaderboard {

	public interface OnReportScoreListener {
		void onReportScoreResult(boolean isSuccess, String leaderboardId, long score, KTError error);
	}

	public interface OnGetLeaderboardListener {
		void onGetLeaderboardResult(boolean isSuccess, String leaderboardId,
				KTLeaderboardPaginator leaderboard, KTError error);
	}

	private static final Map<String, Map<String, Long>> boards = new HashMap<String, Map<String, Long>>();

	public static void reportScore(long score, String leaderboardId, OnReportScoreListener listener) {
		if (KTAccountManager.current == null) {
			listener.onReportScoreResult(false, leaderboardId, score, new KTError("not signed in"));
			return;
		}
		Map<String, Long> board = boards.get(leaderboardId);
		if (board == null) {
			board = new HashMap<String, Long>();
			boards.put(leaderboardId, board);
		}
		Long best = board.get(KTAccountManager.current.userId);
		if (best == null || score > best) {
			board.put(KTAccountManager.current.userId, score);
		}
		listener.onReportScoreResult(true, leaderboardId, score, null);
	}

	/** Only the signed-in user's rank is given; startIndex and count do not change it. */
	public static void globalLeaderboard(String leaderboardId, int startIndex, int count,
			OnGetLeaderboardListener listener) {
		Map<String, Long> board = boards.get(leaderboardId);
		Long mine = KTAccountManager.current == null || board == null ? null
				: board.get(KTAccountManager.current.userId);
		if (mine == null) {
			listener.onGetLeaderboardResult(false, leaderboardId, null, new KTError("no score"));
			return;
		}
		int rank = 1;
		for (long other : board.values()) {
			if (other > mine) {
				rank++;
			}
		}
		listener.onGetLeaderboardResult(true, leaderboardId, new KTLeaderboardPaginator(rank), null);
	}
}
