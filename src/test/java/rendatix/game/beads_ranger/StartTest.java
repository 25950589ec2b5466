/*
 * Opens the title from the launcher intent and checks the application class and the title image,
 * for both the default and the Korean locale. It also checks that continue shows only once a clear
 * stage is saved, and that the title music plays.
 */
package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.common.MyApplication;

/** The launcher opens the title screen. */
public class StartTest extends AppTestBase {

	@Test
	public void launcherOpensTheTitleScreenWithItsMusic() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		IntroActivity title = openTitle();

		assertEquals(R.drawable.intro_title_en, shownRes(title.findViewById(R.id._title)));
		// No clear stage is saved yet, so only new game shows.
		assertEquals(View.GONE, title.findViewById(R.id._continue).getVisibility());
		assertEquals(View.VISIBLE, title.findViewById(R.id._ngame).getVisibility());
		assertTrue(MyApplication.bgm.isPlaying());
	}

	@Test
	public void continueShowsWithSavedProgress() {
		saveProgress(2);
		assertEquals(View.VISIBLE, openTitle().findViewById(R.id._continue).getVisibility());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanDeviceGetsTheKoreanTitle() {
		assertEquals(R.drawable.intro_title_ko, shownRes(openTitle().findViewById(R.id._title)));
	}
}
