/*
 * Stand-in for the OpenFeint SDK's dashboard: instead of the service's screen it shows the
 * board asked for in the log, with the best score the in-memory leaderboard holds.
 */
package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.resource.Leaderboard;

public class Dashboard {

	public static void openLeaderboard(String leaderboardID) {
		Log.i("Dashboard", "leaderboard " + leaderboardID + ": best " + Leaderboard.bestScores.get(leaderboardID));
	}
}
