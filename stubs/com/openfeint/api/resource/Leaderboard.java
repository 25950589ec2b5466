/*
 * Stand-in for the OpenFeint SDK's leaderboard: the service can't be reached, so the best score
 * of each leaderboard id is kept in memory.
 */
package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

public class Leaderboard {

	/** Best score submitted so far, by leaderboard id. */
	public static final Map<String, Long> bestScores = new HashMap<String, Long>();

	final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
