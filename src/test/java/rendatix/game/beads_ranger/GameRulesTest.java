/*
 * Checks the scoring and turn rules of a stage by playing the real stage screen. Each test unlocks
 * every stage, starts one from the map and puts fixed beads in its queue. It then taps slots and
 * reads the HP texts, or the intent the stage sends at its end. Some tests set the monster's or
 * the rangers' HP fields by reflection, so that a single move decides the game.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import rendatix.game.beads_ranger.activity.DialogActivity;
import rendatix.game.beads_ranger.activity.MainActivity;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.PreferencesUtil;

/** The rules a stage rests on. */
public class GameRulesTest extends AppTestBase {

	/**
	 * Saving clear stage 10 unlocks every stage, so any stage number can be tapped on the map; the
	 * queue is replaced after the stage has started.
	 */
	private MainActivity stage(int stageNo, int... beads) {
		openMap(10);
		MainActivity game = playStage(stageNo);
		queue(game, beads);
		return game;
	}

	/**
	 * Each tap gets six seconds of looper time, the same wait play() uses, so the move has played
	 * out before the next tap.
	 */
	private static void move(MainActivity game, int slot, int times) {
		for (int i = 0; i < times; i++) {
			tap(game, slot);
			idle(6000);
		}
	}

	@Test
	public void aRecipeNeedsThreeAlikeAndScoresTwentyOrAHundredForUnique() {
		MainActivity game = stage(1, RED, RED, BLUE, RED, RED, RED, UNIQUE, UNIQUE, UNIQUE, BLACK);
		// RED, RED, then BLUE on the left is no recipe: the HP stays 300 and the left slot starts
		// over with BLUE.
		move(game, R.id._slot_left, 3);
		assertEquals("300", text(game, R.id._hpEnemy));
		assertEquals(BLUE, shownRes(game.findViewById(R.id._slot_leftItem01)));
		// Three REDs on the right take 20 (300 → 280); the three uniques after them take 100 (280
		// → 180).
		move(game, R.id._slot_right, 3);
		assertEquals("280", text(game, R.id._hpEnemy));
		move(game, R.id._slot_right, 3);
		assertEquals("180", text(game, R.id._hpEnemy));
	}

	@Test
	public void theMonsterStrikesAfterTenNineEightOrSevenBeadsByStage() {
		// Each pair is a stage number and its beads per strike. The HP holds through count − 1
		// skips and changes on the last one; stage 4, for example, holds for 8 skips and changes
		// on the 9th.
		int[][] stages = {{1, 10}, {3, 10}, {4, 9}, {6, 9}, {7, 7}, {8, 8}, {9, 8}, {10, 7}};
		for (int[] s : stages) {
			MainActivity game = stage(s[0], mix(30, 0));
			String hp = text(game, R.id._hpOur);
			move(game, R.id._slot_skip, s[1] - 1);
			assertEquals("stage " + s[0], hp, text(game, R.id._hpOur));
			move(game, R.id._slot_skip, 1);
			assertNotEquals("stage " + s[0], hp, text(game, R.id._hpOur));
		}
	}

	@Test
	public void aSkippedUniqueBeadSendsAnyOfTheFiveRangers() {
		int[] rangers = {R.id._movement_attack_skip_beads_ranger_black, R.id._movement_attack_skip_beads_ranger_blue,
				R.id._movement_attack_skip_beads_ranger_pink, R.id._movement_attack_skip_beads_ranger_red,
				R.id._movement_attack_skip_beads_ranger_yellow};
		int[] uniques = new int[100];
		Arrays.fill(uniques, UNIQUE);
		MainActivity game = stage(1, uniques);
		Set<Integer> sent = new HashSet<Integer>();
		// Skips up to 80 uniques, stopping once all five ranger views have been seen visible.
		for (int i = 0; i < 80 && sent.size() < rangers.length; i++) sent.addAll(shownDuring(game, R.id._slot_skip, false, rangers));
		assertEquals(rangers.length, sent.size());
	}

	@Test
	public void lossChecksComeBeforeTheWin() {
		MainActivity game = stage(1, mix(30, 0));
		// Nine skips leave the tenth to bring stage 1's strike. With the monster at 1 HP and the
		// rangers at 83, the result reports empty HP and no win.
		move(game, R.id._slot_skip, 9);
		ReflectionHelpers.setField(game, "temp_hpMonster", 1);
		ReflectionHelpers.setField(game, "temp_hpBeadsRanger", 83);
		move(game, R.id._slot_skip, 1);
		Intent end = next(DialogActivity.class);
		assertTrue(end.getBooleanExtra("isEmptyHpOur", false));
		assertFalse(end.getBooleanExtra("isWin", false));

		game = stage(1, BLACK);
		ReflectionHelpers.setField(game, "temp_hpMonster", 1);
		move(game, R.id._slot_skip, 1);
		end = next(DialogActivity.class);
		assertTrue(end.getBooleanExtra("isEmptyCountTotalBeads", false));
		assertFalse(end.getBooleanExtra("isWin", false));
		assertEquals(10, PreferencesUtil.getInt(game, R.string.clearStage_key, 0));
	}

	@Test
	public void aWinKeepsTheBestScoreAndNeverLowersTheStageRecord() {
		int[] nineUnique = {UNIQUE, UNIQUE, UNIQUE, UNIQUE, UNIQUE, UNIQUE, UNIQUE, UNIQUE, UNIQUE, BLACK};
		MainActivity game = stage(1, nineUnique);
		MyApplication.editor.putInt(key(R.string.score_stage_01_key), 1001).commit();
		// Nine uniques make three recipes of 100, which empty the monster's 300 HP before the
		// tenth bead. The saved 1001 is kept, and clear stage stays at 10.
		move(game, R.id._slot_left, 9);
		assertTrue(next(DialogActivity.class).getBooleanExtra("isWin", false));
		assertEquals(1001, PreferencesUtil.getInt(game, R.string.score_stage_01_key, 0));
		assertEquals(10, PreferencesUtil.getInt(game, R.string.clearStage_key, 0));

		game = stage(1, nineUnique);
		MyApplication.editor.putInt(key(R.string.score_stage_01_key), 999).commit();
		move(game, R.id._slot_left, 9);
		assertEquals(1000, PreferencesUtil.getInt(game, R.string.score_stage_01_key, 0));
	}
}
