/*
 * Stand-in for the KTPlay game service's news and rewards. The service side is dispatchRewards and
 * activityChanged, which hand what the service sends to the listeners the game set.
 */
package com.ktplay.open;

import java.util.ArrayList;

public class KTPlay {

	public interface OnActivityStatusChangedListener {
		void onActivityChanged(boolean hasNewActivitiesUpdated);
	}

	public interface OnDispatchRewardsListener {
		void onDispatchRewards(ArrayList<KTRewardItem> rewardItemArray);
	}

	private static OnActivityStatusChangedListener activityListener;
	private static OnDispatchRewardsListener rewardsListener;

	public static void setOnActivityStatusChangedListener(OnActivityStatusChangedListener l) {
		activityListener = l;
	}

	public static void setOnDispatchRewardsListener(OnDispatchRewardsListener l) {
		rewardsListener = l;
	}

	/** The service sends rewards; nothing happens before the game sets its listener. */
	public static void dispatchRewards(ArrayList<KTRewardItem> items) {
		if (rewardsListener != null) {
			rewardsListener.onDispatchRewards(items);
		}
	}

	/** The service tells whether new activities came out. */
	public static void activityChanged(boolean hasNew) {
		if (activityListener != null) {
			activityListener.onActivityChanged(hasNew);
		}
	}
}
