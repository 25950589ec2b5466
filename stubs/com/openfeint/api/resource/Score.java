/*
 * Stand-in for the OpenFeint SDK's score: submitTo records the score on the in-memory
 * leaderboard and answers at once whether it is a new best.
 */
package com.openfeint.api.resource;

public class Score {

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}

	private final long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		Long best = Leaderboard.bestScores.get(leaderboard.resourceID);
		boolean newHighScore = best == null || score > best;
		if (newHighScore) {
			Leaderboard.bestScores.put(leaderboard.resourceID, score);
		}
		cb.onSuccess(newHighScore);
	}
}
