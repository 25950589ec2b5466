package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.DateUtil;
import rendatix.game.beads_ranger.util.StringUtil;
import java.util.List;
import java.util.Timer;

/**
 * Battle screen. Every delayed step is posted to a Handler made on the calling thread, so the
 * views are only touched from that thread's looper.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	private AnimationDrawable		anim_movement_attack_monster
									, anim_movement_defense_monster
									, anim_movement_dead_monster
									, anim_movement_arrow_left
									, anim_movement_arrow_right;

	private Animation			anim_movement_attack_scene_monster;

    private ImageView			movement_default_monster
                                        , movement_attack_monster
                                        , movement_defense_monster
                                        , movement_dead_monster
                                        , arrow_left
                                        , arrow_right;

	private ImageButton			slot_leftItem
										, slot_centerItem
										, slot_rightItem;

	private LinearLayout		layout_energyBar_left;
	private AbsoluteLayout		layout;

    private TextSwitcher 		textSwitcher_timer
                                        , textSwitcher_score
                                        , textSwitcher_energyHeart;

    private Timer				timer;

	/**
	 * Plays the monster's reaction to a turn after delay ms. The movementType_monster values
	 * matched are "ATTACK", "DEFENSE" and "DEAD". Any other value does nothing.
	 */
	private void setCharacter_monster(final String movementType_monster
										, final String movementType_beadsRanger
											, int delay) {

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			public void run() {

				if ("ATTACK".equals(movementType_monster)) {
					//공격 발차기

					if (MyApplication.soundEffectUtil != null) {

						try {

							// Stages 1 to 10 each have their own attack sound. Stage 0 reuses the
							// stage 2 sound. Any other stage plays no sound, but the animation
							// still runs.
							if (1 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage01);

							} else if (2 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage02);

							} else if (3 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage03);

							} else if (4 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage04);

							} else if (5 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage05);

							} else if (6 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage06);

							} else if (7 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage07);

							} else if (8 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage08);

							} else if (9 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage09);

							} else if (10 == temp_stage) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage10);

							} else if (temp_stage == 0) {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage02);

							}

						} catch (Exception e) {
						}

					}

					//공격 충돌 씬
					movement_attack_scene_monster.setVisibility(View.VISIBLE);
					movement_attack_scene_monster.startAnimation(anim_movement_attack_scene_monster);

					// The scene animation is cleared after 1000 ms. The attack pose below is shown
					// after the same 1000 ms, so the pose replaces the scene and does not overlap
					// it.
					Handler handler_attack_scene = new Handler();
					handler_attack_scene.postDelayed(new Runnable() {
						public void run() {

							movement_attack_scene_monster.clearAnimation();

						}
					}, 1000);

					//공격 씬 후 공격 모양새로 변경
					Handler handler_attack_monster = new Handler();
					handler_attack_monster.postDelayed(new Runnable() {
						public void run() {

							layout.invalidate();


							movement_default_monster.setVisibility(View.GONE);
							movement_dead_monster.setVisibility(View.GONE);
							movement_defense_monster.setVisibility(View.GONE);

							movement_attack_monster.setVisibility(View.VISIBLE);
							movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);
							// The cast only works if the resource set above is an animation
							// drawable. A plain image here throws ClassCastException.
							anim_movement_attack_monster = (AnimationDrawable) movement_attack_monster.getBackground();

						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_monster)) {

					// With "SKIP" the defense pose shows at once. With "RECIPE" it waits a further
					// 1000 ms. Any other value shows no reaction.
					if ("SKIP".equals(movementType_beadsRanger)) {
						//패턴 건너뜀 > 방어 움찔이

						if(MyApplication.soundEffectUtil != null) {

							try {

								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_damage);

							} catch (Exception e) {
							}

						}

						movement_default_monster.setVisibility(View.GONE);
						movement_dead_monster.setVisibility(View.GONE);
						movement_attack_monster.setVisibility(View.GONE);

						movement_defense_monster.setVisibility(View.VISIBLE);
						movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
						anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();

					} else if ("RECIPE".equals(movementType_beadsRanger)) {
						//패턴 꽂음 > 방어 다부진 움찔이

						Handler handler = new Handler();

						handler.postDelayed(new Runnable() {

							public void run() {

								if(MyApplication.soundEffectUtil != null) {

									try {

										MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_damage);

									} catch (Exception e) {
									}

								}

								movement_default_monster.setVisibility(View.GONE);
								movement_dead_monster.setVisibility(View.GONE);
								movement_attack_monster.setVisibility(View.GONE);

								movement_defense_monster.setVisibility(View.VISIBLE);
								movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
								anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();

							}

						}, 1_000);

					}

				} else if ("DEAD".equals(movementType_monster)) {

					if(MyApplication.soundEffectUtil != null) {

						try {

							MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_die);

						} catch (Exception e) {
						}

					}

					//사망
					movement_default_monster.setVisibility(View.GONE);
					movement_attack_monster.setVisibility(View.GONE);
					movement_defense_monster.setVisibility(View.GONE);

					movement_dead_monster.setVisibility(View.VISIBLE);
					// The dead pose uses a fixed resource. Attack and defense poses use the
					// per-stage ids in temp_movement_*.
					movement_dead_monster.setBackgroundResource(R.anim.main_movement_dead_monster);
					anim_movement_dead_monster = (AnimationDrawable) movement_dead_monster.getBackground();

				}

			}

		}, delay);

	}

	private int temp_total_hpBeadsRanger;
	private int temp_hpBeadsRanger;

	private ProgressBar energyBar_left;

	/**
	 * Updates the ranger's bar after delay ms, then ends the turn: all attack flags are cleared
	 * and the three slots become clickable again.
	 */
	private void setEnergyBar_beadsRanger(int delay) {

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			public void run() {

				//단위 1000당 하트 1개(1개 = 1000pt)
				int temp_countHeart = (temp_hpBeadsRanger / 1000);

				if(isTimeAttack) {

					//타임어택
					energyBar_left.setProgress(temp_total_hpBeadsRanger - temp_hpBeadsRanger);

				} else {

					// A negative count skips the heart update and falls through to the gauge.
					if(temp_countHeart >= 0 && countHeart != temp_countHeart) {

						//하트 갯수 변동 됨
						setEnergyHeart(false);

					} else {

						//하트 1개 채움에 대한 프로그래스바 게이지 조정
						energyBar_left.setProgress(1000 - (temp_hpBeadsRanger % 1_000));

					}

				}

				isRunning = false;

				isAttack_skip_beadsRanger_black = false;
				isAttack_skip_beadsRanger_blue = false;
				isAttack_skip_beadsRanger_pink = false;
				isAttack_skip_beadsRanger_red = false;
				isAttack_skip_beadsRanger_yellow = false;
				isAttack_skip_beadsRanger_unique = false;
				isAttack_skip_beadsRanger = false;

				isAttack_recipe_beadsRanger_black = false;
				isAttack_recipe_beadsRanger_blue = false;
				isAttack_recipe_beadsRanger_pink = false;
				isAttack_recipe_beadsRanger_red = false;
				isAttack_recipe_beadsRanger_yellow = false;
				isAttack_recipe_beadsRanger_unique = false;
				isAttack_recipe_beadsRanger = false;

				isAttack_monster = false;

				slot_leftItem.setClickable(true);
				slot_centerItem.setClickable(true);
				slot_rightItem.setClickable(true);

			}

		}, delay);

	}

	private ProgressBar energyBar_right;

	/**
	 * Ends the turn here only when the ranger attacked and the monster did not. Otherwise the
	 * reset is left to setEnergyBar_beadsRanger, which also clears isAttack_monster.
	 */
	private void setEnergyBar_monster(int delay) {

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			public void run() {

				energyBar_right.setProgress(temp_hpMonster);

				if ((isAttack_recipe_beadsRanger || isAttack_skip_beadsRanger) && !isAttack_monster) {
					//비즈레인저만 공격 했을 경우

					isRunning = false;

					isAttack_skip_beadsRanger_black = false;
					isAttack_skip_beadsRanger_blue = false;
					isAttack_skip_beadsRanger_pink = false;
					isAttack_skip_beadsRanger_red = false;
					isAttack_skip_beadsRanger_yellow = false;
					isAttack_skip_beadsRanger_unique = false;
					isAttack_skip_beadsRanger = false;

					isAttack_recipe_beadsRanger_black = false;
					isAttack_recipe_beadsRanger_blue = false;
					isAttack_recipe_beadsRanger_pink = false;
					isAttack_recipe_beadsRanger_red = false;
					isAttack_recipe_beadsRanger_yellow = false;
					isAttack_recipe_beadsRanger_unique = false;
					isAttack_recipe_beadsRanger = false;

					slot_leftItem.setClickable(true);
					slot_centerItem.setClickable(true);
					slot_rightItem.setClickable(true);

				}

			}

		}, delay);

	}

	/**
	 * Fires 500 ms before delay, so the arrows restart ahead of the step they lead into. If delay
	 * is under 500, Handler treats the negative delay as 0.
	 */
	private void setArrowBar_start(int delay) {

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			public void run() {

				arrow_left.setVisibility(View.GONE);
				arrow_right.setVisibility(View.GONE);

				// Stopping before starting restarts the animations from the first frame.
				anim_movement_arrow_left.stop();
				anim_movement_arrow_right.stop();

				anim_movement_arrow_left.start();
				anim_movement_arrow_right.start();

			}

		}, delay - 500);

	}

	/**
	 * Makes the arrows visible again after setArrowBar_start hid them.
	 */
	private void setArrowBar_stop() {

		arrow_left.setVisibility(View.VISIBLE);
		arrow_right.setVisibility(View.VISIBLE);

	}

	/**
	 * Remaining time attack seconds.
	 */
	private int time;

	/**
	 * Only works in time attack. A negative addTime counts down.
	 */
	private void setTimer(int addTime) {

		if(isTimeAttack) {

			//타임어택
			time += addTime;
			// For example, time 125 gives day 0, hour 0, min 2, sec 5. That builds "000205", which
			// is formatted as "02:05".
			int day = time / (60 * 60 * 24);
			int hour = (time - (day * 60 * 60 * 24)) / (60 * 60);
			int min = (time - (day * 60 * 60 * 24) - (hour * 60 * 60)) / 60;
			int sec = time % 60;

			// When the time is at or below 0, "00:00" is shown in red and the blink stops.
			if(time <= 0) {

				textSwitcher_timer.setText(Html.fromHtml("<font color=\"#b81616\">00:00</font>"));
				textSwitcher_timer.clearAnimation();

			} else {

				// In the last 20 seconds every call plays the warning sound and restarts the
				// blink.
				if(20 >= time) {

					if (MyApplication.soundEffectUtil != null) {

						try {

							MyApplication.soundEffectUtil.playSound_effect(R.raw.etc_warning);

						} catch (Exception e) {
						}

					}

					textSwitcher_timer.setText(Html.fromHtml("<font color=\"#b81616\">" + DateUtil.getFormatTime(StringUtil.lpad(StringUtil.nullTrimToString(hour), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(min), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(sec), 2, "0"), "mm:ss") + "</font>"));

					textSwitcher_timer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_blink_timer));

				} else {

					textSwitcher_timer.setText(DateUtil.getFormatTime(StringUtil.lpad(StringUtil.nullTrimToString(hour), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(min), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(sec), 2, "0"), "mm:ss"));
					textSwitcher_timer.clearAnimation();

				}

			}

		}

	}

	/**
	 * Builds a fresh Timer on each start, because a cancelled Timer cannot be scheduled again.
	 * SetTimer runs every 1000 ms, starting at once, on the Timer's own thread.
	 */
	private void startTimer(int delay) {

		if(isTimeAttack) {

			//타임어택
			Handler handler = new Handler();

			handler.postDelayed(new Runnable() {

				public void run() {

					timer = new Timer();
					timer.scheduleAtFixedRate(new SetTimer(), 0, 1000);

				}

			}, delay);

		}

	}

	/**
	 * Cancels the Timer that startTimer created. This only happens in time attack.
	 */
	private void stopTimer() {

		if(isTimeAttack) {

			//타임어택
			timer.cancel();

		}

	}

	/**
	 * The displayed score is ten times temp_scoreResult with commas. For example, 1234 shows
	 * "12,340".
	 */
	private void setScore() {

		textSwitcher_score.setText(StringUtil.addComma(StringUtil.nullTrimToString(temp_scoreResult * 10)));

	}

	private int temp_stage;

	private int temp_hpMonster;
	private int temp_scoreBeadsRanger;
	private int temp_scoreBeadsRangerUnique;
	private int temp_scoreResult;

	private boolean isTimeAttack;

  	private boolean isAttack_recipe_beadsRanger_black;
  	private boolean isAttack_recipe_beadsRanger_blue;
  	private boolean isAttack_recipe_beadsRanger_pink;
  	private boolean isAttack_recipe_beadsRanger_red;
  	private boolean isAttack_recipe_beadsRanger_yellow;
  	private boolean isAttack_recipe_beadsRanger_unique;
  	private boolean isAttack_recipe_beadsRanger;
  	private boolean isAttack_skip_beadsRanger_black;
  	private boolean isAttack_skip_beadsRanger_blue;
  	private boolean isAttack_skip_beadsRanger_pink;
  	private boolean isAttack_skip_beadsRanger_red;
  	private boolean isAttack_skip_beadsRanger_yellow;
  	private boolean isAttack_skip_beadsRanger_unique;
  	private boolean isAttack_skip_beadsRanger;
  	private boolean isAttack_monster;

	private boolean isRunning;

	private int temp_movement_defense_monster;
	private int temp_movement_attack_monster;
	private int temp_movement_attack_scene_beadsRanger;

	/**
	 * Count of hearts shown beside the bar.
	 */
	private int countHeart;

	/**
	 * Does nothing in time attack. With isInit the count is one less than hp / 1000, so hp 3000
	 * shows 2. Otherwise it shows hp / 1000, which is 3.
	 */
	private void setEnergyHeart(boolean isInit) {

		if(!isTimeAttack) {

			if(!isInit) {

				//하트 1개 채움에 대한 프로그래스바 게이지 조정
				energyBar_left.setProgress(1000 - (temp_hpBeadsRanger % 1_000));

				// The fade is played twice, 500 ms apart, so the bar blinks.
				layout_energyBar_left.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

				Handler handler = new Handler();

				handler.postDelayed(new Runnable() {

					public void run() {

						layout_energyBar_left.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

					}

				}, 500);

				countHeart = (temp_hpBeadsRanger / 1000);

			} else {

				countHeart = (temp_hpBeadsRanger / 1000) - 1;

			}

			textSwitcher_energyHeart.setText(" X " + countHeart);

			if(!isInit) {

				image_energyHeart.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));
				textSwitcher_energyHeart.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

				Handler handler = new Handler();

				handler.postDelayed(new Runnable() {

					public void run() {

						image_energyHeart.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));
						textSwitcher_energyHeart.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

					}

				}, 500);

			}

		}

	}

  	private ImageView movement_attack_scene_beadsRanger;
  	private ImageView movement_attack_scene_monster;
  	private ImageView image_energyHeart;

	private int test_score_recipe_normal = 0;
	private int test_score_recipe_unique = 0;

	/**
	 * The list needs at least three items, or get throws IndexOutOfBoundsException. Items are
	 * drawable ids written as strings. Only three equal items score. Any other combination returns
	 * 0 and sets no flag.
	 */
	private int getScoreRecipe(List<String> arr) {

    	int result = 0;

    	String item1 = arr.get(0);
    	String item2 = arr.get(1);
    	String item3 = arr.get(2);

    	if(item1.equals(item2) && item2.equals(item3) && item3.equals(item1)) {

        	isAttack_recipe_beadsRanger = true;

        	// Each normal bead colour scores temp_scoreBeadsRanger and sets that colour's attack
        	// scene.
        	if(StringUtil.nullTrimToString(R.drawable.main_beads_black).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_black = true;

            	test_score_recipe_normal++;

            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_black;

            	movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

        	} else if(StringUtil.nullTrimToString(R.drawable.main_beads_blue).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_blue = true;

            	test_score_recipe_normal++;

            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_blue;

            	movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

        	} else if(StringUtil.nullTrimToString(R.drawable.main_beads_pink).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_pink = true;

            	test_score_recipe_normal++;

            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_pink;

            	movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

        	} else if(StringUtil.nullTrimToString(R.drawable.main_beads_red).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_red = true;

            	test_score_recipe_normal++;

            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_red;

            	movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

        	} else if(StringUtil.nullTrimToString(R.drawable.main_beads_yellow).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_yellow = true;

            	test_score_recipe_normal++;

            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_yellow;

            	movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

        	} else if(StringUtil.nullTrimToString(R.drawable.main_beads_unique).equals(item1)) {

            	// The unique bead scores temp_scoreBeadsRangerUnique and leaves the attack scene
            	// as it was.
            	test_score_recipe_unique++;

            	result = temp_scoreBeadsRangerUnique;

            	isAttack_recipe_beadsRanger_unique = true;

        	}

    	}

    	return result;

	}

}
