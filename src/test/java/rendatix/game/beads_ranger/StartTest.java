package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.common.MyApplication;

public class StartTest extends AppTestBase {

	private IntroActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(IntroActivity.class.getName(), launcher.getComponent().getClassName());
		return start(IntroActivity.class, launcher);
	}

	@Test
	public void launcherOpensTheTitleScreenWithItsMusic() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		IntroActivity intro = launch();

		assertEquals(R.drawable.intro_title_en, shownRes(intro.findViewById(R.id._title)));
		assertEquals(View.GONE, intro.findViewById(R.id._continue).getVisibility());
		assertEquals(View.VISIBLE, intro.findViewById(R.id._ngame).getVisibility());
		assertTrue(MyApplication.bgm.isPlaying());
	}

	@Test
	public void continueShowsWithSavedProgress() {
		saveProgress(2);
		assertEquals(View.VISIBLE, launch().findViewById(R.id._continue).getVisibility());
	}

	@Test
	@Config(qualifiers = "ko")
	public void koreanDeviceGetsTheKoreanTitle() {
		assertEquals(R.drawable.intro_title_ko, shownRes(launch().findViewById(R.id._title)));
	}
}
