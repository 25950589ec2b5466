package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;

/**
 * 说明 : 主画面
 *
 */
public class MainActivity extends Activity implements View.OnClickListener{
	/** xml布局管理器 */
	private AbsoluteLayout layout;

	/** 黑珠 */
	private ImageView movement_default_beadsRanger_black; // 黑珠 动作 默认
	private ImageView movement_defense_beadsRanger_black; // 黑珠 动作 防守
	private ImageView movement_dead_beadsRanger_black; // 黑珠 动作 死亡
	/**
	 * One scene view serves all three beads, although it is declared with the black fields.
	 */
	private ImageView movement_attack_scene_beadsRanger; // 攻击 动画
	private ImageView movement_attack_skip_beadsRanger_black; // 攻击技能
	private ImageView movement_attack_recipe_beadsRanger_black; // 攻击掌控
	private ImageView movement_attack_recipe_shot_beadsRanger_black; // 攻击掌控
	/**
	 * Reassigned every time SKIP runs, from the skip view's background.
	 */
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_black; // 攻击技能
	/**
	 * Reassigned every time RECIPE reaches its pose step.
	 */
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_black; // 攻击掌控
	/**
	 * Started on the shared scene view for a RECIPE of any colour.
	 */
	private Animation anim_movement_attack_scene_beadsRanger; // 攻击 动画
	/**
	 * Played on the black shot view 200 ms after the recipe pose appears.
	 */
	private Animation anim_movement_attack_recipe_shot_beadsRanger_black; // 攻击掌控 飞弹

	/** 蓝珠 */
	private ImageView movement_default_beadsRanger_blue; // 蓝珠 动作 默认
	private ImageView movement_defense_beadsRanger_blue; // 蓝珠 动作 防守
	private ImageView movement_dead_beadsRanger_blue; // 蓝珠 动作 死亡
	private ImageView movement_attack_skip_beadsRanger_blue; // 攻击技能
	private ImageView movement_attack_recipe_beadsRanger_blue; // 攻击掌控
	private ImageView movement_attack_recipe_shot_beadsRanger_blue; // 攻击掌控
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_blue; // 攻击技能
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_blue; // 攻击掌控
	private Animation anim_movement_attack_recipe_shot_beadsRanger_blue; // 攻击掌控 飞弹

	/** 粉珠 */
	private ImageView movement_default_beadsRanger_pink; // 粉珠 动作 默认
	private ImageView movement_defense_beadsRanger_pink; // 粉珠 动作 防守
	private ImageView movement_dead_beadsRanger_pink; // 粉珠 动作 死亡
	private ImageView movement_attack_skip_beadsRanger_pink; // 攻击技能
	private ImageView movement_attack_recipe_beadsRanger_pink; // 攻击掌控
	private ImageView movement_attack_recipe_shot_beadsRanger_pink; // 攻击掌控
	private AnimationDrawable anim_movement_attack_skip_beadsRanger_pink; // 攻击技能
	private AnimationDrawable anim_movement_attack_recipe_beadsRanger_pink; // 攻击掌控
	private Animation anim_movement_attack_recipe_shot_beadsRanger_pink; // 攻击掌控 飞弹

	/**
	 * 说明 : 设置黑珠
	 * @param movementType_beadsRanger(说明 :移植珠)
	 * @param movementType_monster(说明 :敌珠)
	 * @param delay(说明 :延时)
	 */
	private void setCharacter_beadsRanger_black(final String movementType_beadsRanger, final String movementType_monster, int delay) {
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, normally the UI thread. Nothing posted here is ever removed, so calls with
		// overlapping delays interleave, and whichever Runnable runs last decides which view is
		// shown. Any type other than SKIP, RECIPE, DEFENSE or DEAD, including null, does nothing,
		// since the literal is on the left of equals.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("SKIP".equals(movementType_beadsRanger)) {
					// 技能攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						// Sound failures are swallowed so the pose change below still happens; a
						// null soundEffectUtil just skips the sound.
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
						} catch (Exception e) {}
					}

					// Each branch leaves exactly one pose view of this bead visible. A new pose
					// view has to be hidden in every branch, or two poses will overlap.
					movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

					// getBackground returns the drawable built from this resource. The cast fails
					// with ClassCastException if the resource is not a frame animation.
					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black); // 设置动画人物，设置成动画
					anim_movement_attack_skip_beadsRanger_black = (AnimationDrawable) movement_attack_skip_beadsRanger_black.getBackground(); // 获取动画
				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_black);
						} catch (Exception e) {}
					}
					
					// movement_attack_scene_beadsRanger is one view shared by all three beads, so
					// RECIPE calls for two colours close together restart the same animation.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// clearAnimation stops the scene animation but leaves the view's
							// visibility unchanged.
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// Fires at the same moment the scene animation is cleared: the recipe pose
					// appears at delay+1000 ms and the shot at delay+1200 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							// Requests a redraw of the whole layout before this bead's views
							// switch.
							layout.invalidate();
							// The shot view is not hidden here; it keeps its current state until
							// the step below shows it.
							movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_attack_recipe_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

							movement_attack_recipe_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_black); // 设置动画人物，设置成动画
							anim_movement_attack_recipe_beadsRanger_black = (AnimationDrawable) movement_attack_recipe_beadsRanger_black.getBackground(); // 获取动画
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// The shot appears 200 ms after the recipe pose and runs its
									// own view animation.
									movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
									movement_attack_recipe_shot_beadsRanger_black.startAnimation(anim_movement_attack_recipe_shot_beadsRanger_black); // 动画启动！
								}
							}, 200);
						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_beadsRanger)) {
					// movementType_monster is read only here; for SKIP, RECIPE and DEAD it is
					// ignored.
					if ("ATTACK".equals(movementType_monster)) {
						// Two nested 1000 ms waits put the damage sound and the defense pose 2000
						// ms after delay. The pose then flips to default at 2500 ms and back to
						// defense at 3000 ms, where it stays.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										// 敌方攻击时，防守方受到伤害时的音效
										if (MyApplication.soundEffectUtil != null) {
											try {
												MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
											} catch (Exception e) {}
										}
										
										movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_defense_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

										// Defense shows for 500 ms before the default pose
										// returns.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
												movement_default_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
														movement_defense_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
													}
												}, 500);
											}
										}, 500);
									}
								}, 1000);
							}
						}, 1000);
					} else {
						// 受到伤害时的音效
						if (MyApplication.soundEffectUtil != null) {
							// With any monster type other than ATTACK, the hit is shown at once,
							// with no wait and no flicker back to default.
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					// Dying plays no sound and leaves only the dead pose visible.
					movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
				}
			}
		}, delay);
	}

	/**
	 * 说明 : 设置蓝珠
	 * @param movementType_beadsRanger(说明 :移植珠)
	 * @param movementType_monster(说明 :怪物)
	 * @param delay(说明 :延时)
	 */
	private void setCharacter_beadsRanger_blue(final String movementType_beadsRanger, final String movementType_monster, int delay) {
		// Same steps and timings as the black bead, using the blue views and the pc_attack_blue
		// sound.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("SKIP".equals(movementType_beadsRanger)) {
					// 技能攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
						} catch (Exception e) {}
					}

					movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示

					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue); // 设置动画人物，设置成动画
					anim_movement_attack_skip_beadsRanger_blue = (AnimationDrawable) movement_attack_skip_beadsRanger_blue.getBackground(); // 获取动画

				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_blue);
						} catch (Exception e) {}
					}
					
					// The scene view here is the same one the black and pink beads use.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// The blue recipe pose appears at delay+1000 ms and the shot at delay+1200 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							layout.invalidate();
							movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
							movement_defense_beadsRanger_blue.setVisibility(View.GONE); // 不显示
							movement_dead_beadsRanger_blue.setVisibility(View.GONE); // 不显示
							movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE); // 不显示
							movement_attack_recipe_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示

							movement_attack_recipe_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_blue); // 设置动画人物，设置成动画
							anim_movement_attack_recipe_beadsRanger_blue = (AnimationDrawable) movement_attack_recipe_beadsRanger_blue.getBackground(); // 获取动画
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示
									movement_attack_recipe_shot_beadsRanger_blue.startAnimation(anim_movement_attack_recipe_shot_beadsRanger_blue); // 动画启动！
								}
							}, 200);
						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_beadsRanger)) {
					if ("ATTACK".equals(movementType_monster)) {
						// Same 2000, 2500 and 3000 ms defense timeline as the black bead.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										// 敌方攻击时，防守方受到伤害时的音效
										if (MyApplication.soundEffectUtil != null) {
											try {
												MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
											} catch (Exception e) {}
										}
										
										movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
										movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE); // 不显示
										movement_dead_beadsRanger_blue.setVisibility(View.GONE); // 不显示
										movement_defense_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示

										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												movement_defense_beadsRanger_blue.setVisibility(View.GONE); // 不显示
												movement_default_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示

												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
														movement_defense_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示
													}
												}, 500);
											}
										}, 500);
									}
								}, 1000);
							}
						}, 1000);
					} else {
						// 受到伤害时的音效
						if (MyApplication.soundEffectUtil != null) {
							// With any monster type other than ATTACK, the blue hit is shown at
							// once.
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_blue.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示
				}
			}
		}, delay);
	}

	/**
	 * 说明 : 设置粉珠
	 * @param movementType_beadsRanger(说明 :移植珠)
	 * @param movementType_monster(说明 :敌珠)
	 * @param delay(说明 :延时)
	 */
	private void setCharacter_beadsRanger_pink(final String movementType_beadsRanger, final String movementType_monster, int delay) {
		// Same steps and timings as the black bead, using the pink views and the pc_attack_pink
		// sound.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if ("SKIP".equals(movementType_beadsRanger)) {
					// 技能攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
						} catch (Exception e) {}
					}

					movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示

					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink); // 设置动画人物，设置成动画
					anim_movement_attack_skip_beadsRanger_pink = (AnimationDrawable) movement_attack_skip_beadsRanger_pink.getBackground(); // 获取动画

				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_pink);
						} catch (Exception e) {}
					}
					
					// The scene view here is the same one the black and blue beads use.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// The pink recipe pose appears at delay+1000 ms and the shot at delay+1200 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							layout.invalidate();
							movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
							movement_defense_beadsRanger_pink.setVisibility(View.GONE); // 不显示
							movement_dead_beadsRanger_pink.setVisibility(View.GONE); // 不显示
							movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE); // 不显示
							movement_attack_recipe_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示

							movement_attack_recipe_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_pink); // 设置动画人物，设置成动画
							anim_movement_attack_recipe_beadsRanger_pink = (AnimationDrawable) movement_attack_recipe_beadsRanger_pink.getBackground(); // 获取动画
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示
									movement_attack_recipe_shot_beadsRanger_pink.startAnimation(anim_movement_attack_recipe_shot_beadsRanger_pink); // 动画启动！
								}
							}, 200);
						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_beadsRanger)) {
					if ("ATTACK".equals(movementType_monster)) {
						// Same 2000, 2500 and 3000 ms defense timeline as the black bead.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										// 敌方攻击时，防守方受到伤害时的音效
										if (MyApplication.soundEffectUtil != null) {
											try {
												MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
											} catch (Exception e) {}
										}
										
										movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
										movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE); // 不显示
										movement_dead_beadsRanger_pink.setVisibility(View.GONE); // 不显示
										movement_defense_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示

										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												movement_defense_beadsRanger_pink.setVisibility(View.GONE); // 不显示
												movement_default_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示

												new Handler().postDelayed(new Runnable() {
													@Override
													public void run() {
														movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
														movement_defense_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示
													}
												}, 500);
											}
										}, 500);
									}
								}, 1000);
							}
						}, 1000);
					} else {
						// 受到伤害时的音效
						if (MyApplication.soundEffectUtil != null) {
							// With any monster type other than ATTACK, the pink hit is shown at
							// once.
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_pink.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示
				}
			}
		}, delay);
	}


}
