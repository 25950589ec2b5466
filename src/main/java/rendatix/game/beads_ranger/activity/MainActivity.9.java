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
import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {

    // beads-Ranger Resource
    private int[] resourcesBeads = {R.drawable.main_beads_black, R.drawable.main_beads_blue,
            R.drawable.main_beads_pink, R.drawable.main_beads_red, R.drawable.main_beads_yellow};

    // Layout
    private AbsoluteLayout layout = null;

    // Attack scene
    private Animation anim_movement_attack_scene_beadsRanger = null;
    /**
     * Shown and animated by both the red and yellow RECIPE branches, and cleared 1000 ms after it
     * starts.
     */
    private ImageView movement_attack_scene_beadsRanger = null;

    // Unique attack scene
    private Animation anim_movement_attack_scene_beadsRanger_unique = null;
    /**
     * _01 to _05 are started in that order, 300 ms apart, by the unique RECIPE branch.
     */
    private Animation anim_movement_attack_scene_beadsRanger_unique_01 = null;
    private Animation anim_movement_attack_scene_beadsRanger_unique_02 = null;
    private Animation anim_movement_attack_scene_beadsRanger_unique_03 = null;
    private Animation anim_movement_attack_scene_beadsRanger_unique_04 = null;
    private Animation anim_movement_attack_scene_beadsRanger_unique_05 = null;
    /**
     * Started 300 ms after _05, as the final view of the unique attack.
     */
    private ImageView movement_attack_scene_beadsRanger_unique = null;
    private ImageView movement_attack_scene_beadsRanger_unique_01 = null;
    private ImageView movement_attack_scene_beadsRanger_unique_02 = null;
    private ImageView movement_attack_scene_beadsRanger_unique_03 = null;
    private ImageView movement_attack_scene_beadsRanger_unique_04 = null;
    private ImageView movement_attack_scene_beadsRanger_unique_05 = null;

    // Character beads_Ranger red
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_red = null;
    /**
     * Played on the shot view 200 ms after the recipe pose appears.
     */
    private Animation anim_movement_attack_recipe_shot_beadsRanger_red = null;
    /**
     * Reassigned from the skip view's background each time the SKIP branch runs.
     */
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_red = null;
    private ImageView movement_attack_recipe_beadsRanger_red = null;
    private ImageView movement_attack_recipe_shot_beadsRanger_red = null;
    private ImageView movement_attack_skip_beadsRanger_red = null;
    /**
     * The six red pose views are switched so that each branch leaves a single one visible. The
     * shot view is the exception in RECIPE, where it shows over the recipe pose.
     */
    private ImageView movement_dead_beadsRanger_red = null;
    private ImageView movement_default_beadsRanger_red = null;
    private ImageView movement_defense_beadsRanger_red = null;

    // Character beads_Ranger yellow
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_yellow = null;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_yellow = null;
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_yellow = null;
    private ImageView movement_attack_recipe_beadsRanger_yellow = null;
    private ImageView movement_attack_recipe_shot_beadsRanger_yellow = null;
    private ImageView movement_attack_skip_beadsRanger_yellow = null;
    private ImageView movement_dead_beadsRanger_yellow = null;
    private ImageView movement_default_beadsRanger_yellow = null;
    private ImageView movement_defense_beadsRanger_yellow = null;

    // Character BeadsRanger

    private void setCharacter_beadsRanger_red(final String movementType_beadsRanger,
                                              final String movementType_monster, int delay) {
        // Waits delay ms, then shows one pose for the red ranger according to
        // movementType_beadsRanger. new Handler() binds to the calling thread's Looper, so this
        // must be called from a thread that has one, normally the main thread that owns these
        // views. Steps still pending from an earlier call are not cancelled and may still change
        // the views after a later call.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // The constant is on the left so a null movement type matches no branch. Null or
                // any unrecognised value leaves every view as it was.
                if ("SKIP".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        // Exceptions from the sound utility are swallowed so a failed sound never
                        // stops the pose change below. The null check skips sound when no utility
                        // is set.
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
                        } catch (Exception ex) {
                        }
                    }
                    // Every other pose view, the shot view included, is hidden before the skip
                    // view is shown, so only one ranger pose stays visible.
                    movement_default_beadsRanger_red.setVisibility(View.GONE);
                    movement_defense_beadsRanger_red.setVisibility(View.GONE);
                    movement_dead_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_skip_beadsRanger_red.setVisibility(View.VISIBLE);
                    movement_attack_skip_beadsRanger_red
                            .setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
                    // getBackground returns the drawable set on the line above. The cast needs
                    // that resource to be an animation-list, otherwise it throws
                    // ClassCastException inside the posted runnable.
                    anim_movement_attack_skip_beadsRanger_red = (AnimationDrawable) movement_attack_skip_beadsRanger_red
                            .getBackground();

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_red);
                        } catch (Exception ex) {
                        }
                    }
                    // The scene view is shared with the yellow ranger's RECIPE branch. Sound and
                    // scene start right after delay.
                    movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE);
                    movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger);
                    // Posted before the pose swap below with the same 1000 ms, so the scene
                    // animation is cleared first, at delay + 1000.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            movement_attack_scene_beadsRanger.clearAnimation();
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Requests a redraw of the whole layout before the poses are swapped.
                            layout.invalidate();
                            movement_default_beadsRanger_red.setVisibility(View.GONE);
                            movement_defense_beadsRanger_red.setVisibility(View.GONE);
                            movement_dead_beadsRanger_red.setVisibility(View.GONE);
                            movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
                            movement_attack_recipe_beadsRanger_red.setVisibility(View.VISIBLE);
                            movement_attack_recipe_beadsRanger_red
                                    .setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_red);
                            anim_movement_attack_recipe_beadsRanger_red = (AnimationDrawable) movement_attack_recipe_beadsRanger_red
                                    .getBackground();
                            // The shot starts 200 ms after the recipe pose, at delay + 1200 ms
                            // from the call.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.VISIBLE);
                                    movement_attack_recipe_shot_beadsRanger_red
                                            .startAnimation(anim_movement_attack_recipe_shot_beadsRanger_red);
                                }
                            }, 200);
                        }
                    }, 1000);

                } else if ("DEFENSE".equals(movementType_beadsRanger)) {
                    // With a monster attack the hit comes after two nested 1000 ms waits. Damage
                    // sound and defense pose at delay + 2000, default pose at + 2500, then defense
                    // again at + 3000 ms, so the defense pose is what remains.
                    if ("ATTACK".equals(movementType_monster)) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // Sound
                                        // Effect
                                        if (MyApplication.soundEffectUtil != null) {
                                            try {
                                                MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        movement_default_beadsRanger_red.setVisibility(View.GONE);
                                        movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
                                        movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                                        movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                                        movement_dead_beadsRanger_red.setVisibility(View.GONE);
                                        movement_defense_beadsRanger_red.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                movement_defense_beadsRanger_red.setVisibility(View.GONE);
                                                movement_default_beadsRanger_red.setVisibility(View.VISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        movement_default_beadsRanger_red.setVisibility(View.GONE);
                                                        movement_defense_beadsRanger_red.setVisibility(View.VISIBLE);
                                                    }
                                                }, 500);
                                            }
                                        }, 500);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    } else {
                        // Sound Effect
                        if (MyApplication.soundEffectUtil != null) {
                            // Without a monster attack the damage sound and defense pose come at
                            // once, after delay only.
                            try {
                                MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
                            } catch (Exception ex) {
                            }
                        }
                        movement_default_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                        movement_dead_beadsRanger_red.setVisibility(View.GONE);
                        movement_defense_beadsRanger_red.setVisibility(View.VISIBLE);
                    }

                } else if ("DEAD".equals(movementType_beadsRanger)) {
                    // Dead hides every other pose, including the shot view. The scene view is left
                    // as it is.
                    movement_default_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                    movement_defense_beadsRanger_red.setVisibility(View.GONE);
                    movement_dead_beadsRanger_red.setVisibility(View.VISIBLE);
                }
            }
        }, delay);
    }

    /**
     * Same branches, timings and pose rules as the red ranger, using the yellow views, the yellow
     * drawables and the pc_attack_yellow sound. It also uses the same shared scene view.
     */
    private void setCharacter_beadsRanger_yellow(final String movementType_beadsRanger,
                                                 final String movementType_monster, int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if ("SKIP".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
                        } catch (Exception ex) {
                        }
                    }
                    movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_defense_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_dead_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_skip_beadsRanger_yellow.setVisibility(View.VISIBLE);
                    movement_attack_skip_beadsRanger_yellow
                            .setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);
                    // Same animation-list requirement for the cast as in the red SKIP branch.
                    anim_movement_attack_skip_beadsRanger_yellow = (AnimationDrawable) movement_attack_skip_beadsRanger_yellow
                            .getBackground();

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_yellow);
                        } catch (Exception ex) {
                        }
                    }
                    // Shares the scene view and its animation with the red RECIPE branch.
                    movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE);
                    movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            movement_attack_scene_beadsRanger.clearAnimation();
                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            layout.invalidate();
                            movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                            movement_defense_beadsRanger_yellow.setVisibility(View.GONE);
                            movement_dead_beadsRanger_yellow.setVisibility(View.GONE);
                            movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);
                            movement_attack_recipe_beadsRanger_yellow.setVisibility(View.VISIBLE);
                            movement_attack_recipe_beadsRanger_yellow
                                    .setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_yellow);
                            anim_movement_attack_recipe_beadsRanger_yellow = (AnimationDrawable) movement_attack_recipe_beadsRanger_yellow
                                    .getBackground();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.VISIBLE);
                                    movement_attack_recipe_shot_beadsRanger_yellow
                                            .startAnimation(anim_movement_attack_recipe_shot_beadsRanger_yellow);
                                }
                            }, 200);
                        }
                    }, 1000);

                } else if ("DEFENSE".equals(movementType_beadsRanger)) {
                    if ("ATTACK".equals(movementType_monster)) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // Sound
                                        // Effect
                                        if (MyApplication.soundEffectUtil != null) {
                                            try {
                                                MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
                                            } catch (Exception ex) {
                                            }
                                        }
                                        movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                                        movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);
                                        movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
                                        movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);
                                        movement_dead_beadsRanger_yellow.setVisibility(View.GONE);
                                        movement_defense_beadsRanger_yellow.setVisibility(View.VISIBLE);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                movement_defense_beadsRanger_yellow.setVisibility(View.GONE);
                                                movement_default_beadsRanger_yellow.setVisibility(View.VISIBLE);
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                                                        movement_defense_beadsRanger_yellow.setVisibility(View.VISIBLE);
                                                    }
                                                }, 500);
                                            }
                                        }, 500);
                                    }
                                }, 1000);
                            }
                        }, 1000);
                    } else {
                        // Sound Effect
                        if (MyApplication.soundEffectUtil != null) {
                            try {
                                MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
                            } catch (Exception ex) {
                            }
                        }
                        movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_dead_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_defense_beadsRanger_yellow.setVisibility(View.VISIBLE);
                    }

                } else if ("DEAD".equals(movementType_beadsRanger)) {
                    movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_defense_beadsRanger_yellow.setVisibility(View.GONE);
                    movement_dead_beadsRanger_yellow.setVisibility(View.VISIBLE);
                }
            }
        }, delay);
    }

    /**
     * Waits delay ms, then acts for the unique attack. Only SKIP and RECIPE are handled, and any
     * other movement type does nothing.
     */
    private void setCharacter_beadsRanger_unique(final String movementType_beadsRanger,
                                                 final String movementType_monster, final int delay) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if ("SKIP".equals(movementType_beadsRanger)) {
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
                        } catch (Exception ex) {
                        }
                    }
                    // Pick a random ranger to perform the skip
                    switch (new Random().nextInt(resourcesBeads.length)) {
                        // nextInt(resourcesBeads.length) returns 0 up to length - 1, so with the
                        // five bead resources the pick is 0 to 4. A pick of 0 falls to the default
                        // branch, which also shows black.
                        case 1 :
                            // The chosen ranger method waits the same delay again and plays
                            // control_shot itself. The sound therefore plays twice and the pose
                            // appears two delays after this call. With delay 400 that is a sound
                            // at 400 ms, then sound and skip pose at 800 ms.
                            setCharacter_beadsRanger_black(movementType_beadsRanger, movementType_monster, delay);
                            break;
                        case 2 :
                            setCharacter_beadsRanger_blue(movementType_beadsRanger, movementType_monster, delay);
                            break;
                        case 3 :
                            setCharacter_beadsRanger_pink(movementType_beadsRanger, movementType_monster, delay);
                            break;
                        case 4 :
                            setCharacter_beadsRanger_red(movementType_beadsRanger, movementType_monster, delay);
                            break;
                        case 5 :
                            setCharacter_beadsRanger_yellow(movementType_beadsRanger, movementType_monster, delay);
                            break;
                        default :
                            setCharacter_beadsRanger_black(movementType_beadsRanger, movementType_monster, delay);
                            break;
                    }

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // Each step posts the next one 300 ms later. Counted from the call: sound and
                    // _01 at delay + 300, _02 at + 600, _03 at + 900, _04 at + 1200, _05 at +
                    // 1500, and the unique view at delay + 1800 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (MyApplication.soundEffectUtil != null) {
                                try {
                                    MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_special);
                                } catch (Exception ex) {
                                }
                            }
                            // Views are made visible before their animation starts so the
                            // animation is drawn. None of the six scene views is hidden again in
                            // this method.
                            movement_attack_scene_beadsRanger_unique_01.setVisibility(View.VISIBLE);
                            movement_attack_scene_beadsRanger_unique_01
                                    .startAnimation(anim_movement_attack_scene_beadsRanger_unique_01);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    movement_attack_scene_beadsRanger_unique_02.setVisibility(View.VISIBLE);
                                    movement_attack_scene_beadsRanger_unique_02
                                            .startAnimation(anim_movement_attack_scene_beadsRanger_unique_02);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            movement_attack_scene_beadsRanger_unique_03.setVisibility(View.VISIBLE);
                                            movement_attack_scene_beadsRanger_unique_03
                                                    .startAnimation(anim_movement_attack_scene_beadsRanger_unique_03);
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    movement_attack_scene_beadsRanger_unique_04.setVisibility(View.VISIBLE);
                                                    movement_attack_scene_beadsRanger_unique_04
                                                            .startAnimation(anim_movement_attack_scene_beadsRanger_unique_04);
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            movement_attack_scene_beadsRanger_unique_05.setVisibility(View.VISIBLE);
                                                            movement_attack_scene_beadsRanger_unique_05
                                                                    .startAnimation(anim_movement_attack_scene_beadsRanger_unique_05);
                                                            new Handler().postDelayed(new Runnable() {
                                                                public void run() {
                                                                    // The last and largest step. It starts only after
                                                                    // all five numbered scene views are running.
                                                                    movement_attack_scene_beadsRanger_unique.setVisibility(View.VISIBLE);
                                                                    movement_attack_scene_beadsRanger_unique
                                                                            .startAnimation(anim_movement_attack_scene_beadsRanger_unique);
                                                                }
                                                            }, 300);
                                                        }
                                                    }, 300);
                                                }
                                            }, 300);
                                        }
                                    }, 300);
                                }
                            }, 300);
                        }
                    }, 300);
                }
            }
        }, delay);
    }

}
