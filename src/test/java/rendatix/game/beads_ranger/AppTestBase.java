package rendatix.game.beads_ranger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import rendatix.game.beads_ranger.activity.IntroActivity;
import rendatix.game.beads_ranger.activity.MainActivity;
import rendatix.game.beads_ranger.activity.MapActivity;
import rendatix.game.beads_ranger.common.MyApplication;

/**
 * Plays the device's and the system's part: the music tracks exist, started activities are
 * created from the intents the app sends, and CLEAR_TOP | SINGLE_TOP intents reach the running
 * screen's onNewIntent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final int BLACK = R.drawable.main_beads_black, BLUE = R.drawable.main_beads_blue,
			PINK = R.drawable.main_beads_pink, RED = R.drawable.main_beads_red,
			YELLOW = R.drawable.main_beads_yellow, UNIQUE = R.drawable.main_beads_unique;

	protected ActivityController<IntroActivity> intro;
	protected ActivityController<MapActivity> map;
	protected ActivityController<MainActivity> main;

	@Before
	public void deviceHasMusic() {
		for (int id : new int[] {R.raw.bgm_title, R.raw.bgm_ingame}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://rendatix.game.beads_ranger/" + id),
					new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
		}
		MyApplication.bgm = null;
		MyApplication.bgm_game = null;
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next intent that the app started, checked to be for the given screen. */
	protected static Intent next(Class<? extends Activity> type) {
		Intent intent = startedOrNull();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The next intent that the app started, or null when it started none. */
	protected static Intent startedOrNull() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void tap(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		idle(0);
	}

	protected static int shownRes(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	protected static String text(Activity activity, int id) {
		View view = activity.findViewById(id);
		if (view instanceof TextSwitcher) {
			// Under Robolectric every other setText leaves the shown child empty and its text in the other one.
			TextSwitcher switcher = (TextSwitcher) view;
			view = switcher.getCurrentView();
			if (((TextView) view).length() == 0) view = switcher.getNextView();
		}
		return ((TextView) view).getText().toString();
	}

	protected static String key(int resId) {
		return RuntimeEnvironment.getApplication().getString(resId);
	}

	protected static void saveProgress(int clearStage) {
		MyApplication.editor.putInt(key(R.string.clearStage_key), clearStage).commit();
	}

	protected IntroActivity openTitle() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(IntroActivity.class.getName(), launcher.getComponent().getClassName());
		intro = Robolectric.buildActivity(IntroActivity.class, launcher).setup();
		return intro.get();
	}

	/** Title, then "continue" to the map, with the given stage unlocked. */
	protected MapActivity openMap(int clearStage) {
		saveProgress(clearStage);
		tap(openTitle(), R.id._continue);
		intro.pause().stop();
		map = Robolectric.buildActivity(MapActivity.class, next(MapActivity.class)).setup();
		return map.get();
	}

	/** From the map, taps the stage (0: time attack) until it starts, then plays its screen. */
	protected MainActivity playStage(int stageNo) {
		int id = stageNo == 0 ? R.id._map_stage_timeAttack : new int[] {0, R.id._map_stage_01, R.id._map_stage_02,
				R.id._map_stage_03, R.id._map_stage_04, R.id._map_stage_05, R.id._map_stage_06, R.id._map_stage_07,
				R.id._map_stage_08, R.id._map_stage_09, R.id._map_stage_10}[stageNo];
		tap(map.get(), id);
		Intent intent = startedOrNull();
		if (intent == null) {
			tap(map.get(), id);
			intent = next(MainActivity.class);
		}
		assertEquals(stageNo, intent.getIntExtra("stageNo", -1));
		map.pause().stop().destroy();
		main = Robolectric.buildActivity(MainActivity.class, intent).setup();
		return main.get();
	}

	/** Puts the chosen beads in the stage's queue, so that every run plays the same game. */
	protected static void queue(MainActivity game, int... beads) {
		List<String> list = ReflectionHelpers.getField(game, "slot_centerItem_list");
		list.clear();
		for (int bead : beads) list.add(String.valueOf(bead));
		idle(1000);
	}

	/** A fixed bead sequence with the game's own mix: unique beads, then the five colours. */
	protected static int[] mix(int count, int unique) {
		int[] colours = {BLACK, BLUE, PINK, RED, YELLOW};
		List<Integer> beads = new ArrayList<Integer>();
		Random random = new Random(7);
		for (int i = 0; i < count; i++) beads.add(i < unique ? UNIQUE : colours[random.nextInt(5)]);
		java.util.Collections.shuffle(beads, random);
		int[] result = new int[count];
		for (int i = 0; i < count; i++) result[i] = beads.get(i);
		return result;
	}

	/** One move as a player makes it: to the slot that is empty or holds the same beads, else skip. */
	protected static void play(MainActivity game) {
		int bead = shownRes(game.findViewById(R.id._slot_centerItem01));
		if (fits(game, bead, R.id._slot_leftItem01, R.id._slot_leftItem02)) tap(game, R.id._slot_left);
		else if (fits(game, bead, R.id._slot_rightItem01, R.id._slot_rightItem02)) tap(game, R.id._slot_right);
		else tap(game, R.id._slot_skip);
		idle(6000);
	}

	private static boolean fits(MainActivity game, int bead, int... slots) {
		for (int slot : slots) {
			View view = game.findViewById(slot);
			int shown = view.getBackground() == null ? -1 : shownRes(view);
			if (shown > 0 && shown != bead) return false;
		}
		return true;
	}

	/** Taps the slot, plays the move out and returns those views that showed, running a frame animation if asked. */
	protected static Set<Integer> shownDuring(MainActivity game, int slot, boolean animating, int... ids) {
		tap(game, slot);
		Set<Integer> shown = new HashSet<Integer>();
		for (int time = 0; time < 6000; time += 20) {
			idle(20);
			for (int id : ids) {
				View view = game.findViewById(id);
				if (view.getVisibility() == View.VISIBLE && (!animating || view.getBackground() instanceof AnimationDrawable
						&& ((AnimationDrawable) view.getBackground()).isRunning())) shown.add(id);
			}
		}
		return shown;
	}

	/** Plays until the result dialog is started, and returns its intent. */
	protected static Intent playToTheEnd(MainActivity game) {
		Intent result = null;
		for (int move = 0; result == null && move < 1000; move++) {
			play(game);
			result = startedOrNull();
		}
		return result;
	}

	/** Sends the clock's ticks to a looper that has stopped, so that only tick() moves it. */
	protected static void holdClock(MainActivity game) {
		HandlerThread thread = new HandlerThread("stopped clock");
		thread.start();
		Handler stopped = new Handler(thread.getLooper());
		thread.quit();
		ReflectionHelpers.setField(game, "handler", stopped);
	}

	/** Runs the activity's own clock task the given number of times. */
	protected static void tick(MainActivity game, int times) throws Exception {
		Handler stopped = ReflectionHelpers.getField(game, "handler");
		ReflectionHelpers.setField(game, "handler", new Handler(Looper.getMainLooper()));
		java.lang.reflect.Constructor<?> setTimer = Class.forName(MainActivity.class.getName() + "$SetTimer")
				.getDeclaredConstructor(MainActivity.class);
		setTimer.setAccessible(true);
		Runnable task = (Runnable) setTimer.newInstance(game);
		for (int i = 0; i < times; i++) {
			task.run();
			idle(0);
		}
		ReflectionHelpers.setField(game, "handler", stopped);
	}
}
