/*
 * Shows the world map of stage icons, reveals the stages up to the highest unlocked one stored in
 * preferences, draws a row of one to three stars under each stage that has a stored score, and
 * launches MainActivity with the chosen stage number. onCreate binds the views and sizes the
 * caption from the screen metrics. onResume loads scores and progress, reveals icons and passes
 * the icon of the unlocked stage to setEffectStage. setEffectStage places every icon in dip for
 * the screen class and, after an optional delay, enlarges and relabels one icon, storing its id as
 * the caption's tag. onClick uses that tag for a two-tap flow, and the shared isRunning flag drops
 * taps while a highlight or a launch is pending.
 */
package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.DisplayUnitUtil;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.PreferencesUtil;
import rendatix.game.beads_ranger.util.RecycleUtil;
import rendatix.game.beads_ranger.util.SoundEffectUtil;
import rendatix.game.beads_ranger.util.StringUtil;

import com.openfeint.api.ui.Dashboard;

/** マップ */
public class MapActivity extends Activity implements View.OnClickListener {
	/**
	 * Root of the screen; besides its assignment in onCreate it is read only by onDestroy, which
	 * hands the whole view tree to RecycleUtil.
	 */
	private FrameLayout layout;

	/**
	 * Rows that setAverage fills with three star images; onResume makes a row visible only when
	 * its stage is unlocked and its stored score is above zero.
	 */
	private LinearLayout layout_average_stage_01, layout_average_stage_02, layout_average_stage_03, layout_average_stage_04, layout_average_stage_05
			, layout_average_stage_06, layout_average_stage_07, layout_average_stage_08, layout_average_stage_09, layout_average_stage_10;

	/**
	 * Stage icons looked up from the map layout; setEffectStage gives each one a background and an
	 * absolute position, and their view ids are what onClick and the highlight runnable switch on.
	 */
	private ImageView stage_timeAttack, stage_01, stage_02, stage_03, stage_04, stage_05, stage_06, stage_07, stage_08, stage_09, stage_10;
	/**
	 * Star images from the most recent setAverage call; each call replaces these references with
	 * new views, so earlier rows are held only by their own LinearLayout.
	 */
	private ImageView average_01, average_02, average_03;

	/**
	 * Screen metrics read once in onCreate; density and pixel size pick the caption size, the star
	 * size and the map coordinate set.
	 */
	private DisplayMetrics displayMetrics;

	/**
	 * Resting and highlighted top-left corners of each icon, in dip; every branch of
	 * setEffectStage assigns all of them, so after any call they match the current screen class.
	 */
	private float x_stage_timeAttack, x_zoom_stage_timeAttack;
	private float x_stage_01, x_zoom_stage_01;
	private float x_stage_02, x_zoom_stage_02;
	private float x_stage_03, x_zoom_stage_03;
	private float x_stage_04, x_zoom_stage_04;
	private float x_stage_05, x_zoom_stage_05;
	private float x_stage_06, x_zoom_stage_06;
	private float x_stage_07, x_zoom_stage_07;
	private float x_stage_08, x_zoom_stage_08;
	private float x_stage_09, x_zoom_stage_09;
	private float x_stage_10, x_zoom_stage_10;

	/**
	 * Vertical counterparts of the x fields, set in the same branch of setEffectStage and
	 * converted to pixels the same way.
	 */
	private float y_stage_timeAttack, y_zoom_stage_timeAttack;
	private float y_stage_01, y_zoom_stage_01;
	private float y_stage_02, y_zoom_stage_02;
	private float y_stage_03, y_zoom_stage_03;
	private float y_stage_04, y_zoom_stage_04;
	private float y_stage_05, y_zoom_stage_05;
	private float y_stage_06, y_zoom_stage_06;
	private float y_stage_07, y_zoom_stage_07;
	private float y_stage_08, y_zoom_stage_08;
	private float y_stage_09, y_zoom_stage_09;
	private float y_stage_10, y_zoom_stage_10;

	/**
	 * Icon size at rest and when highlighted, in dip; the highlighted size is larger by twice the
	 * position offset, so a stage icon keeps its centre when it grows.
	 */
	private float width_stage, height_stage, width_zoom_stage, height_zoom_stage;

	/**
	 * temp_clearStage is the highest unlocked stage read from preferences; the average_stage
	 * fields hold the stored score of each stage, where 0 means no score and keeps the star row
	 * hidden.
	 */
	private int temp_clearStage, average_stage_01, average_stage_02, average_stage_03, average_stage_04, average_stage_05
			, average_stage_06, average_stage_07, average_stage_08, average_stage_09, average_stage_10;

	/**
	 * Click gate: while true, onClick ignores taps. It is set during the post-win unlock sequence
	 * and during a launch, and cleared by the highlight runnable, by the selection path of onClick
	 * or three seconds after a launch.
	 */
	private boolean isRunning;
	/**
	 * Caption above the map; its tag holds the view id of the highlighted icon, which onClick
	 * compares with the tapped icon.
	 */
	private TextView name_stage;
	/**
	 * Progress spinner shown while a stage is being launched and hidden again in onDestroy.
	 */
	private ProgressBar indicator;
	
	/**
	 * Binds views, measures the screen and sizes the caption; the progress-dependent work is left
	 * to onResume, so it is redone each time the map returns to the front.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// All findViewById calls below depend on this layout being set first; before it they would
		// return null.
		setContentView(R.layout.map);

		// Clicks start enabled; setEffectStage may disable them again from onResume when the map
		// was opened after a win.
		isRunning = false;

		//==============================================================

		layout = (FrameLayout) findViewById(R.id._layout);

		stage_timeAttack = (ImageView) findViewById(R.id._map_stage_timeAttack);
		stage_01 = (ImageView) findViewById(R.id._map_stage_01);
		stage_02 = (ImageView) findViewById(R.id._map_stage_02);
		stage_03 = (ImageView) findViewById(R.id._map_stage_03);
		stage_04 = (ImageView) findViewById(R.id._map_stage_04);
		stage_05 = (ImageView) findViewById(R.id._map_stage_05);
		stage_06 = (ImageView) findViewById(R.id._map_stage_06);
		stage_07 = (ImageView) findViewById(R.id._map_stage_07);
		stage_08 = (ImageView) findViewById(R.id._map_stage_08);
		stage_09 = (ImageView) findViewById(R.id._map_stage_09);
		stage_10 = (ImageView) findViewById(R.id._map_stage_10);

		layout_average_stage_01 = (LinearLayout) findViewById(R.id._layout_average_stage_01);
		layout_average_stage_02 = (LinearLayout) findViewById(R.id._layout_average_stage_02);
		layout_average_stage_03 = (LinearLayout) findViewById(R.id._layout_average_stage_03);
		layout_average_stage_04 = (LinearLayout) findViewById(R.id._layout_average_stage_04);
		layout_average_stage_05 = (LinearLayout) findViewById(R.id._layout_average_stage_05);
		layout_average_stage_06 = (LinearLayout) findViewById(R.id._layout_average_stage_06);
		layout_average_stage_07 = (LinearLayout) findViewById(R.id._layout_average_stage_07);
		layout_average_stage_08 = (LinearLayout) findViewById(R.id._layout_average_stage_08);
		layout_average_stage_09 = (LinearLayout) findViewById(R.id._layout_average_stage_09);
		layout_average_stage_10 = (LinearLayout) findViewById(R.id._layout_average_stage_10);

		//==============================================================

		displayMetrics = new DisplayMetrics();
		// Fills displayMetrics with the display's density and pixel size; setAverage and
		// setEffectStage read these fields, and onResume, which calls both, always runs after
		// onCreate.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		LogUtil.debug("displayMetrics.densityDpi", displayMetrics.densityDpi);
		LogUtil.debug("displayMetrics.widthPixels", displayMetrics.widthPixels);
		LogUtil.debug("displayMetrics.heightPixels", displayMetrics.heightPixels);

		name_stage = (TextView) findViewById(R.id._name_stage);
		name_stage.setTextColor(Color.WHITE);
		StringUtil.setTypeface(name_stage);

		// Caption size by screen class: 160 dpi and 320 dpi screens at least 1280 px wide get 35
		// sp, other screens at least 800 px wide 25 sp, 480 to 799 px 17 sp, narrower ones 25 sp.
		// An 854 px wide screen at 240 dpi fails both 1280 tests and gets 25 sp. The 1280 tests
		// come first because those screens also pass the 800 test.
		if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
			// The sp value is turned into pixels by DisplayUnitUtil and set with COMPLEX_UNIT_PX,
			// so TextView does not scale it a second time.
			name_stage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
		} else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
			name_stage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
		} else if (800 <= displayMetrics.widthPixels) {
			name_stage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));
		} else if (480 <= displayMetrics.widthPixels) {
			name_stage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 17));
		} else {
			name_stage.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));
		}

		//==============================================================

		indicator = (ProgressBar) findViewById(R.id._indicator);
		
		//==============================================================

		/**
		 * HISCOREから遷移時のみ
		 */
		if (getIntent().getBooleanExtra("isGoScore", false)) {
			// The flag is read from the launching intent with false as default, so a plain launch
			// of the map does not open the leaderboard.
			Dashboard.openLeaderboard(Constant.OPENFEINT_LEADERBOARD_ID);
		}
	}

	/**
	 * Rebuilds the progress-dependent parts of the map each time it comes to the front: sound and
	 * music, star rows, revealed icons and the highlighted stage.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// The sound-effect helper is built on a worker thread, off the UI thread; until it exists,
		// each playback site checks for null and stays silent.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The null check keeps a helper built earlier by another screen or an earlier
				// resume; only a resume that finds none builds one.
				if (null == MyApplication.soundEffectUtil) {
					MyApplication.soundEffectUtil = new SoundEffectUtil(MapActivity.this.getApplicationContext());
				}
			}
		}).start();
		// Music is started under the name MapActivity, the same name onPause passes to pauseBGM.
		MyApplication.startBGM(getApplicationContext(), "MapActivity");

		//==============================================================

		// 平均スコアを取得
		average_stage_01 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_01_key, 0);
		// A missing key reads as 0, which the switch below treats as no score, so that stage's
		// star row stays hidden.
		average_stage_02 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_02_key, 0);
		average_stage_03 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_03_key, 0);
		average_stage_04 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_04_key, 0);
		average_stage_05 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_05_key, 0);
		average_stage_06 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_06_key, 0);
		average_stage_07 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_07_key, 0);
		average_stage_08 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_08_key, 0);
		average_stage_09 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_09_key, 0);
		average_stage_10 = PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_10_key, 0);

		LogUtil.debug("average_stage_01", average_stage_01);
		
		// Highest unlocked stage; a missing key reads as 1, so a first run shows stage 1.
		temp_clearStage = PreferencesUtil.getInt(getApplicationContext(), R.string.clearStage_key, 1);

		LogUtil.debug("temp_clearStage", temp_clearStage);

		// ステージコマを表示
		switch (temp_clearStage) {
			// Cases fall through with no break until case 1, so a value N reveals icon N and every
			// lower icon. For example 3 enters at case 3, shows stages 3, 2 and 1 with their star
			// rows, and stops at the break. A value outside 1 to 10 matches no case and this
			// switch reveals nothing.
			case 10:
				stage_10.setVisibility(View.VISIBLE);
				// A row is drawn only for a positive score; setAverage replaces the row's
				// children, so resuming again does not stack extra stars.
				if (average_stage_10 > 0) {
					setAverage(10, average_stage_10, layout_average_stage_10);
					layout_average_stage_10.setVisibility(View.VISIBLE);
				}

			case 9:
				stage_09.setVisibility(View.VISIBLE);
				if (average_stage_09 > 0) {
					setAverage(9, average_stage_09, layout_average_stage_09);
					layout_average_stage_09.setVisibility(View.VISIBLE);
				}

			case 8:
				stage_08.setVisibility(View.VISIBLE);
				if (average_stage_08 > 0) {
					setAverage(8, average_stage_08, layout_average_stage_08);
					layout_average_stage_08.setVisibility(View.VISIBLE);
				}

			case 7:
				stage_07.setVisibility(View.VISIBLE);
				if (average_stage_07 > 0) {
					setAverage(7, average_stage_07, layout_average_stage_07);
					layout_average_stage_07.setVisibility(View.VISIBLE);
				}

			case 6:
				stage_06.setVisibility(View.VISIBLE);
				if (average_stage_06 > 0) {
					setAverage(6, average_stage_06, layout_average_stage_06);
					layout_average_stage_06.setVisibility(View.VISIBLE);
				}

			case 5:
				stage_05.setVisibility(View.VISIBLE);
				if (average_stage_05 > 0) {
					setAverage(5, average_stage_05, layout_average_stage_05);
					layout_average_stage_05.setVisibility(View.VISIBLE);
				}

			case 4:
				stage_04.setVisibility(View.VISIBLE);
				if (average_stage_04 > 0) {
					setAverage(4, average_stage_04, layout_average_stage_04);
					layout_average_stage_04.setVisibility(View.VISIBLE);
				}

			case 3:
				stage_03.setVisibility(View.VISIBLE);
				if (average_stage_03 > 0) {
					setAverage(3, average_stage_03, layout_average_stage_03);
					layout_average_stage_03.setVisibility(View.VISIBLE);
				}

			case 2:
				stage_02.setVisibility(View.VISIBLE);
				if (average_stage_02 > 0) {
					setAverage(2, average_stage_02, layout_average_stage_02);
					layout_average_stage_02.setVisibility(View.VISIBLE);
				}

			case 1:
				stage_01.setVisibility(View.VISIBLE);
				if (average_stage_01 > 0) {
					setAverage(1, average_stage_01, layout_average_stage_01);
					layout_average_stage_01.setVisibility(View.VISIBLE);
				}

				// The only break in the switch; it ends the fall-through chain after stage 1.
				break;
		}

		// The time-attack icon is shown whatever the progress value.
		stage_timeAttack.setVisibility(View.VISIBLE);

		//==============================================================

		// 最新の解放ステージのコマを演出
		if (1 == (temp_clearStage)) {
			// Only the newest unlocked stage is highlighted; a progress value outside 1 to 10
			// passes no icon to setEffectStage.
			setEffectStage(stage_01);

		} else if (2 == (temp_clearStage)) {
			setEffectStage(stage_02);

		} else if (3 == (temp_clearStage)) {
			setEffectStage(stage_03);

		} else if (4 == (temp_clearStage)) {
			setEffectStage(stage_04);

		} else if (5 == (temp_clearStage)) {
			setEffectStage(stage_05);

		} else if (6 == (temp_clearStage)) {
			setEffectStage(stage_06);

		} else if (7 == (temp_clearStage)) {
			setEffectStage(stage_07);

		} else if (8 == (temp_clearStage)) {
			setEffectStage(stage_08);

		} else if (9 == (temp_clearStage)) {
			setEffectStage(stage_09);

		} else if (10 == (temp_clearStage)) {
			setEffectStage(stage_10);
		}
	}

	/** 平均スコアの星を設定 */
	private void setAverage(int stage, int score, LinearLayout layout) {
		// Turns a score into one, two or three stars and rebuilds the given row with three square
		// images. Stars start at 1 and rise to 3 when the score reaches the stage's 3-star
		// threshold, otherwise to 2 when it reaches the 2-star threshold; both tests use <=, so a
		// score equal to a threshold earns it. A stage number outside 1 to 10 keeps one star.
		int average_star = 1;

		// ステージNo别にスコア判定
		if (1 == stage) {
			// The 3-star test comes first, so a score meeting both thresholds gets three stars
			// rather than two.
			if (Constant.AVERAGE_3STAR_STAGE_01 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_01 <= score) {
				average_star = 2;
			}

		} else if (2 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_02 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_02 <= score) {
				average_star = 2;
			}

		} else if (3 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_03 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_03 <= score) {
				average_star = 2;
			}

		} else if (4 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_04 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_04 <= score) {
				average_star = 2;
			}

		} else if (5 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_05 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_05 <= score) {
				average_star = 2;
			}

		} else if (6 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_06 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_06 <= score) {
				average_star = 2;
			}

		} else if (7 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_07 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_07 <= score) {
				average_star = 2;
			}

		} else if (8 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_08 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_08 <= score) {
				average_star = 2;
			}

		} else if (9 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_09 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_09 <= score) {
				average_star = 2;
			}

		} else if (10 == stage) {
			if (Constant.AVERAGE_3STAR_STAGE_10 <= score) {
				average_star = 3;

			} else if (Constant.AVERAGE_2STAR_STAGE_10 <= score) {
				average_star = 2;
			}
		}

		//==============================================================

		float width_star;

		// Star edge in dip: 30 on 160 dpi screens at least 1280 px wide, 15 on every other screen.
		// At 160 dpi 30 dip is 30 px, and at 320 dpi 15 dip is also 30 px, so both large-screen
		// classes draw stars of the same pixel size.
		if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
			width_star = 30;
		} else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
			width_star = 15;
		} else if (800 <= displayMetrics.widthPixels) {
			width_star = 15;
		} else {
			width_star = 15;
		}

		// New views are built on every call; width and height get the same value, so each star is
		// square.
		average_01 = new ImageView(getApplicationContext());
		average_01.setLayoutParams(new LinearLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star)));

		average_02 = new ImageView(getApplicationContext());
		average_02.setLayoutParams(new LinearLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star)));

		average_03 = new ImageView(getApplicationContext());
		average_03.setLayoutParams(new LinearLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_star)));

		// Filled stars come first and empty ones after, e.g. two stars gives fill, fill, empty.
		if (3 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_fill);

		} else if (2 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);

		} else if (1 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_empty);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);
		}

		//==============================================================

		if (3 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_fill);

		} else if (2 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);

		} else if (1 == average_star) {
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_empty);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);
		}

		 // Here layout is the parameter, which hides the FrameLayout field, so only this star row
		 // is cleared. Clearing before adding leaves exactly three stars after any number of calls
		 // for the same stage.
		 layout.removeAllViews();
		 layout.addView(average_01);
		 layout.addView(average_02);
		 layout.addView(average_03);
	}

	/** コマ演出 */
	private void setEffectStage(final View stage) {
		// Lays out all icons at rest for the current screen class, then after a delay highlights
		// the given view with its caption text, _on image and enlarged bounds. The delay is 0 for
		// a normal selection and Constant.DELAY_MOVEMENT_ACTIVITY on the call that consumes the
		// isWin extra, so the unlock sound and the highlight are posted with the same delay.
		int delay_movement_activity = 0;

		// 前ステージクリアから遷移時のみ
		if (getIntent().getBooleanExtra("isWin", false)) {
			// Blocks clicks until the delayed highlight runnable clears the flag.
			isRunning = true;

			// The unlock sound waits as long as the highlight; any exception from playback is
			// caught and ignored.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (null != MyApplication.soundEffectUtil) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.world_stage_open);
						} catch (Exception e) {
						}
					}
				}
			}, Constant.DELAY_MOVEMENT_ACTIVITY);

			// Removing the extra makes the win sequence run once: later calls from onClick or a
			// later onResume read isWin as false and highlight with no delay.
			getIntent().removeExtra("isWin");

			delay_movement_activity = Constant.DELAY_MOVEMENT_ACTIVITY;
		}

		//==============================================================

		if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
			// Set for 160 dpi screens at least 1280 px wide; unlike the 320 dpi sets it has no
			// height test. At 160 dpi one dip is one pixel, so these are also pixel positions,
			// roughly double the 320 dpi ones, e.g. stage 01 at (110, 130) against (55, 70).
			x_stage_timeAttack = 990.0f;
            y_stage_timeAttack = 520.0f;

            x_stage_01 = 110.0f;
            y_stage_01 = 130.0f;

            x_stage_02 = 320.0f;
            y_stage_02 = 100.0f;

            x_stage_03 = 450.0f;
            y_stage_03 = 60.0f;

            x_stage_04 = 260.0f;
            y_stage_04 = 220.0f;

            x_stage_05 = 390.0f;
            y_stage_05 = 460.0f;

            x_stage_06 = 660.0f;
            y_stage_06 = 160.0f;

            x_stage_07 = 840.0f;
            y_stage_07 = 200.0f;

            x_stage_08 = 1060.0f;
            y_stage_08 = 130.0f;

            x_stage_09 = 620.0f;
            y_stage_09 = 350.0f;

            x_stage_10 = 900.0f;
            y_stage_10 = 380.0f;

            // Highlight offset: the zoomed icon moves up and left by 10 and grows by 20, twice the
            // offset, so its centre stays put. Stage 01 at rest is (110, 130) with size 80, centre
            // (150, 170); zoomed it is (100, 120) with size 100, the same centre.
            float temp_x_zoom_difference = 10.0f;
            float temp_y_zoom_difference = 10.0f;

            x_zoom_stage_timeAttack = x_stage_timeAttack - temp_x_zoom_difference;
            y_zoom_stage_timeAttack = y_stage_timeAttack - temp_y_zoom_difference;

            x_zoom_stage_01 = x_stage_01 - temp_x_zoom_difference;
            y_zoom_stage_01 = y_stage_01 - temp_y_zoom_difference;

            x_zoom_stage_02 = x_stage_02 - temp_x_zoom_difference;
            y_zoom_stage_02 = y_stage_02 - temp_y_zoom_difference;

            x_zoom_stage_03 = x_stage_03 - temp_x_zoom_difference;
            y_zoom_stage_03 = y_stage_03 - temp_y_zoom_difference;

            x_zoom_stage_04 = x_stage_04 - temp_x_zoom_difference;
            y_zoom_stage_04 = y_stage_04 - temp_y_zoom_difference;

            x_zoom_stage_05 = x_stage_05 - temp_x_zoom_difference;
            y_zoom_stage_05 = y_stage_05 - temp_y_zoom_difference;

            x_zoom_stage_06 = x_stage_06 - temp_x_zoom_difference;
            y_zoom_stage_06 = y_stage_06 - temp_y_zoom_difference;

            x_zoom_stage_07 = x_stage_07 - temp_x_zoom_difference;
            y_zoom_stage_07 = y_stage_07 - temp_y_zoom_difference;

            x_zoom_stage_08 = x_stage_08 - temp_x_zoom_difference;
            y_zoom_stage_08 = y_stage_08 - temp_y_zoom_difference;

            x_zoom_stage_09 = x_stage_09 - temp_x_zoom_difference;
            y_zoom_stage_09 = y_stage_09 - temp_y_zoom_difference;

            x_zoom_stage_10 = x_stage_10 - temp_x_zoom_difference;
            y_zoom_stage_10 = y_stage_10 - temp_y_zoom_difference;

			// Base icon size; the time-attack icon is drawn one and a half times as large, 120 dip
			// at rest and 150 when highlighted.
			width_stage = 80.0f;
			height_stage = 80.0f;

			width_zoom_stage = width_stage + 20.0f;
			height_zoom_stage = height_stage + 20.0f;

		} else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels && 800 <= displayMetrics.heightPixels) {
			// 320 dpi screens at least 1280 x 800 px. This test must come before the 720 px one,
			// since such screens also pass that test.
			x_stage_timeAttack = 495.0f;
            y_stage_timeAttack = 285.0f;

            x_stage_01 = 55.0f;
            y_stage_01 = 70.0f;

			x_stage_02 = 160.0f;
            y_stage_02 = 50.0f;

            x_stage_03 = 225.0f;
            y_stage_03 = 35.0f;

            x_stage_04 = 130.0f;
            y_stage_04 = 125.0f;

            x_stage_05 = 195.0f;
            y_stage_05 = 255.0f;

            x_stage_06 = 330.0f;
            y_stage_06 = 80.0f;

            x_stage_07 = 420.0f;
            y_stage_07 = 100.0f;

            x_stage_08 = 530.0f;
            y_stage_08 = 70.0f;

            x_stage_09 = 310.0f;
            y_stage_09 = 195.0f;

            x_stage_10 = 450.0f;
            y_stage_10 = 210.0f;

            // Half the 160 dpi offset: a 5 dip shift and 10 dip growth on a 40 dip icon, which
            // again keeps the centre, e.g. stage 01 from (55, 70) size 40 to (50, 65) size 50,
            // centre (75, 90) in both.
            float temp_x_zoom_difference = 5.0f;
            float temp_y_zoom_difference = 5.0f;

            x_zoom_stage_timeAttack = x_stage_timeAttack - temp_x_zoom_difference;
            y_zoom_stage_timeAttack = y_stage_timeAttack - temp_y_zoom_difference;

            x_zoom_stage_01 = x_stage_01 - temp_x_zoom_difference;
            y_zoom_stage_01 = y_stage_01 - temp_y_zoom_difference;

            x_zoom_stage_02 = x_stage_02 - temp_x_zoom_difference;
            y_zoom_stage_02 = y_stage_02 - temp_y_zoom_difference;

            x_zoom_stage_03 = x_stage_03 - temp_x_zoom_difference;
            y_zoom_stage_03 = y_stage_03 - temp_y_zoom_difference;

            x_zoom_stage_04 = x_stage_04 - temp_x_zoom_difference;
            y_zoom_stage_04 = y_stage_04 - temp_y_zoom_difference;

            x_zoom_stage_05 = x_stage_05 - temp_x_zoom_difference;
            y_zoom_stage_05 = y_stage_05 - temp_y_zoom_difference;

            x_zoom_stage_06 = x_stage_06 - temp_x_zoom_difference;
            y_zoom_stage_06 = y_stage_06 - temp_y_zoom_difference;

            x_zoom_stage_07 = x_stage_07 - temp_x_zoom_difference;
            y_zoom_stage_07 = y_stage_07 - temp_y_zoom_difference;

            x_zoom_stage_08 = x_stage_08 - temp_x_zoom_difference;
            y_zoom_stage_08 = y_stage_08 - temp_y_zoom_difference;

            x_zoom_stage_09 = x_stage_09 - temp_x_zoom_difference;
            y_zoom_stage_09 = y_stage_09 - temp_y_zoom_difference;

            x_zoom_stage_10 = x_stage_10 - temp_x_zoom_difference;
            y_zoom_stage_10 = y_stage_10 - temp_y_zoom_difference;

			width_stage = 40.0f;
			height_stage = 40.0f;

			width_zoom_stage = width_stage + 10.0f;
			height_zoom_stage = height_stage + 10.0f;

		} else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels && 720 <= displayMetrics.heightPixels) {
			// 320 dpi screens at least 1280 x 720 but under 800 px high; x positions equal the
			// previous set while several y positions are smaller, e.g. time attack at 260 instead
			// of 285.
			x_stage_timeAttack = 495.0f;
            y_stage_timeAttack = 260.0f;

            x_stage_01 = 55.0f;
            y_stage_01 = 65.0f;

			x_stage_02 = 160.0f;
            y_stage_02 = 50.0f;

            x_stage_03 = 225.0f;
            y_stage_03 = 30.0f;

            x_stage_04 = 130.0f;
            y_stage_04 = 110.0f;

            x_stage_05 = 195.0f;
            y_stage_05 = 230.0f;

            x_stage_06 = 330.0f;
            y_stage_06 = 80.0f;

            x_stage_07 = 420.0f;
            y_stage_07 = 100.0f;

            x_stage_08 = 530.0f;
            y_stage_08 = 65.0f;

            x_stage_09 = 310.0f;
            y_stage_09 = 175.0f;

            x_stage_10 = 450.0f;
            y_stage_10 = 190.0f;

            float temp_x_zoom_difference = 5.0f;
            float temp_y_zoom_difference = 5.0f;

            x_zoom_stage_timeAttack = x_stage_timeAttack - temp_x_zoom_difference;
            y_zoom_stage_timeAttack = y_stage_timeAttack - temp_y_zoom_difference;

            x_zoom_stage_01 = x_stage_01 - temp_x_zoom_difference;
            y_zoom_stage_01 = y_stage_01 - temp_y_zoom_difference;

            x_zoom_stage_02 = x_stage_02 - temp_x_zoom_difference;
            y_zoom_stage_02 = y_stage_02 - temp_y_zoom_difference;

            x_zoom_stage_03 = x_stage_03 - temp_x_zoom_difference;
            y_zoom_stage_03 = y_stage_03 - temp_y_zoom_difference;

            x_zoom_stage_04 = x_stage_04 - temp_x_zoom_difference;
            y_zoom_stage_04 = y_stage_04 - temp_y_zoom_difference;

            x_zoom_stage_05 = x_stage_05 - temp_x_zoom_difference;
            y_zoom_stage_05 = y_stage_05 - temp_y_zoom_difference;

            x_zoom_stage_06 = x_stage_06 - temp_x_zoom_difference;
            y_zoom_stage_06 = y_stage_06 - temp_y_zoom_difference;

            x_zoom_stage_07 = x_stage_07 - temp_x_zoom_difference;
            y_zoom_stage_07 = y_stage_07 - temp_y_zoom_difference;

            x_zoom_stage_08 = x_stage_08 - temp_x_zoom_difference;
            y_zoom_stage_08 = y_stage_08 - temp_y_zoom_difference;

            x_zoom_stage_09 = x_stage_09 - temp_x_zoom_difference;
            y_zoom_stage_09 = y_stage_09 - temp_y_zoom_difference;

            x_zoom_stage_10 = x_stage_10 - temp_x_zoom_difference;
            y_zoom_stage_10 = y_stage_10 - temp_y_zoom_difference;

            width_stage = 40.0f;
			height_stage = 40.0f;

			width_zoom_stage = width_stage + 10.0f;
			height_zoom_stage = height_stage + 10.0f;

		} else if (800 <= displayMetrics.widthPixels) {
			// Every other screen at least 800 px wide, including 320 dpi screens 1280 px wide but
			// under 720 px high, which fail both earlier tests.
			x_stage_timeAttack = 410.0f;
            y_stage_timeAttack = 230.0f;

            x_stage_01 = 45.0f;
            y_stage_01 = 55.0f;

            x_stage_02 = 130.0f;
            y_stage_02 = 40.0f;

            x_stage_03 = 185.0f;
            y_stage_03 = 25.0f;

            x_stage_04 = 100.0f;
            y_stage_04 = 100.0f;

            x_stage_05 = 155.0f;
            y_stage_05 = 200.0f;

            x_stage_06 = 270.0f;
            y_stage_06 = 70.0f;

            x_stage_07 = 350.0f;
            y_stage_07 = 90.0f;

            x_stage_08 = 430.0f;
            y_stage_08 = 55.0f;

            x_stage_09 = 260.0f;
            y_stage_09 = 155.0f;

            x_stage_10 = 370.0f;
            y_stage_10 = 170.0f;

            float temp_x_zoom_difference = 5.0f;
            float temp_y_zoom_difference = 5.0f;

            x_zoom_stage_timeAttack = x_stage_timeAttack - temp_x_zoom_difference;
            y_zoom_stage_timeAttack = y_stage_timeAttack - temp_y_zoom_difference;

            x_zoom_stage_01 = x_stage_01 - temp_x_zoom_difference;
            y_zoom_stage_01 = y_stage_01 - temp_y_zoom_difference;

            x_zoom_stage_02 = x_stage_02 - temp_x_zoom_difference;
            y_zoom_stage_02 = y_stage_02 - temp_y_zoom_difference;

            x_zoom_stage_03 = x_stage_03 - temp_x_zoom_difference;
            y_zoom_stage_03 = y_stage_03 - temp_y_zoom_difference;

            x_zoom_stage_04 = x_stage_04 - temp_x_zoom_difference;
            y_zoom_stage_04 = y_stage_04 - temp_y_zoom_difference;

            x_zoom_stage_05 = x_stage_05 - temp_x_zoom_difference;
            y_zoom_stage_05 = y_stage_05 - temp_y_zoom_difference;

            x_zoom_stage_06 = x_stage_06 - temp_x_zoom_difference;
            y_zoom_stage_06 = y_stage_06 - temp_y_zoom_difference;

            x_zoom_stage_07 = x_stage_07 - temp_x_zoom_difference;
            y_zoom_stage_07 = y_stage_07 - temp_y_zoom_difference;

            x_zoom_stage_08 = x_stage_08 - temp_x_zoom_difference;
            y_zoom_stage_08 = y_stage_08 - temp_y_zoom_difference;

            x_zoom_stage_09 = x_stage_09 - temp_x_zoom_difference;
            y_zoom_stage_09 = y_stage_09 - temp_y_zoom_difference;

            x_zoom_stage_10 = x_stage_10 - temp_x_zoom_difference;
            y_zoom_stage_10 = y_stage_10 - temp_y_zoom_difference;

			width_stage = 40.0f;
			height_stage = 40.0f;

			width_zoom_stage = width_stage + 10.0f;
			height_zoom_stage = height_stage + 10.0f;

		} else {
			// Screens under 800 px wide get exactly the same values as the 800 px branch.
			x_stage_timeAttack = 410.0f;
            y_stage_timeAttack = 230.0f;

            x_stage_01 = 45.0f;
            y_stage_01 = 55.0f;

            x_stage_02 = 130.0f;
            y_stage_02 = 40.0f;

            x_stage_03 = 185.0f;
            y_stage_03 = 25.0f;

            x_stage_04 = 100.0f;
            y_stage_04 = 100.0f;

            x_stage_05 = 155.0f;
            y_stage_05 = 200.0f;

            x_stage_06 = 270.0f;
            y_stage_06 = 70.0f;

            x_stage_07 = 350.0f;
            y_stage_07 = 90.0f;

            x_stage_08 = 430.0f;
            y_stage_08 = 55.0f;

            x_stage_09 = 260.0f;
            y_stage_09 = 155.0f;

            x_stage_10 = 370.0f;
            y_stage_10 = 170.0f;

            float temp_x_zoom_difference = 5.0f;
            float temp_y_zoom_difference = 5.0f;

            x_zoom_stage_timeAttack = x_stage_timeAttack - temp_x_zoom_difference;
            y_zoom_stage_timeAttack = y_stage_timeAttack - temp_y_zoom_difference;

            x_zoom_stage_01 = x_stage_01 - temp_x_zoom_difference;
            y_zoom_stage_01 = y_stage_01 - temp_y_zoom_difference;

            x_zoom_stage_02 = x_stage_02 - temp_x_zoom_difference;
            y_zoom_stage_02 = y_stage_02 - temp_y_zoom_difference;

            x_zoom_stage_03 = x_stage_03 - temp_x_zoom_difference;
            y_zoom_stage_03 = y_stage_03 - temp_y_zoom_difference;

            x_zoom_stage_04 = x_stage_04 - temp_x_zoom_difference;
            y_zoom_stage_04 = y_stage_04 - temp_y_zoom_difference;

            x_zoom_stage_05 = x_stage_05 - temp_x_zoom_difference;
            y_zoom_stage_05 = y_stage_05 - temp_y_zoom_difference;

            x_zoom_stage_06 = x_stage_06 - temp_x_zoom_difference;
            y_zoom_stage_06 = y_stage_06 - temp_y_zoom_difference;

            x_zoom_stage_07 = x_stage_07 - temp_x_zoom_difference;
            y_zoom_stage_07 = y_stage_07 - temp_y_zoom_difference;

            x_zoom_stage_08 = x_stage_08 - temp_x_zoom_difference;
            y_zoom_stage_08 = y_stage_08 - temp_y_zoom_difference;

            x_zoom_stage_09 = x_stage_09 - temp_x_zoom_difference;
            y_zoom_stage_09 = y_stage_09 - temp_y_zoom_difference;

            x_zoom_stage_10 = x_stage_10 - temp_x_zoom_difference;
            y_zoom_stage_10 = y_stage_10 - temp_y_zoom_difference;

			width_stage = 40.0f;
			height_stage = 40.0f;

			width_zoom_stage = width_stage + 10.0f;
			height_zoom_stage = height_stage + 10.0f;
		}

		// Each call resets all eleven icons to their normal image and resting box; this is what
		// removes the highlight from the previously selected icon before the runnable below
		// highlights the new one.
		stage_timeAttack.setBackgroundResource(R.drawable.map_monster_00);
		// AbsoluteLayout.LayoutParams takes width, height, x and y in pixels, so each dip value
		// goes through getPixelFromDip; the time-attack size is base plus half, e.g. 40 + 20 = 60
		// dip.
		stage_timeAttack.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage + (width_stage / 2)), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage + (height_stage / 2)), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_timeAttack), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_timeAttack)));

		stage_01.setBackgroundResource(R.drawable.map_monster_01);
		stage_01.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_01), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_01)));

		stage_02.setBackgroundResource(R.drawable.map_monster_02);
		stage_02.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_02), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_02)));

		stage_03.setBackgroundResource(R.drawable.map_monster_03);
		stage_03.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_03), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_03)));

		stage_04.setBackgroundResource(R.drawable.map_monster_04);
		stage_04.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_04), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_04)));

		stage_05.setBackgroundResource(R.drawable.map_monster_05);
		stage_05.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_05), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_05)));

		stage_06.setBackgroundResource(R.drawable.map_monster_06);
		stage_06.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_06), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_06)));

		stage_07.setBackgroundResource(R.drawable.map_monster_07);
		stage_07.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_07), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_07)));

		stage_08.setBackgroundResource(R.drawable.map_monster_08);
		stage_08.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_08), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_08)));

		stage_09.setBackgroundResource(R.drawable.map_monster_09);
		stage_09.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_09), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_09)));

		stage_10.setBackgroundResource(R.drawable.map_monster_10);
		stage_10.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_stage_10), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_stage_10)));

		// コマ演出
		new Handler().postDelayed(new Runnable() {
			// Runs on the UI thread after the delay; the switch picks the caption text, the _on
			// image and the zoomed bounds from the view's id.
			public void run() {

				switch (stage.getId()) {

					case R.id._map_stage_timeAttack:
						name_stage.setText("TIME ATTACK");

						stage.setBackgroundResource(R.drawable.map_monster_00_on);

						// Time attack uses one and a half times the zoomed size, e.g. 50 + 25 = 75
						// dip on most screens, with the same offset as the stage icons.
						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage + (width_zoom_stage / 2)), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage + (height_zoom_stage / 2)), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_timeAttack), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_timeAttack)));
				break;

					case R.id._map_stage_01:
						name_stage.setText("STAGE 01");

						stage.setBackgroundResource(R.drawable.map_monster_01_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_01), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_01)));
				break;

					case R.id._map_stage_02:
						name_stage.setText("STAGE 02");

						stage.setBackgroundResource(R.drawable.map_monster_02_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_02), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_02)));
				break;

					case R.id._map_stage_03:
						name_stage.setText("STAGE 03");

						stage.setBackgroundResource(R.drawable.map_monster_03_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_03), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_03)));
				break;

					case R.id._map_stage_04:
						name_stage.setText("STAGE 04");

						stage.setBackgroundResource(R.drawable.map_monster_04_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_04), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_04)));
				break;

					case R.id._map_stage_05:
						name_stage.setText("STAGE 05");

						stage.setBackgroundResource(R.drawable.map_monster_05_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_05), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_05)));
				break;

					case R.id._map_stage_06:
						name_stage.setText("STAGE 06");

						stage.setBackgroundResource(R.drawable.map_monster_06_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_06), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_06)));
				break;

					case R.id._map_stage_07:
						name_stage.setText("STAGE 07");

						stage.setBackgroundResource(R.drawable.map_monster_07_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_07), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_07)));
				break;

					case R.id._map_stage_08:
						name_stage.setText("STAGE 08");

						stage.setBackgroundResource(R.drawable.map_monster_08_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_08), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_08)));
				break;

					case R.id._map_stage_09:
						name_stage.setText("STAGE 09");

						stage.setBackgroundResource(R.drawable.map_monster_09_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_09), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_09)));
				break;

					case R.id._map_stage_10:
						name_stage.setText("STAGE 10");

						stage.setBackgroundResource(R.drawable.map_monster_10_on);

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_10), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_10)));
				break;

					default:
						// An id not listed above falls back to stage 01's image, caption and
						// zoomed position, applied to the view that was passed in.
						stage.setBackgroundResource(R.drawable.map_monster_01_on);

						name_stage.setText("STAGE 01");

						stage.setLayoutParams(new AbsoluteLayout.LayoutParams(DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_zoom_stage), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_zoom_stage_01), DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_zoom_stage_01)));
				break;
				}

				// Stores the highlighted id as an Integer tag; onClick compares its text with the
				// tapped id to tell a first tap from a confirming second tap.
				name_stage.setTag(stage.getId());

				// Re-enables clicks, ending any block set by the win sequence or by onClick.
				isRunning = false;
			}
		}, delay_movement_activity);
	}

	/**
	 * Two-tap selection: the first tap on an icon highlights it, a second tap on the highlighted
	 * icon starts its stage in MainActivity. Taps that arrive while isRunning is true are dropped
	 * with no effect.
	 */
	@Override
	public void onClick(View view) {
		if (!isRunning) {
			int stageNo;

			// Set before any other work, so a tap during this call's highlight or launch is
			// ignored.
			isRunning = true;

			// Maps the tapped view to the stage number passed to MainActivity: 1 to 10 for the
			// stage icons, 0 for time attack and 1 for any other view.
			switch (view.getId()) {
				case R.id._map_stage_01:
					stageNo = 1;
					break;

				case R.id._map_stage_02:
					stageNo = 2;
					break;

				case R.id._map_stage_03:
					stageNo = 3;
					break;

				case R.id._map_stage_04:
					stageNo = 4;
					break;

				case R.id._map_stage_05:
					stageNo = 5;
					break;

				case R.id._map_stage_06:
					stageNo = 6;
					break;

				case R.id._map_stage_07:
					stageNo = 7;
					break;

				case R.id._map_stage_08:
					stageNo = 8;
					break;

				case R.id._map_stage_09:
					stageNo = 9;
					break;

				case R.id._map_stage_10:
					stageNo = 10;
					break;

				case R.id._map_stage_timeAttack:
					stageNo = 0;
					break;

				default:
					stageNo = 1;
					break;
			}

			// Compares the tapped id, turned into text by StringUtil, with the text of the
			// caption's tag, the id of the icon highlighted last. A mismatch means a new
			// selection; a match means the player tapped the highlighted stage again to start it.
			if (!StringUtil.nullTrimToString(view.getId()).equals(name_stage.getTag().toString())) {

				// ステージ選択
				setEffectStage(view);

				// Clicks are re-enabled at once here rather than waiting for the highlight
				// runnable.
				isRunning = false;

				// ステージ選択音
				if (null != MyApplication.soundEffectUtil) {
					// A missing helper, not yet built by onResume's worker thread, just means no
					// sound; playback exceptions are caught and ignored.
					try {
						MyApplication.soundEffectUtil.playSound_effect(R.raw.world_stage_click);
					} catch (Exception e) {
					}
				}

			} else {
				// Shows the spinner while MainActivity is being started.
				indicator.setVisibility(View.VISIBLE);
				
				// Set in MyApplication before this activity leaves, as onBackPressed also does.
				MyApplication.isUserLeaveHint = true;

				// ステージ開始音
				if (null != MyApplication.soundEffectUtil) {
					try {
						MyApplication.soundEffectUtil.playSound_effect(R.raw.button_worldmap);
					} catch (Exception e) {
					}
				}

				LogUtil.debug("stageNo", stageNo);

				// CLEAR_TOP with SINGLE_TOP delivers the intent to a MainActivity already in the
				// task, closing the activities above it, instead of stacking a new instance; the
				// map then finishes itself.
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// stageNo carries 1 to 10 for a stage icon and 0 for the time-attack icon.
				intent.putExtra("stageNo", stageNo);
				startActivity(intent);
				finish();
				// Replaces the default transition with the fade pair; the platform applies it only
				// when called right after startActivity or finish, as here.
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);

				// Clears the click gate after 3 × 1000 = 3000 ms; until then further taps on the
				// map are ignored.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isRunning = false;
					}
				}, 3 * 1000);
			}
		}
	}

	/**
	 * Back closes the map with the same fade transition and the same isUserLeaveHint flag as
	 * starting a stage, without calling the default back handling.
	 */
	@Override
	public void onBackPressed() {
		MyApplication.isUserLeaveHint = true;
		finish();
		overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
	}

	/**
	 * Pauses the music started in onResume under the same MapActivity name, so the two calls pair
	 * on every pause and resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		MyApplication.pauseBGM(getApplicationContext(), "MapActivity");
	}

	@Override
	protected void onDestroy() {
		// Hands the whole view tree to RecycleUtil, then asks the VM for a garbage collection;
		// System.gc is only a request and may do nothing.
		RecycleUtil.recycleView(layout, true);
		System.gc();
		
		// Hides the spinner that the launch path of onClick made visible.
		indicator.setVisibility(View.GONE);

		super.onDestroy();
	}
}
