/*
 * Plays stage 1 to a win and to a loss, checks the ranger and monster frame animations, and drives
 * the pause menu and a return to the stage. The test starts each dialog from the intent the stage
 * sent. The dialog's answer goes first to the stage controller and then to the title controller
 * through newIntent, so the stage's reaction is checked before the title moves on.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import rendatix.game.beads_ranger.activity.DialogActivity;
import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.activity.MainActivity;
import rendatix.game.beads_ranger.activity.MapActivity;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.PreferencesUtil;

/** A story stage won and lost, its poses, the pause menu, and coming back to it. */
public class StoryStageTest extends AppTestBase {

	/** The result dialog's tap goes back through the stage and the title to the map. */
	private MapActivity leaveResult(DialogActivity result) {
		// The result tap sends an intent to the stage, which finishes. The title then receives an
		// intent and starts the map, which is built from that last intent.
		tap(result, R.id._result);
		main.newIntent(next(MainActivity.class));
		assertTrue(main.get().isFinishing());
		intro.newIntent(next(IntroActivity.class));
		return start(MapActivity.class, next(MapActivity.class));
	}

	@Test
	public void wonStageSavesScoreAndProgressShowsStarsAndTheMapOpensTheNextStage() {
		openMap(1);
		MainActivity game = playStage(1);
		// A thousand beads from a fixed seed, 80 of them unique; the uniques alone could make 26
		// recipes of 100 against the monster's 300 HP.
		queue(game, mix(1000, 80));
		assertEquals("300", text(game, R.id._hpEnemy));
		assertEquals("1,000", text(game, R.id._hpOur));

		Intent won = playToTheEnd(game);
		assertTrue(won.getBooleanExtra("isWin", false));
		int hp = won.getIntExtra("score", -1);
		// The score must fall below the starting 1,000, because a strike landed, and stay above
		// 150, stage 1's three-star mark.
		assertTrue("the monster struck: " + hp, hp > 150 && hp < 1000);
		assertEquals(hp, PreferencesUtil.getInt(game, R.string.score_stage_01_key, 0));
		assertEquals(2, PreferencesUtil.getInt(game, R.string.clearStage_key, 0));

		DialogActivity result = start(DialogActivity.class, won);
		assertEquals(R.drawable.dialog_win, shownRes(result.findViewById(R.id._result)));
		idle(2000);
		for (int id : new int[] {R.id._average_01, R.id._average_02, R.id._average_03}) {
			assertEquals(View.VISIBLE, result.findViewById(id).getVisibility());
			assertEquals(R.drawable.dialog_star_fill, shownRes(result.findViewById(id)));
		}

		MapActivity map = leaveResult(result);
		assertEquals(View.VISIBLE, map.findViewById(R.id._map_stage_02).getVisibility());
		// After 1300 ms the map has preselected the newly opened stage 2.
		idle(1300);
		assertEquals("STAGE 02", text(map, R.id._name_stage));
	}

	@Test
	public void skillRecipeAndStrikePosesPlayTheirFrameAnimations() {
		int[] poses = {R.id._movement_attack_skip_beads_ranger_black, R.id._movement_attack_skip_beads_ranger_blue,
				R.id._movement_attack_skip_beads_ranger_pink, R.id._movement_attack_skip_beads_ranger_red,
				R.id._movement_attack_skip_beads_ranger_yellow, R.id._movement_attack_recipe_beads_ranger_black,
				R.id._movement_attack_recipe_beads_ranger_blue, R.id._movement_attack_recipe_beads_ranger_pink,
				R.id._movement_attack_recipe_beads_ranger_red, R.id._movement_attack_recipe_beads_ranger_yellow,
				R.id._movement_defense_monster, R.id._movement_attack_monster};
		int[] colours = {BLACK, BLUE, PINK, RED, YELLOW};
		int[] beads = new int[21];
		// i / 4 % 5 gives four of each colour in turn and then one more BLACK: beads 0–3 are
		// BLACK, 4–7 BLUE, and so on.
		for (int i = 0; i < beads.length; i++) beads[i] = colours[i / 4 % 5];
		openMap(1);
		MainActivity game = playStage(1);
		queue(game, beads);
		Set<Integer> animated = new HashSet<Integer>();
		// In each group of four, the first bead is skipped and the next three go left to make a
		// recipe, so every colour is both skipped and made into a recipe.
		for (int i = 0; i < 20; i++) animated.addAll(shownDuring(game, i % 4 == 0 ? R.id._slot_skip : R.id._slot_left, true, poses));
		for (int pose : poses) assertTrue(game.getResources().getResourceEntryName(pose), animated.contains(pose));
	}

	@Test
	public void lostStageShowsTheLoseDialogThenTheMap() {
		openMap(1);
		MainActivity game = playStage(1);
		// Three different beads can make no recipe, so the stage ends when they run out, and clear
		// stage stays at 1.
		queue(game, BLACK, BLUE, PINK);
		Intent lost = playToTheEnd(game);
		assertTrue(lost.getBooleanExtra("isEmptyCountTotalBeads", false));
		assertEquals(1, PreferencesUtil.getInt(game, R.string.clearStage_key, 0));

		DialogActivity result = start(DialogActivity.class, lost);
		assertEquals(R.drawable.dialog_lose, shownRes(result.findViewById(R.id._result)));
		assertEquals(View.GONE, result.findViewById(R.id._layout_button_result).getVisibility());
		// With true as the default, the check fails unless the map's intent carries isWin set to
		// false.
		assertFalse(leaveResult(result).getIntent().getBooleanExtra("isWin", true));
	}

	@Test
	public void pauseMenuContinuesRetriesAndLeaves() {
		openMap(1);
		MainActivity game = playStage(1);
		idle(1000);
		play(game);
		assertEquals("999", text(game, R.id._countBeads));

		tap(game, R.id._menu);
		DialogActivity menu = start(DialogActivity.class, next(DialogActivity.class));
		tap(menu, R.id._continue);
		assertTrue(menu.isFinishing());

		game.onBackPressed();
		menu = start(DialogActivity.class, next(DialogActivity.class));
		menu.onBackPressed();
		assertTrue(menu.isFinishing());

		game.onBackPressed();
		// Retry comes back to the same stage instance, which restarts with 1,000 beads and 300 HP
		// instead of finishing.
		tap(start(DialogActivity.class, next(DialogActivity.class)), R.id._retry);
		main.newIntent(next(MainActivity.class));
		assertEquals("1,000", text(game, R.id._countBeads));
		assertEquals("300", text(game, R.id._hpEnemy));
		assertFalse(game.isFinishing());

		tap(game, R.id._menu);
		tap(start(DialogActivity.class, next(DialogActivity.class)), R.id._map);
		main.newIntent(next(MainActivity.class));
		assertTrue(game.isFinishing());
		intro.newIntent(next(IntroActivity.class));
		next(MapActivity.class);
	}

	@Test
	public void pauseMenuMainReturnsToTheTitle() {
		openMap(1);
		MainActivity game = playStage(1);
		game.onBackPressed();
		tap(start(DialogActivity.class, next(DialogActivity.class)), R.id._intro);
		main.newIntent(next(MainActivity.class));
		assertTrue(game.isFinishing());
		intro.newIntent(next(IntroActivity.class));
		// Going to the title starts nothing further and leaves the title open.
		assertNull(startedOrNull());
		assertFalse(intro.get().isFinishing());
	}

	@Test
	public void comingBackToAStageOpensThePauseMenu() {
		openMap(1);
		playStage(1);
		idle(1000);
		main.pause().stop();
		// Nothing starts while the stage is stopped. On coming back, the stage opens the dialog as
		// a pause menu, and the shared isViewMenu flag then reads false.
		assertNull(startedOrNull());
		main.restart().start().resume();
		assertTrue(next(DialogActivity.class).getBooleanExtra("isMenu", false));
		assertFalse(MyApplication.isViewMenu);
	}
}
