/*
 * Taps each title button and follows where it leads. The test starts each dialog or help screen
 * from the intent that was sent, then hands the answer back to the title through newIntent. New
 * game asks for confirmation only when progress is saved, and a yes wipes that progress before the
 * help offer. Help pages through six texts, score logs a leaderboard call, and back asks before
 * closing the app.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import rendatix.game.beads_ranger.activity.DialogActivity;
import rendatix.game.beads_ranger.activity.HelpActivity;
import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.activity.MapActivity;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.PreferencesUtil;

/** What the title screen offers: continue, new game, help, leaderboard and exit. */
public class TitleScreenTest extends AppTestBase {

	@Test
	public void continueOpensTheMap() {
		saveProgress(2);
		tap(openTitle(), R.id._continue);
		MapActivity map = start(MapActivity.class, next(MapActivity.class));
		assertEquals(View.VISIBLE, map.findViewById(R.id._map_stage_02).getVisibility());
	}

	@Test
	public void newGameWithProgressClearsItThenOffersHelpAndYesShowsIt() {
		saveProgress(3);
		MyApplication.editor.putInt(key(R.string.score_stage_01_key), 500).commit();
		IntroActivity title = openTitle();
		tap(title, R.id._ngame);

		DialogActivity confirm = start(DialogActivity.class, next(DialogActivity.class));
		assertEquals(key(R.string.ngame_message), text(confirm, R.id._message));
		tap(confirm, R.id._yes);
		// Yes wipes the progress: clear stage and the stage-1 score both read back 0.
		assertEquals(0, PreferencesUtil.getInt(title, R.string.clearStage_key, 0));
		assertEquals(0, PreferencesUtil.getInt(title, R.string.score_stage_01_key, 0));

		// The confirm answer goes back to the title, which then opens the help offer.
		intro.newIntent(next(IntroActivity.class));
		DialogActivity offer = start(DialogActivity.class, next(DialogActivity.class));
		assertEquals(key(R.string.help_message), text(offer, R.id._message));
		tap(offer, R.id._yes);
		intro.newIntent(next(IntroActivity.class));
		// Help opened from a new game carries isNgame, and its last page then leads on to the map.
		assertTrue(next(HelpActivity.class).getBooleanExtra("isNgame", false));
	}

	@Test
	public void firstPlayOffersHelpAtOnceAndNoGoesToTheMap() {
		tap(openTitle(), R.id._ngame);
		DialogActivity offer = start(DialogActivity.class, next(DialogActivity.class));
		assertEquals(key(R.string.help_message), text(offer, R.id._message));
		// With no saved progress, the help offer comes at once, and no opens the map straight from
		// the dialog.
		tap(offer, R.id._no);
		next(MapActivity.class);
		assertTrue(offer.isFinishing());
	}

	@Test
	public void newGameWithProgressAndNoKeepsIt() {
		saveProgress(3);
		tap(openTitle(), R.id._ngame);
		DialogActivity confirm = start(DialogActivity.class, next(DialogActivity.class));
		tap(confirm, R.id._no);
		assertTrue(confirm.isFinishing());
		assertNull(startedOrNull());
		// No closes the dialog, starts nothing and keeps clear stage at 3.
		assertEquals(3, PreferencesUtil.getInt(confirm, R.string.clearStage_key, 0));
	}

	@Test
	public void helpPagesThroughAndFromANewGameEndsOnTheMap() {
		tap(openTitle(), R.id._ngame);
		tap(start(DialogActivity.class, next(DialogActivity.class)), R.id._yes);
		intro.newIntent(next(IntroActivity.class));
		HelpActivity help = start(HelpActivity.class, next(HelpActivity.class));
		assertEquals(key(R.string.help_text_01), text(help, R.id._help_text));
		// Five taps go from page 1 to page 6; the next tap finishes help.
		for (int i = 0; i < 5; i++) tapPage(help);
		assertEquals(key(R.string.help_text_06), text(help, R.id._help_text));
		assertFalse(help.isFinishing());
		tapPage(help);
		assertTrue(help.isFinishing());
		intro.newIntent(next(IntroActivity.class));
		next(MapActivity.class);
	}

	@Test
	public void helpFromTheTitleJustCloses() {
		tap(openTitle(), R.id._help);
		HelpActivity help = start(HelpActivity.class, next(HelpActivity.class));
		// From the title's help button, six taps go through the six pages and close help without
		// opening anything.
		tapPage(help);
		assertEquals(key(R.string.help_text_02), text(help, R.id._help_text));
		for (int i = 0; i < 5; i++) tapPage(help);
		assertTrue(help.isFinishing());
		assertNull(startedOrNull());
	}

	/** A tap anywhere on the page. */
	private static void tapPage(HelpActivity help) {
		// The content view's first child is the page's root; performClick returns true only when
		// that view has a click listener.
		assertTrue(((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0).performClick());
	}

	@Test
	public void scoreOpensTheLeaderboard() {
		tap(openTitle(), R.id._score);
		assertTrue(ShadowLog.getLogsForTag("Dashboard").get(0).msg.contains("leaderboard 1164707"));
	}

	@Test
	public void backAsksAndYesClosesTheAppAndItsMusic() {
		IntroActivity title = openTitle();
		assertTrue(MyApplication.bgm.isPlaying());
		title.onBackPressed();
		DialogActivity ask = start(DialogActivity.class, next(DialogActivity.class));
		assertEquals(key(R.string.finish_message), text(ask, R.id._message));
		tap(ask, R.id._yes);
		intro.newIntent(next(IntroActivity.class));
		assertTrue(title.isFinishing());
		// The yes answer reaches the title, which finishes and leaves the shared bgm player null.
		assertNull(MyApplication.bgm);
	}

	@Test
	public void backAndNoStaysOnTheTitle() {
		IntroActivity title = openTitle();
		title.onBackPressed();
		DialogActivity ask = start(DialogActivity.class, next(DialogActivity.class));
		tap(ask, R.id._no);
		assertTrue(ask.isFinishing());
		assertFalse(title.isFinishing());
		assertNull(startedOrNull());
	}
}
