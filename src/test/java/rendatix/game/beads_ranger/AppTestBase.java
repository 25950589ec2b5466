package rendatix.game.beads_ranger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import rendatix.game.beads_ranger.common.MyApplication;

/** Plays the device's part for every test: the two music tracks exist, and no player is left from a test before. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void deviceHasMusic() {
		for (int id : new int[] {R.raw.bgm_title, R.raw.bgm_ingame}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://rendatix.game.beads_ranger/" + id),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		MyApplication.bgm = null;
		MyApplication.bgm_game = null;
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The intent that the activity sent last. */
	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static int shownRes(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	protected static void saveProgress(int clearStage) {
		MyApplication.editor.putInt(RuntimeEnvironment.getApplication().getString(R.string.clearStage_key), clearStage).commit();
	}
}
