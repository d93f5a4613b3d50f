/* Stand-in for one page of a KTPlay leaderboard (see KTLeaderboard). */
package com.ktplay.open;

public class KTLeaderboardPaginator {

	private final int myRank;

	KTLeaderboardPaginator(int myRank) {
		this.myRank = myRank;
	}

	public int getMyRank() {
		return myRank;
	}
}
