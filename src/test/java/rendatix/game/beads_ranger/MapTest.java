/*
 * Checks the map's stage buttons and star rows, built from saved progress and scores, and its
 * select-then-start taps. It also checks that the result dialog draws the same number of stars for
 * the same stage and score.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import rendatix.game.beads_ranger.activity.DialogActivity;
import rendatix.game.beads_ranger.activity.MainActivity;
import rendatix.game.beads_ranger.activity.MapActivity;
import rendatix.game.beads_ranger.common.MyApplication;

/** The map, and the star thresholds that the map and the result dialog share. */
public class MapTest extends AppTestBase {

	private static final int FILL = R.drawable.dialog_star_fill, EMPTY = R.drawable.dialog_star_empty;

	private static void score(int stageKey, int score) {
		MyApplication.editor.putInt(key(stageKey), score).commit();
	}

	/**
	 * Turns a star row into a string with one character per child: '*' for the filled star, '.'
	 * for anything else. A row with two of three stars filled reads "**.".
	 */
	private static String stars(ViewGroup row) {
		String result = "";
		for (int i = 0; i < row.getChildCount(); i++) result += shownRes(row.getChildAt(i)) == FILL ? "*" : ".";
		return result;
	}

	@Test
	public void unlockedStagesShowWithStarsAndTheNewestIsHighlightedThenTapsMoveAndStart() {
		score(R.string.score_stage_01_key, 150);
		score(R.string.score_stage_02_key, 160);
		MapActivity map = openMap(3);

		for (int id : new int[] {R.id._map_stage_01, R.id._map_stage_02, R.id._map_stage_03, R.id._map_stage_timeAttack}) {
			assertEquals(View.VISIBLE, map.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, map.findViewById(R.id._map_stage_04).getVisibility());
		// 150 earns three stars on stage 1, but 160 earns only two on stage 2, so stage 2's
		// three-star mark lies above 160. Stage 3 is unlocked but has no score, so it shows no
		// row.
		assertEquals("***", stars((ViewGroup) map.findViewById(R.id._layout_average_stage_01)));
		assertEquals("**.", stars((ViewGroup) map.findViewById(R.id._layout_average_stage_02)));
		assertEquals(View.GONE, map.findViewById(R.id._layout_average_stage_03).getVisibility());
		// The newest unlocked stage is preselected, with its name and its _on monster image.
		assertEquals("STAGE 03", text(map, R.id._name_stage));
		assertEquals(R.drawable.map_monster_03_on, shownRes(map.findViewById(R.id._map_stage_03)));

		// The first tap on another stage only selects it; the second tap starts it and finishes
		// the map.
		tap(map, R.id._map_stage_01);
		assertEquals("STAGE 01", text(map, R.id._name_stage));
		assertEquals(null, startedOrNull());
		tap(map, R.id._map_stage_01);
		assertEquals(1, next(MainActivity.class).getIntExtra("stageNo", -1));
		assertEquals(true, map.isFinishing());
	}

	@Test
	public void backClosesTheMap() {
		MapActivity map = openMap(1);
		map.onBackPressed();
		assertEquals(true, map.isFinishing());
	}

	@Test
	public void starThresholdsOnTheMapAndInTheResult() {
		// Each case is a stage, a score and the expected stars, with scores on and just below each
		// threshold; stage 1, for example, reaches two stars at 80 and three at 150.
		int[][] cases = {{1, 79, 1}, {1, 80, 2}, {1, 149, 2}, {1, 150, 3}, {4, 319, 1}, {4, 320, 2}, {4, 600, 3},
				{10, 799, 1}, {10, 800, 2}, {10, 1500, 3}};
		int[] keys = {0, R.string.score_stage_01_key, 0, 0, R.string.score_stage_04_key, 0, 0, 0, 0, 0, R.string.score_stage_10_key};
		int[] rows = {0, R.id._layout_average_stage_01, 0, 0, R.id._layout_average_stage_04, 0, 0, 0, 0, 0, R.id._layout_average_stage_10};
		saveProgress(10);
		for (int[] c : cases) {
			// For two stars: "**" + "." = "**.".
			String expected = "***".substring(0, c[2]) + "...".substring(c[2]);
			score(keys[c[0]], c[1]);
			MapActivity map = start(MapActivity.class, new Intent());
			assertEquals("stage " + c[0] + " score " + c[1], expected, stars((ViewGroup) map.findViewById(rows[c[0]])));

			DialogActivity result = start(DialogActivity.class, new Intent()
					.putExtra("isWin", true).putExtra("stage", c[0]).putExtra("score", c[1]));
			// The result shows its stars only after a delay; they are checked after two seconds.
			idle(2000);
			ViewGroup shown = (ViewGroup) result.findViewById(R.id._layout_average);
			assertEquals(View.VISIBLE, shown.getVisibility());
			assertEquals("stage " + c[0] + " score " + c[1], expected, stars(shown));
		}
	}
}
