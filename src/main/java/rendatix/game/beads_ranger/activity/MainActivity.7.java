package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import rendatix.game.beads_ranger.R;

// ゲーム本体。ステージ進行・ビーズスロット・戦闘の状態管理をまとめて扱うメイン画面です。
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Each AnimationDrawable is the current background of the view with the matching name. It is
	 * re-read after every setBackgroundResource, so a value read before that call refers to the
	 * old drawable.
	 */
	private AnimationDrawable anim_movement_attack_monster;
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_black;
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_blue;
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_pink;
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_red;
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_yellow;
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_black;
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_blue;
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_pink;
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_red;
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_yellow;
	private AnimationDrawable anim_movement_dead_monster;
	private AnimationDrawable anim_movement_default_beadsRanger_black;
	private AnimationDrawable anim_movement_default_beadsRanger_blue;
	private AnimationDrawable anim_movement_default_beadsRanger_pink;
	private AnimationDrawable anim_movement_default_beadsRanger_red;
	private AnimationDrawable anim_movement_default_beadsRanger_yellow;
	private AnimationDrawable anim_movement_default_monster;
	private AnimationDrawable anim_movement_defense_monster;

	private AbsoluteLayout layout;

	private ImageView movement_attack_monster;
	private ImageView movement_attack_recipe_beadsRanger_black;
	private ImageView movement_attack_recipe_beadsRanger_blue;
	private ImageView movement_attack_recipe_beadsRanger_pink;
	private ImageView movement_attack_recipe_beadsRanger_red;
	private ImageView movement_attack_recipe_beadsRanger_yellow;
	private ImageView movement_attack_recipe_shot_beadsRanger_black;
	private ImageView movement_attack_recipe_shot_beadsRanger_blue;
	private ImageView movement_attack_recipe_shot_beadsRanger_pink;
	private ImageView movement_attack_recipe_shot_beadsRanger_red;
	private ImageView movement_attack_recipe_shot_beadsRanger_yellow;
	private ImageView movement_attack_scene_beadsRanger;
	private ImageView movement_attack_scene_beadsRanger_unique;
	private ImageView movement_attack_scene_beadsRanger_unique_01;
	private ImageView movement_attack_scene_beadsRanger_unique_02;
	private ImageView movement_attack_scene_beadsRanger_unique_03;
	private ImageView movement_attack_scene_beadsRanger_unique_04;
	private ImageView movement_attack_scene_beadsRanger_unique_05;
	private ImageView movement_attack_scene_monster;
	private ImageView movement_attack_skip_beadsRanger_black;
	private ImageView movement_attack_skip_beadsRanger_blue;
	private ImageView movement_attack_skip_beadsRanger_pink;
	private ImageView movement_attack_skip_beadsRanger_red;
	private ImageView movement_attack_skip_beadsRanger_yellow;
	private ImageView movement_dead_beadsRanger_black;
	private ImageView movement_dead_beadsRanger_blue;
	private ImageView movement_dead_beadsRanger_pink;
	private ImageView movement_dead_beadsRanger_red;
	private ImageView movement_dead_beadsRanger_yellow;
	private ImageView movement_dead_monster;
	private ImageView movement_default_beadsRanger_black;
	private ImageView movement_default_beadsRanger_blue;
	private ImageView movement_default_beadsRanger_pink;
	private ImageView movement_default_beadsRanger_red;
	private ImageView movement_default_beadsRanger_yellow;
	private ImageView movement_default_monster;
	private ImageView movement_defense_beadsRanger_black;
	private ImageView movement_defense_beadsRanger_blue;
	private ImageView movement_defense_beadsRanger_pink;
	private ImageView movement_defense_beadsRanger_red;
	private ImageView movement_defense_beadsRanger_yellow;
	private ImageView movement_defense_monster;

	/**
	 * The clickability of these three buttons is restored in setCharacter_init when flg is true.
	 */
	private ImageButton slot_centerItem;
	private ImageButton slot_leftItem;
	private ImageButton slot_rightItem;

	/**
	 * Stage number read by stage setup, which handles 0 to 10.
	 */
	private int temp_stage;

	/**
	 * Background id for the ranger attack scene. Applying 0 clears the background.
	 */
	private int temp_movement_attack_scene_beadsRanger = 0;

	/**
	 * Per-stage monster resource ids, filled by stage setup. They stay 0 until then, and the
	 * monster reset relies on them.
	 */
	private int temp_movement_default_monster = 0;

	private int temp_movement_defense_monster = 0;

	private int temp_movement_attack_monster = 0;

	/**
	 * Holds a plain drawable id, not an animation, for the monster attack scene.
	 */
	private int temp_movement_attack_scene_monster = 0;

	/**
	 * Cleared, together with re-enabling the slots, only when setCharacter_init runs with flg
	 * true.
	 */
	private boolean isRunning = false;

	/**
	 * When isWin is true, setCharacter_init skips both the ranger and monster resets. The loss
	 * flags block only the monster reset.
	 */
	private boolean isWin = false;
	private boolean isLose_hp = false;
	private boolean isLose_beads = false;
	private boolean isLose_time = false;

	/**
	 * Delays the ranger reset by time milliseconds. That is added to the 100 ms inside
	 * setCharacter_init and the further 100 ms before idle animations start. Example: time 500
	 * gives the reset at about 600 ms and idle motion at about 700 ms. No callbacks are removed
	 * here, so repeated calls all run, each when its own delay expires.
	 */
	private void setCharacter_init_beadsRanger(int time, final boolean flg) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setCharacter_init("BEADS_RANGER", flg);
			}
		}, time);
	}

	/**
	 * Same timing as the ranger wrapper, but for the monster: time plus 100 ms for the reset, then
	 * another 100 ms before the idle animation starts.
	 */
	private void setCharacter_init_monster(int time, final boolean flg) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setCharacter_init("MONSTER", flg);
			}
		}, time);
	}

	/**
	 * Resets character views after a fixed 100 ms, on the thread whose Looper this Handler binds
	 * to, so it must be called from a thread that has a Looper. target picks the branch:
	 * "BEADS_RANGER" resets the five rangers, "MONSTER" resets the monster, and the third accepted
	 * value loads the stage's monster resources and resets everyone. Any other target changes no
	 * views but still honours flg.
	 */
	private void setCharacter_init(final String target, final boolean flg) {

		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// Once isWin is true, nothing is reset for the rangers and their final pose stays
				// on screen.
				if ("BEADS_RANGER".equals(target) && !isWin) {

					// 初期化処理
					movement_defense_beadsRanger_black.setVisibility(View.GONE);
					movement_defense_beadsRanger_blue.setVisibility(View.GONE);
					movement_defense_beadsRanger_pink.setVisibility(View.GONE);
					movement_defense_beadsRanger_red.setVisibility(View.GONE);
					movement_defense_beadsRanger_yellow.setVisibility(View.GONE);

					movement_dead_beadsRanger_black.setVisibility(View.GONE);
					movement_dead_beadsRanger_blue.setVisibility(View.GONE);
					movement_dead_beadsRanger_pink.setVisibility(View.GONE);
					movement_dead_beadsRanger_red.setVisibility(View.GONE);
					movement_dead_beadsRanger_yellow.setVisibility(View.GONE);

					movement_attack_skip_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);

					// Each background is set before its getBackground call, so the field points at
					// the drawable actually on screen. Reading the field first would keep the
					// replaced drawable. Each of these resources must be an animation list, or the
					// cast fails.
					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black);
					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue);
					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink);
					movement_attack_skip_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
					movement_attack_skip_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);

					anim_movement_attack_skip_beadsRanger_black = (AnimationDrawable) movement_attack_skip_beadsRanger_black.getBackground();
					anim_movement_attack_skip_beadsRanger_blue = (AnimationDrawable) movement_attack_skip_beadsRanger_blue.getBackground();
					anim_movement_attack_skip_beadsRanger_pink = (AnimationDrawable) movement_attack_skip_beadsRanger_pink.getBackground();
					anim_movement_attack_skip_beadsRanger_red = (AnimationDrawable) movement_attack_skip_beadsRanger_red.getBackground();
					anim_movement_attack_skip_beadsRanger_yellow = (AnimationDrawable) movement_attack_skip_beadsRanger_yellow.getBackground();

					// ビーズレンジャー(黒)
					anim_movement_attack_skip_beadsRanger_black.stop();
					// ビーズレンジャー(青)
					anim_movement_attack_skip_beadsRanger_blue.stop();
					// ビーズレンジャー(桃)
					anim_movement_attack_skip_beadsRanger_pink.stop();
					// ビーズレンジャー(赤)
					anim_movement_attack_skip_beadsRanger_red.stop();
					// ビーズレンジャー(黄)
					anim_movement_attack_skip_beadsRanger_yellow.stop();

					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);

					movement_attack_recipe_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_black);
					movement_attack_recipe_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_blue);
					movement_attack_recipe_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_pink);
					movement_attack_recipe_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_red);
					movement_attack_recipe_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_yellow);

					anim_movement_attack_recipe_beadsRanger_black = (AnimationDrawable) movement_attack_recipe_beadsRanger_black.getBackground();
					anim_movement_attack_recipe_beadsRanger_blue = (AnimationDrawable) movement_attack_recipe_beadsRanger_blue.getBackground();
					anim_movement_attack_recipe_beadsRanger_pink = (AnimationDrawable) movement_attack_recipe_beadsRanger_pink.getBackground();
					anim_movement_attack_recipe_beadsRanger_red = (AnimationDrawable) movement_attack_recipe_beadsRanger_red.getBackground();
					anim_movement_attack_recipe_beadsRanger_yellow = (AnimationDrawable) movement_attack_recipe_beadsRanger_yellow.getBackground();

					// ビーズレンジャー(黒)
					anim_movement_attack_recipe_beadsRanger_black.stop();
					// clearAnimation removes a view animation from the shot view. This is separate
					// from stopping the frame animation on the recipe view above.
					movement_attack_recipe_shot_beadsRanger_black.clearAnimation();

					// ビーズレンジャー(青)
					anim_movement_attack_recipe_beadsRanger_blue.stop();
					movement_attack_recipe_shot_beadsRanger_blue.clearAnimation();

					// ビーズレンジャー(桃)
					anim_movement_attack_recipe_beadsRanger_pink.stop();
					movement_attack_recipe_shot_beadsRanger_pink.clearAnimation();

					// ビーズレンジャー(赤)
					anim_movement_attack_recipe_beadsRanger_red.stop();
					movement_attack_recipe_shot_beadsRanger_red.clearAnimation();

					// ビーズレンジャー(黄)
					anim_movement_attack_recipe_beadsRanger_yellow.stop();
					movement_attack_recipe_shot_beadsRanger_yellow.clearAnimation();

					movement_attack_scene_beadsRanger.setVisibility(View.GONE);

					movement_attack_scene_beadsRanger_unique_01.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_02.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_03.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_04.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_05.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique.setVisibility(View.GONE);

					// With the field still at its initial 0, this removes the scene background
					// instead of setting one.
					movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

					movement_attack_scene_beadsRanger.clearAnimation();
					movement_attack_scene_beadsRanger_unique_01.clearAnimation();
					movement_attack_scene_beadsRanger_unique_02.clearAnimation();
					movement_attack_scene_beadsRanger_unique_03.clearAnimation();
					movement_attack_scene_beadsRanger_unique_04.clearAnimation();
					movement_attack_scene_beadsRanger_unique_05.clearAnimation();
					movement_attack_scene_beadsRanger_unique.clearAnimation();

					// 非攻撃時アニメーション
					movement_default_beadsRanger_black.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_blue.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_pink.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_red.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_yellow.setVisibility(View.VISIBLE);

					movement_default_beadsRanger_black.setBackgroundResource(R.anim.main_movement_default_beads_ranger_black);
					movement_default_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_default_beads_ranger_blue);
					movement_default_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_default_beads_ranger_pink);
					movement_default_beadsRanger_red.setBackgroundResource(R.anim.main_movement_default_beads_ranger_red);
					movement_default_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_default_beads_ranger_yellow);

					anim_movement_default_beadsRanger_black = (AnimationDrawable) movement_default_beadsRanger_black.getBackground();
					anim_movement_default_beadsRanger_blue = (AnimationDrawable) movement_default_beadsRanger_blue.getBackground();
					anim_movement_default_beadsRanger_pink = (AnimationDrawable) movement_default_beadsRanger_pink.getBackground();
					anim_movement_default_beadsRanger_red = (AnimationDrawable) movement_default_beadsRanger_red.getBackground();
					anim_movement_default_beadsRanger_yellow = (AnimationDrawable) movement_default_beadsRanger_yellow.getBackground();

					// Idle animations start 100 ms after the backgrounds are swapped, not in the
					// same pass. The monster idle drawable started here is whatever the field
					// holds when this fires. A monster reset or stage setup must have assigned it
					// before then.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 少し遅らせてアニメーション開始

							// ビーズレンジャー(黒)
							anim_movement_default_beadsRanger_black.start();
							// ビーズレンジャー(青)
							anim_movement_default_beadsRanger_blue.start();
							// ビーズレンジャー(桃)
							anim_movement_default_beadsRanger_pink.start();
							// ビーズレンジャー(赤)
							anim_movement_default_beadsRanger_red.start();
							// ビーズレンジャー(黄)
							anim_movement_default_beadsRanger_yellow.start();
							// モンスター
							anim_movement_default_monster.start();
						}
					}, 100L);

				} else if ("MONSTER".equals(target) && !isWin) {

					// The target test repeats the outer one. The added condition is that no loss
					// flag is set: once isLose_beads, isLose_hp or isLose_time is true, the
					// monster keeps its current pose.
					if ("MONSTER".equals(target) &&
							!isLose_beads && !isLose_hp && !isLose_time) {

						movement_attack_monster.setVisibility(View.GONE);
						// Depends on stage setup having filled the temp_ ids. While one is still
						// 0, the background is cleared and getBackground returns null, so the stop
						// call below throws.
						movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);
						anim_movement_attack_monster = (AnimationDrawable) movement_attack_monster.getBackground();
						anim_movement_attack_monster.stop();

						movement_attack_scene_monster.setVisibility(View.GONE);
						movement_attack_scene_monster.setBackgroundResource(temp_movement_attack_scene_monster);
						movement_attack_scene_monster.clearAnimation();

						movement_defense_monster.setVisibility(View.GONE);
						movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
						anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
						anim_movement_defense_monster.stop();

						movement_dead_monster.setVisibility(View.GONE);
						// The dead animation is the same for every stage, unlike the other monster
						// resources chosen in the switch.
						movement_dead_monster.setBackgroundResource(R.anim.main_movement_dead_monster);
						anim_movement_dead_monster = (AnimationDrawable) movement_dead_monster.getBackground();
						anim_movement_dead_monster.stop();

						// 非攻撃時アニメーション
						movement_default_monster.setVisibility(View.VISIBLE);

						movement_default_monster.setBackgroundResource(temp_movement_default_monster);
						anim_movement_default_monster = (AnimationDrawable) movement_default_monster.getBackground();

						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// 少し遅らせてアニメーション開始
								anim_movement_default_monster.start();
							}
						}, 100L);

					}

				} else if ("".equals(target)) {
					//ステージ初期化
					switch (temp_stage) {
						// Valid stages are 0 to 10. Any other value matches no case, so the
						// resource ids from the previous setup stay in place, or stay 0 if no
						// setup has run yet.
						case 1:
							temp_movement_default_monster = R.anim.main_movement_default_monster_01;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_01;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_01;
							// The attack scene uses a plain drawable, not an animation list. It is
							// never cast to AnimationDrawable and is only cleared with
							// clearAnimation.
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_01;
							break;
						case 2:
							temp_movement_default_monster = R.anim.main_movement_default_monster_02;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_02;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_02;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_02;
							break;
						case 3:
							temp_movement_default_monster = R.anim.main_movement_default_monster_03;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_03;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_03;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_03;
							break;
						case 4:
							temp_movement_default_monster = R.anim.main_movement_default_monster_04;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_04;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_04;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_04;
							break;
						case 5:
							temp_movement_default_monster = R.anim.main_movement_default_monster_05;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_05;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_05;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_05;
							break;
						case 6:
							temp_movement_default_monster = R.anim.main_movement_default_monster_06;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_06;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_06;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_06;
							break;
						case 7:
							temp_movement_default_monster = R.anim.main_movement_default_monster_07;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_07;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_07;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_07;
							break;
						case 8:
							temp_movement_default_monster = R.anim.main_movement_default_monster_08;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_08;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_08;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_08;
							break;
						case 9:
							temp_movement_default_monster = R.anim.main_movement_default_monster_09;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_09;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_09;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_09;
							break;
						case 10:
							temp_movement_default_monster = R.anim.main_movement_default_monster_10;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_10;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_10;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_10;
							break;
						case 0:
							temp_movement_default_monster = R.anim.main_movement_default_monster_00;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_00;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_00;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_00;
							break;
					}

					// 初期化処理
					movement_defense_beadsRanger_black.setVisibility(View.GONE);
					movement_defense_beadsRanger_blue.setVisibility(View.GONE);
					movement_defense_beadsRanger_pink.setVisibility(View.GONE);
					movement_defense_beadsRanger_red.setVisibility(View.GONE);
					movement_defense_beadsRanger_yellow.setVisibility(View.GONE);

					movement_dead_beadsRanger_black.setVisibility(View.GONE);
					movement_dead_beadsRanger_blue.setVisibility(View.GONE);
					movement_dead_beadsRanger_pink.setVisibility(View.GONE);
					movement_dead_beadsRanger_red.setVisibility(View.GONE);
					movement_dead_beadsRanger_yellow.setVisibility(View.GONE);

					movement_attack_skip_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);

					movement_attack_monster.setVisibility(View.GONE);

					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black);
					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue);
					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink);
					movement_attack_skip_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
					movement_attack_skip_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);

					// The monster attack background follows the stage chosen in the switch, so the
					// switch must run before this line.
					movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);

					anim_movement_attack_skip_beadsRanger_black = (AnimationDrawable) movement_attack_skip_beadsRanger_black.getBackground();
					anim_movement_attack_skip_beadsRanger_blue = (AnimationDrawable) movement_attack_skip_beadsRanger_blue.getBackground();
					anim_movement_attack_skip_beadsRanger_pink = (AnimationDrawable) movement_attack_skip_beadsRanger_pink.getBackground();
					anim_movement_attack_skip_beadsRanger_red = (AnimationDrawable) movement_attack_skip_beadsRanger_red.getBackground();
					anim_movement_attack_skip_beadsRanger_yellow = (AnimationDrawable) movement_attack_skip_beadsRanger_yellow.getBackground();

					// ビーズレンジャー(黒)
					anim_movement_attack_skip_beadsRanger_black.stop();
					// ビーズレンジャー(青)
					anim_movement_attack_skip_beadsRanger_blue.stop();
					// ビーズレンジャー(桃)
					anim_movement_attack_skip_beadsRanger_pink.stop();
					// ビーズレンジャー(赤)
					anim_movement_attack_skip_beadsRanger_red.stop();
					// ビーズレンジャー(黄)
					anim_movement_attack_skip_beadsRanger_yellow.stop();

					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
					movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
					movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);

					movement_attack_monster.setVisibility(View.GONE);

					movement_attack_recipe_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_black);
					movement_attack_recipe_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_blue);
					movement_attack_recipe_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_pink);
					movement_attack_recipe_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_red);
					movement_attack_recipe_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_yellow);

					movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);

					anim_movement_attack_recipe_beadsRanger_black = (AnimationDrawable) movement_attack_recipe_beadsRanger_black.getBackground();
					anim_movement_attack_recipe_beadsRanger_blue = (AnimationDrawable) movement_attack_recipe_beadsRanger_blue.getBackground();
					anim_movement_attack_recipe_beadsRanger_pink = (AnimationDrawable) movement_attack_recipe_beadsRanger_pink.getBackground();
					anim_movement_attack_recipe_beadsRanger_red = (AnimationDrawable) movement_attack_recipe_beadsRanger_red.getBackground();
					anim_movement_attack_recipe_beadsRanger_yellow = (AnimationDrawable) movement_attack_recipe_beadsRanger_yellow.getBackground();
					// The cast needs temp_movement_attack_monster to name an animation list. Every
					// case sets it from R.anim, but a stage outside 0 to 10 with no earlier setup
					// leaves it 0, and stop then throws on the null drawable.
					anim_movement_attack_monster = (AnimationDrawable) movement_attack_monster.getBackground();

					// ビーズレンジャー(黒)
					anim_movement_attack_recipe_beadsRanger_black.stop();
					movement_attack_recipe_shot_beadsRanger_black.clearAnimation();

					// ビーズレンジャー(青)
					anim_movement_attack_recipe_beadsRanger_blue.stop();
					movement_attack_recipe_shot_beadsRanger_blue.clearAnimation();

					// ビーズレンジャー(桃)
					anim_movement_attack_recipe_beadsRanger_pink.stop();
					movement_attack_recipe_shot_beadsRanger_pink.clearAnimation();

					// ビーズレンジャー(赤)
					anim_movement_attack_recipe_beadsRanger_red.stop();
					movement_attack_recipe_shot_beadsRanger_red.clearAnimation();

					// ビーズレンジャー(黄)
					anim_movement_attack_recipe_beadsRanger_yellow.stop();
					movement_attack_recipe_shot_beadsRanger_yellow.clearAnimation();

					// モンスター
					anim_movement_attack_monster.stop();

					movement_defense_monster.setVisibility(View.GONE);
					movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
					anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
					anim_movement_defense_monster.stop();

					movement_dead_monster.setVisibility(View.GONE);
					movement_dead_monster.setBackgroundResource(R.anim.main_movement_dead_monster);
					anim_movement_dead_monster = (AnimationDrawable) movement_dead_monster.getBackground();
					anim_movement_dead_monster.stop();

					movement_attack_scene_beadsRanger.setVisibility(View.GONE);

					movement_attack_scene_beadsRanger_unique_01.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_02.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_03.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_04.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_05.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique.setVisibility(View.GONE);

					movement_attack_scene_monster.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);
					movement_attack_scene_monster.setBackgroundResource(temp_movement_attack_scene_monster);

					movement_attack_scene_beadsRanger.clearAnimation();
					movement_attack_scene_beadsRanger_unique_01.clearAnimation();
					movement_attack_scene_beadsRanger_unique_02.clearAnimation();
					movement_attack_scene_beadsRanger_unique_03.clearAnimation();
					movement_attack_scene_beadsRanger_unique_04.clearAnimation();
					movement_attack_scene_beadsRanger_unique_05.clearAnimation();
					movement_attack_scene_beadsRanger_unique.clearAnimation();
					movement_attack_scene_monster.clearAnimation();

					// 非攻撃時アニメーション
					movement_default_beadsRanger_black.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_blue.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_pink.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_red.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_yellow.setVisibility(View.VISIBLE);

					// The monster is shown here as well as the rangers, so stage setup leaves
					// every character in its idle pose.
					movement_default_monster.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_black.setBackgroundResource(R.anim.main_movement_default_beads_ranger_black);
					movement_default_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_default_beads_ranger_blue);
					movement_default_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_default_beads_ranger_pink);
					movement_default_beadsRanger_red.setBackgroundResource(R.anim.main_movement_default_beads_ranger_red);
					movement_default_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_default_beads_ranger_yellow);

					movement_default_monster.setBackgroundResource(temp_movement_default_monster);

					anim_movement_default_beadsRanger_black = (AnimationDrawable) movement_default_beadsRanger_black.getBackground();
					anim_movement_default_beadsRanger_blue = (AnimationDrawable) movement_default_beadsRanger_blue.getBackground();
					anim_movement_default_beadsRanger_pink = (AnimationDrawable) movement_default_beadsRanger_pink.getBackground();
					anim_movement_default_beadsRanger_red = (AnimationDrawable) movement_default_beadsRanger_red.getBackground();
					anim_movement_default_beadsRanger_yellow = (AnimationDrawable) movement_default_beadsRanger_yellow.getBackground();
					// モンスター
					anim_movement_default_monster = (AnimationDrawable) movement_default_monster.getBackground();

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// 少し遅らせてアニメーション開始

							// ビーズレンジャー(黒)
							anim_movement_default_beadsRanger_black.start();
							// ビーズレンジャー(青)
							anim_movement_default_beadsRanger_blue.start();
							// ビーズレンジャー(桃)
							anim_movement_default_beadsRanger_pink.start();
							// ビーズレンジャー(赤)
							anim_movement_default_beadsRanger_red.start();
							// ビーズレンジャー(黄)
							anim_movement_default_beadsRanger_yellow.start();
							// モンスター
							anim_movement_default_monster.start();
						}
					}, 100L);
				}

				// This runs for every target, including when isWin or a loss flag skipped the
				// reset. Passing true therefore always clears isRunning and re-enables all three
				// slots.
				if (flg) {

					isRunning = false;
					// スロット押下可否の設定
					slot_leftItem.setClickable(true); // 押下有効
					slot_centerItem.setClickable(true); // 押下有効
					slot_rightItem.setClickable(true); // 押下有効
				}
				// Requests a redraw of the whole layout after all visibility and background
				// changes in this pass.
				layout.invalidate();
			}
		}, 100L);
	}
}
