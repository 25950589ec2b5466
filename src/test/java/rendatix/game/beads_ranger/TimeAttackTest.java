/*
 * Plays the time-attack stage, stage 0, with its clock ticks sent to a stopped looper, so time
 * moves only when tick() runs the clock task. The tests check the timer text after ticks and
 * moves, the end of time and the result buttons. They also check that the clock's Timer is
 * cancelled while the stage is away and replaced after the pause menu.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import rendatix.game.beads_ranger.activity.DialogActivity;
import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.activity.MainActivity;
import rendatix.game.beads_ranger.activity.MapActivity;

/** Time attack, and its clock while the screen is left and resumed. */
public class TimeAttackTest extends AppTestBase {

	private MainActivity startTimeAttack() {
		openMap(1);
		MainActivity game = playStage(0);
		holdClock(game);
		return game;
	}

	@Test
	public void clockRecipesAndStrikesThenTheScoreGoesToTheLeaderboard() throws Exception {
		MainActivity game = startTimeAttack();
		queue(game, RED, RED, RED, UNIQUE, UNIQUE, UNIQUE, BLACK, BLUE, PINK, YELLOW, BLACK, BLUE);
		assertEquals(View.VISIBLE, game.findViewById(R.id._timer).getVisibility());
		assertEquals(View.GONE, game.findViewById(R.id._layout_energy_heart).getVisibility());

		tick(game, 1);
		// The clock starts at three minutes, and each tick takes one second.
		assertEquals("02:59", text(game, R.id._timer));
		for (int i = 0; i < 3; i++) play(game);
		// Three REDs make a recipe (02:59 → 03:04); the three uniques after them take it to 03:34.
		assertEquals("03:04", text(game, R.id._timer));
		for (int i = 0; i < 3; i++) play(game);
		assertEquals("03:34", text(game, R.id._timer));
		for (int i = 0; i < 3; i++) play(game);
		assertEquals("03:34", text(game, R.id._timer));
		play(game);
		// The tenth move takes three seconds off: 03:34 → 03:31.
		assertEquals("03:31", text(game, R.id._timer));
		assertEquals("1,220", text(game, R.id._score));

		tick(game, 60);
		assertEquals("02:31", text(game, R.id._timer));
		// 60 ticks take one minute; 151 more use up the 02:31 left.
		tick(game, 151);
		assertEquals("00:00", text(game, R.id._timer));
		idle(6000);
		Intent over = next(DialogActivity.class);
		assertTrue(over.getBooleanExtra("isEmptyHpOur_timeAttack", false));

		DialogActivity result = start(DialogActivity.class, over);
		assertEquals(View.VISIBLE, result.findViewById(R.id._layout_button_result).getVisibility());
		// Tapping score goes back through the stage and the title to the map. The best score then
		// appears in the first log line under the Dashboard tag.
		tap(result, R.id._score);
		main.newIntent(next(MainActivity.class));
		intro.newIntent(next(IntroActivity.class));
		start(MapActivity.class, next(MapActivity.class));
		String board = ShadowLog.getLogsForTag("Dashboard").get(0).msg;
		assertEquals("leaderboard 1164707: best 1220", board);
	}

	@Test
	public void resultOffersMainAndRetry() throws Exception {
		MainActivity game = startTimeAttack();
		tick(game, 180);
		idle(6000);
		Intent over = next(DialogActivity.class);
		tap(start(DialogActivity.class, over), R.id._retry);
		main.newIntent(next(MainActivity.class));
		assertEquals("0", text(game, R.id._score));
		assertEquals(false, game.isFinishing());

		tap(start(DialogActivity.class, over), R.id._intro);
		main.newIntent(next(MainActivity.class));
		assertTrue(game.isFinishing());
		intro.newIntent(next(IntroActivity.class));
	}

	@Test
	public void clockStopsWhileAwayAndGoesOnAfterThePauseMenu() {
		MainActivity game = startTimeAttack();
		idle(1000);
		Timer running = ReflectionHelpers.getField(game, "timer");
		main.pause().stop();
		try {
			// A cancelled java.util.Timer throws IllegalStateException on schedule, which shows
			// that the stage cancelled its clock when stopped.
			running.schedule(new TimerTask() { public void run() { } }, 0);
			fail("the clock still runs while the stage is away");
		} catch (IllegalStateException stopped) {
		}

		main.restart().start().resume();
		DialogActivity menu = start(DialogActivity.class, next(DialogActivity.class));
		main.pause();
		idle(1000);
		// While the pause menu is up, the stage keeps the cancelled Timer; it gets a new one only
		// after continue and resume.
		assertTrue(ReflectionHelpers.getField(game, "timer") == running);
		tap(menu, R.id._continue);
		main.resume();
		idle(200);
		assertNotSame(running, ReflectionHelpers.getField(game, "timer"));
	}
}
