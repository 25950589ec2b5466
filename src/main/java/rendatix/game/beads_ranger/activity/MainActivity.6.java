package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.util.StringUtil;

/**
 * Game screen. The boolean fields hold one turn's outcome for setCharacter to read. The combined
 * skip and recipe flags choose the branch, and the per-color flags choose which ranger is
 * animated.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    private boolean isAttack_recipe_beadsRanger_black = false;
    private boolean isAttack_recipe_beadsRanger_blue = false;
    private boolean isAttack_recipe_beadsRanger_pink = false;
    private boolean isAttack_recipe_beadsRanger_red = false;
    private boolean isAttack_recipe_beadsRanger_yellow = false;
    private boolean isAttack_recipe_beadsRanger_unique = false;
    private boolean isAttack_recipe_beadsRanger = false;
    private boolean isAttack_skip_beadsRanger_black = false;
    private boolean isAttack_skip_beadsRanger_blue = false;
    private boolean isAttack_skip_beadsRanger_pink = false;
    private boolean isAttack_skip_beadsRanger_red = false;
    private boolean isAttack_skip_beadsRanger_yellow = false;
    private boolean isAttack_skip_beadsRanger_unique = false;
    private boolean isAttack_skip_beadsRanger = false;
    private boolean isAttack_monster = false;
    private boolean isRunning = false;
    private boolean isWin = false;
    private boolean isLose_hp = false;
    private boolean isLose_beads = false;
    private boolean isTimeAttack = false;

    private TextView movement_score_beads_ranger;
    private TextView movement_score_monster;

    private AbsoluteLayout layout;
    private ImageButton slot_leftItem;
    private ImageButton slot_centerItem;
    private ImageButton slot_rightItem;

    /**
     * Plays the turn that follows a slot spin: the skip, recipe or monster attack animations,
     * the time attack score changes and the energy and arrow bar updates.
     */
    private void setCharacter(boolean isInit, boolean isStop) {
        // Initialization takes precedence over every attack and outcome flag.
        if (isInit) {
            setCharacter_init("", isStop);
        } else if (isAttack_monster ||
                isAttack_recipe_beadsRanger ||
                isAttack_skip_beadsRanger) {
            // Locks the slots for the turn. This branch never makes them clickable again or clears
            // isRunning itself; only the no-attack branch below does that.
            isRunning = true;
            slot_leftItem.setClickable(false);
            slot_centerItem.setClickable(false);
            slot_rightItem.setClickable(false);
            // Only the first true flag in this order is played, so any skip flag wins over any
            // recipe flag. The ranger poses at 100 ms and the monster returns to rest 500 ms after
            // the ranger does: skip 500/1000, colored recipe 1500/2000, unique recipe 3500/4000.
            if (isAttack_skip_beadsRanger_black) {
                setCharacter_beadsRanger_black("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_skip_beadsRanger_blue) {
                setCharacter_beadsRanger_blue("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_skip_beadsRanger_pink) {
                setCharacter_beadsRanger_pink("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_skip_beadsRanger_red) {
                setCharacter_beadsRanger_red("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_skip_beadsRanger_yellow) {
                setCharacter_beadsRanger_yellow("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_skip_beadsRanger_unique) {
                setCharacter_beadsRanger_unique("SKIP", null, 100);
                setCharacter_init_beadsRanger(500, isStop);
                setCharacter_monster("DEFENSE", "SKIP", 100);
                setCharacter_init_monster(1000, isStop);
            } else if (isAttack_recipe_beadsRanger_black) {
                setCharacter_beadsRanger_black("RECIPE", null, 100);
                setCharacter_init_beadsRanger(1500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(2000, isStop);
            } else if (isAttack_recipe_beadsRanger_blue) {
                setCharacter_beadsRanger_blue("RECIPE", null, 100);
                setCharacter_init_beadsRanger(1500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(2000, isStop);
            } else if (isAttack_recipe_beadsRanger_pink) {
                setCharacter_beadsRanger_pink("RECIPE", null, 100);
                setCharacter_init_beadsRanger(1500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(2000, isStop);
            } else if (isAttack_recipe_beadsRanger_red) {
                setCharacter_beadsRanger_red("RECIPE", null, 100);
                setCharacter_init_beadsRanger(1500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(2000, isStop);
            } else if (isAttack_recipe_beadsRanger_yellow) {
                setCharacter_beadsRanger_yellow("RECIPE", null, 100);
                setCharacter_init_beadsRanger(1500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(2000, isStop);
            } else if (isAttack_recipe_beadsRanger_unique) {
                setCharacter_beadsRanger_unique("RECIPE", null, 100);
                setCharacter_init_beadsRanger(3500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(4000, isStop);
            }
            // Time attack bonus: a colored recipe adds 5 to the timer and the unique recipe adds
            // 30. The unique flag is tested only in the else branch, so the two bonuses never both
            // apply.
            if (isAttack_recipe_beadsRanger_black ||
                    isAttack_recipe_beadsRanger_blue ||
                    isAttack_recipe_beadsRanger_pink ||
                    isAttack_recipe_beadsRanger_red ||
                    isAttack_recipe_beadsRanger_yellow) {
                if (isTimeAttack) {
                    setScore();
                    setTimer(5);
                    stopTimer();
                    movement_score_beads_ranger.setText("+5");
                    movement_score_beads_ranger.setTextColor(Color.parseColor("#0033cc"));
                    movement_score_beads_ranger.setVisibility(View.VISIBLE);
                    movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                    // The bonus label starts fading out 500 ms after it fades in.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                            movement_score_beads_ranger.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            } else if (isAttack_recipe_beadsRanger_unique) {
                if (isTimeAttack) {
                    setScore();
                    setTimer(30);
                    stopTimer();
                    movement_score_beads_ranger.setText("+30");
                    movement_score_beads_ranger.setTextColor(Color.parseColor("#0033cc"));
                    movement_score_beads_ranger.setVisibility(View.VISIBLE);
                    movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                            movement_score_beads_ranger.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            }
            // A skip updates the score in every mode, while a recipe updates it only in time
            // attack above. The monster energy bar gets the same value as the monster's return to
            // rest, 1000 for a skip.
            if (isAttack_skip_beadsRanger) {
                setScore();
                setEnergyBar_monster(1000);
            }
            // 4000 for the unique recipe and 2000 for a colored one, again matching
            // setCharacter_init_monster.
            if (isAttack_recipe_beadsRanger) {
                if (isAttack_recipe_beadsRanger_unique) {
                    setEnergyBar_monster(4000);
                } else {
                    setEnergyBar_monster(2000);
                }
            }
            // Redraws once the attack poses are scheduled. The non-win, non-beads-loss path
            // redraws again after setting the bars.
            layout.invalidate();
            // isWin is checked before either loss flag. The monster's dead pose comes at 1500
            // after a skip and 2500 after a recipe. No arrow bar, slot or timer restart is
            // scheduled on a win.
            if (isWin) {
                if (isAttack_skip_beadsRanger) {
                    setCharacter_monster("DEAD", null, 1500);
                } else if (isAttack_recipe_beadsRanger) {
                    setCharacter_monster("DEAD", null, 2500);
                }
            } else if (isLose_beads) {
                setVibrator(Constant.PATTERN_VIBRATOR);
                setCharacter_monster("ATTACK", null, 100);
                setCharacter_init_monster(3000, false);
                setCharacter_beadsRanger_black("DEFENSE", "ATTACK", 100);
                setCharacter_init_beadsRanger(3500, false);
                setCharacter_beadsRanger_blue("DEFENSE", "ATTACK", 100);
                setCharacter_init_beadsRanger(3500, false);
                setCharacter_beadsRanger_pink("DEFENSE", "ATTACK", 100);
                setCharacter_init_beadsRanger(3500, false);
                setCharacter_beadsRanger_red("DEFENSE", "ATTACK", 100);
                setCharacter_init_beadsRanger(3500, false);
                setCharacter_beadsRanger_yellow("DEFENSE", "ATTACK", 100);
                setCharacter_init_beadsRanger(3500, false);
                setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                setEnergyBar_beadsRanger(3500);
                setArrowBar_start(3500);
                setSlot_center(3500);
            } else {
                // The monster's counterattack waits until the monster has returned from its
                // defense pose. That is 1000 ms after a skip, 2000 ms after a colored recipe and
                // 4000 ms after the unique recipe, the same values passed to
                // setCharacter_init_monster above. With no ranger attack this turn, it runs at
                // once in the last branch below.
                if (isAttack_monster) {
                    if (isAttack_skip_beadsRanger) {
                        new Handler().postDelayed(new Runnable() {

                            // Fields such as isTimeAttack and isLose_hp are read when this
                            // runnable runs, not when it is posted. isStop is the value captured
                            // when setCharacter was called.
                            public void run() {
                                // Time attack penalty: 3 is taken off the timer and shown in red
                                // for 500 ms before the fade out.
                                if (isTimeAttack) {
                                    setTimer(-3);
                                    stopTimer();
                                    movement_score_monster.setText(StringUtil.nullTrimToString(-3));
                                    movement_score_monster.setTextColor(Color.parseColor("#b81616"));
                                    movement_score_monster.setVisibility(View.VISIBLE);
                                    movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                                    new Handler().postDelayed(new Runnable() {

                                        public void run() {
                                            movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                                            movement_score_monster.setVisibility(View.GONE);
                                        }
                                    }, 500);
                                }
                                setVibrator(Constant.PATTERN_VIBRATOR);
                                setCharacter_monster("ATTACK", null, 100);
                                setCharacter_init_monster(3000, isStop);
                                setCharacter_beadsRanger_black("DEFENSE", "ATTACK", 100);
                                setCharacter_init_beadsRanger(3500, isStop);
                                setCharacter_beadsRanger_blue("DEFENSE", "ATTACK", 100);
                                setCharacter_init_beadsRanger(3500, isStop);
                                setCharacter_beadsRanger_pink("DEFENSE", "ATTACK", 100);
                                setCharacter_init_beadsRanger(3500, isStop);
                                setCharacter_beadsRanger_red("DEFENSE", "ATTACK", 100);
                                setCharacter_init_beadsRanger(3500, isStop);
                                setCharacter_beadsRanger_yellow("DEFENSE", "ATTACK", 100);
                                setCharacter_init_beadsRanger(3500, isStop);
                                // Dying is layered on top of the defense sequence. The dead pose
                                // at 4000 comes 500 ms after the rangers return to rest at 3500.
                                if (isLose_hp) {
                                    setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                                }
                                // Bars, center slot and timer all get 3500, the same value with
                                // which the rangers return to rest.
                                setEnergyBar_beadsRanger(3500);
                                setArrowBar_start(3500);
                                setSlot_center(3500);
                                startTimer(3500);
                            }
                        }, 1000);
                    } else if (isAttack_recipe_beadsRanger) {
                        if (isAttack_recipe_beadsRanger_unique) {
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    if (isTimeAttack) {
                                        setTimer(-3);
                                        stopTimer();
                                        movement_score_monster.setText(StringUtil.nullTrimToString(-3));
                                        movement_score_monster.setTextColor(Color.parseColor("#b81616"));
                                        movement_score_monster.setVisibility(View.VISIBLE);
                                        movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                                        new Handler().postDelayed(new Runnable() {

                                            public void run() {
                                                movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                                                movement_score_monster.setVisibility(View.GONE);
                                            }
                                        }, 500);
                                    }
                                    setVibrator(Constant.PATTERN_VIBRATOR);
                                    setCharacter_monster("ATTACK", null, 100);
                                    setCharacter_init_monster(3000, isStop);
                                    setCharacter_beadsRanger_black("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_blue("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_pink("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_red("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_yellow("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    if (isLose_hp) {
                                        setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                                    }
                                    setEnergyBar_beadsRanger(3500);
                                    setArrowBar_start(3500);
                                    setSlot_center(3500);
                                    startTimer(3500);
                                }
                            }, 4000);
                        } else {
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    if (isTimeAttack) {
                                        setTimer(-3);
                                        stopTimer();
                                        movement_score_monster.setText(StringUtil.nullTrimToString(-3));
                                        movement_score_monster.setTextColor(Color.parseColor("#b81616"));
                                        movement_score_monster.setVisibility(View.VISIBLE);
                                        movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                                        new Handler().postDelayed(new Runnable() {

                                            public void run() {
                                                movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                                                movement_score_monster.setVisibility(View.GONE);
                                            }
                                        }, 500);
                                    }
                                    setVibrator(Constant.PATTERN_VIBRATOR);
                                    setCharacter_monster("ATTACK", null, 100);
                                    setCharacter_init_monster(3000, isStop);
                                    setCharacter_beadsRanger_black("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_blue("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_pink("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_red("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    setCharacter_beadsRanger_yellow("DEFENSE", "ATTACK", 100);
                                    setCharacter_init_beadsRanger(3500, isStop);
                                    if (isLose_hp) {
                                        setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                                        setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                                    }
                                    setEnergyBar_beadsRanger(3500);
                                    setArrowBar_start(3500);
                                    setSlot_center(3500);
                                    startTimer(3500);
                                }
                            }, 2000);
                        }
                    } else {
                        // The same -3 penalty as in the delayed branches, applied at once because
                        // no ranger attack came first.
                        if (isTimeAttack) {
                            setTimer(-3);
                            stopTimer();
                            movement_score_monster.setText(StringUtil.nullTrimToString(-3));
                            movement_score_monster.setTextColor(Color.parseColor("#b81616"));
                            movement_score_monster.setVisibility(View.VISIBLE);
                            movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    movement_score_monster.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                                    movement_score_monster.setVisibility(View.GONE);
                                }
                            }, 500);
                        }
                        setVibrator(Constant.PATTERN_VIBRATOR);
                        setCharacter_monster("ATTACK", null, 100);
                        setCharacter_init_monster(3000, isStop);
                        setCharacter_beadsRanger_black("DEFENSE", "ATTACK", 100);
                        setCharacter_init_beadsRanger(3500, isStop);
                        setCharacter_beadsRanger_blue("DEFENSE", "ATTACK", 100);
                        setCharacter_init_beadsRanger(3500, isStop);
                        setCharacter_beadsRanger_pink("DEFENSE", "ATTACK", 100);
                        setCharacter_init_beadsRanger(3500, isStop);
                        setCharacter_beadsRanger_red("DEFENSE", "ATTACK", 100);
                        setCharacter_init_beadsRanger(3500, isStop);
                        setCharacter_beadsRanger_yellow("DEFENSE", "ATTACK", 100);
                        setCharacter_init_beadsRanger(3500, isStop);
                        if (isLose_hp) {
                            setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                        }
                        setEnergyBar_beadsRanger(3500);
                        setArrowBar_start(3500);
                        setSlot_center(3500);
                        startTimer(3500);
                    }
                } else {
                    // Without a counterattack, the arrow bar and center slot restart on the
                    // ranger's own timing: 1000 after a skip, 2000 after a colored recipe and 4000
                    // after the unique one. Only recipes restart the timer, since only a recipe
                    // path above calls stopTimer; a skip never stops it.
                    if (isAttack_skip_beadsRanger_black ||
                            isAttack_skip_beadsRanger_blue ||
                            isAttack_skip_beadsRanger_pink ||
                            isAttack_skip_beadsRanger_red ||
                            isAttack_skip_beadsRanger_yellow ||
                            isAttack_skip_beadsRanger_unique) {
                        setArrowBar_start(1000);
                        setSlot_center(1000);
                    } else if (isAttack_recipe_beadsRanger_black ||
                            isAttack_recipe_beadsRanger_blue ||
                            isAttack_recipe_beadsRanger_pink ||
                            isAttack_recipe_beadsRanger_red ||
                            isAttack_recipe_beadsRanger_yellow) {
                        setArrowBar_start(2000);
                        setSlot_center(2000);
                        startTimer(2000);
                    } else if (isAttack_recipe_beadsRanger_unique) {
                        setArrowBar_start(4000);
                        setSlot_center(4000);
                        startTimer(4000);
                    } else {
                        // Reached when a combined attack flag is set but no per-color flag is, so
                        // no ranger animation was chosen above.
                        setArrowBar_start(800);
                        setSlot_center(800);
                    }
                }
                layout.invalidate();
            }
        } else {
            // No attack this turn: lock the slots briefly and restart the arrow bar
            isRunning = true;
            slot_leftItem.setClickable(false);
            slot_centerItem.setClickable(false);
            slot_rightItem.setClickable(false);
            // The slots unlock after 1000 ms, while the arrow bar and center slot restart after
            // 400 ms with 600.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    isRunning = false;
                    slot_leftItem.setClickable(true);
                    slot_centerItem.setClickable(true);
                    slot_rightItem.setClickable(true);
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    setArrowBar_start(600);
                    setSlot_center(600);
                }
            }, 400);
        }
    }

}
