package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import java.util.List;
import java.util.Timer;

/**
 * Game screen activity. Holds the view fields, animation drawables, counters,
 * state flags and timer objects used by the screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    
    private LinearLayout layout_gameInfo, layout_energyBar_left;
    private LinearLayout layout_energy_heart, stage;
    
    private DisplayMetrics displayMetrics;
    /**
     * A java.util.Timer runs all its tasks one after another on a single background thread, not
     * the UI thread. Once cancelled it cannot schedule again and throws IllegalStateException, so
     * a new Timer is needed for each restart.
     */
    private Timer timer;
    private int time;
    private AbsoluteLayout layout;
    
    private ImageView slot_leftItem01, slot_leftItem02, slot_leftItem03;
    private ImageView slot_centerItem01, slot_centerItem02;
    private ImageView slot_rightItem01, slot_rightItem02, slot_rightItem03;
    
    private ImageView change_slot_leftItem01, change_slot_leftItem02,
	change_slot_leftItem03;
    private ImageView change_slot_rightItem01, change_slot_rightItem02,
	change_slot_rightItem03;
    
    private ImageView arrow_left, arrow_right;
    private ImageView movement_arrow_left, movement_arrow_right;
    private ImageView movement_slot_center;
    
    private ImageView movement_attack_recipe_beadsRanger_black,
	movement_attack_recipe_beadsRanger_blue;
    private ImageView movement_attack_recipe_beadsRanger_pink,
	movement_attack_recipe_beadsRanger_red,
	movement_attack_recipe_beadsRanger_yellow;
    private ImageView movement_attack_recipe_shot_beadsRanger_black,
	movement_attack_recipe_shot_beadsRanger_blue;
    private ImageView movement_attack_recipe_shot_beadsRanger_pink,
	movement_attack_recipe_shot_beadsRanger_red,
	movement_attack_recipe_shot_beadsRanger_yellow;
    
    private ImageView movement_attack_skip_beadsRanger_black,
	movement_attack_skip_beadsRanger_blue;
    private ImageView movement_attack_skip_beadsRanger_pink,
	movement_attack_skip_beadsRanger_red,
	movement_attack_skip_beadsRanger_yellow;
    private ImageView movement_attack_scene_beadsRanger;
    private ImageView movement_attack_scene_beadsRanger_unique;
    private ImageView movement_attack_scene_beadsRanger_unique_01,
	movement_attack_scene_beadsRanger_unique_02;
    private ImageView movement_attack_scene_beadsRanger_unique_03,
	movement_attack_scene_beadsRanger_unique_04,
	movement_attack_scene_beadsRanger_unique_05;
    
    private ImageView movement_defense_beadsRanger_black,
	movement_defense_beadsRanger_blue;
    private ImageView movement_defense_beadsRanger_red,
	movement_defense_beadsRanger_pink,
	movement_defense_beadsRanger_yellow;
    private ImageView movement_default_beadsRanger_black,
	movement_default_beadsRanger_blue;
    private ImageView movement_default_beadsRanger_red,
	movement_default_beadsRanger_pink,
	movement_default_beadsRanger_yellow;
    private ImageView movement_dead_beadsRanger_black,
	movement_dead_beadsRanger_blue;
    private ImageView movement_dead_beadsRanger_red,
	movement_dead_beadsRanger_pink,
	movement_dead_beadsRanger_yellow;
    
    private ImageView movement_attack_scene_monster;
    private ImageView movement_defense_monster, movement_default_monster,
	movement_attack_monster, movement_dead_monster;
    private TextView movement_score_beads_ranger, movement_score_monster;
    
    /**
     * AnimationDrawable fields play frame-by-frame image sequences. The Animation fields, starting
     * with the shot animations below, apply tween transforms to a whole view instead.
     */
    private AnimationDrawable anim_movement_arrow_left,
	anim_movement_arrow_right;
    
    private AnimationDrawable anim_movement_slot_center;
    
    private Animation anim_movement_attack_recipe_shot_beadsRanger_black;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_blue;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_pink;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_red;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_yellow;
    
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
    
    private AnimationDrawable anim_movement_default_beadsRanger_black;
    private AnimationDrawable anim_movement_default_beadsRanger_blue;
    private AnimationDrawable anim_movement_default_beadsRanger_pink;
    private AnimationDrawable anim_movement_default_beadsRanger_red;
    private AnimationDrawable anim_movement_default_beadsRanger_yellow;
    
    private Animation anim_movement_attack_scene_beadsRanger;
    private Animation anim_movement_attack_scene_beadsRanger_unique;
    private Animation anim_movement_attack_scene_beadsRanger_unique_01;
    private Animation anim_movement_attack_scene_beadsRanger_unique_02;
    private Animation anim_movement_attack_scene_beadsRanger_unique_03;
    private Animation anim_movement_attack_scene_beadsRanger_unique_04;
    private Animation anim_movement_attack_scene_beadsRanger_unique_05;
    private Animation anim_movement_attack_scene_monster;
    private AnimationDrawable anim_movement_default_monster;
    private AnimationDrawable anim_movement_defense_monster;
    private AnimationDrawable anim_movement_attack_monster;
    private AnimationDrawable anim_movement_dead_monster;
    
    private ImageButton slot_leftItem, slot_centerItem, slot_rightItem;
    private List<String> slot_leftItem_list, slot_centerItem_list,
	slot_rightItem_list;
    
    /**
     * Each TextSwitcher keeps two child views and animates between them on every text change. The
     * TextViews below are separate from these.
     */
    private TextSwitcher textSwitcher_timer, textSwitcher_score,
	textSwitcher_energyHeart;
    private TextView textView_timer, textView_score, textView_energyHeart;
    
    private TextView hpBeadsRanger, hpMonster;
    /**
     * ProgressBar clamps any progress value into the range 0 to its max. Values past the ends are
     * pinned rather than rejected.
     */
    private ProgressBar energyBar_left, energyBar_right;
    private TextView countBeads;
    private int countHeart;
    private ImageView image_energyHeart, stage_no_1st, stage_no_2nd;
    /**
     * Calling vibrate needs the VIBRATE permission declared in the manifest, otherwise it throws
     * SecurityException.
     */
    private Vibrator vibrator;
    
    /**
     * These have package visibility rather than private, so other classes in the package can read
     * and write them. Values are floats, suited to pixel coordinates and sizes.
     */
    float width_beads, height_beads;
    float x_movement_slot_center_01, x_movement_slot_center_02,
	x_movement_slot_center_03;
    float y_movement_slot_center_01, y_movement_slot_center_02,
	y_movement_slot_center_03;
    
    private int temp_countTotalBeads, temp_countTotalUseBeads, temp_countUseBeads;
    private int temp_current_stage, temp_stage;
    private int temp_hpBeadsRanger, temp_hpMonster;
    private int temp_total_hpBeadsRanger, temp_total_hpMonster;
    private int temp_scoreBeadsRanger, temp_scoreBeadsRangerUnique,
	temp_scoreMonster, temp_scoreResult, temp_scoreSkip;
    
    /**
     * Every counter starts at zero on a new instance, which is also the state a fresh game begins
     * from.
     */
    private int temp_movement_attack_scene_beadsRanger = 0;
    private int temp_movement_default_monster = 0;
    private int temp_movement_defense_monster = 0;
    private int temp_movement_attack_monster = 0;
    private int temp_movement_attack_scene_monster = 0;
    
    /**
     * All flags start false, so a new instance begins with no attack, skip, win or loss in effect.
     */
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
    private boolean isLose_time = false;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Runnables posted here may therefore touch views. Work from the Timer thread
     * has to reach the UI through this Handler.
     */
    private Handler handler = new Handler();
    private boolean isTimeAttack = false;
    
    /**
     * These counters start at zero and are not reset by anything shown here.
     */
    private int test_beads_black = 0;
    private int test_beads_blue = 0;
    private int test_beads_pink = 0;
    private int test_beads_red = 0;
    private int test_beads_yellow = 0;
    private int test_beads_unique = 0;
    private int test_score_skip = 0;
    private int test_score_recipe_normal = 0;
    private int test_score_recipe_unique = 0;
    
    /**
     * Drawables are listed in the order black, blue, pink, red, yellow, the same order as the
     * per-colour fields. Valid indexes are 0 to 4, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] resourcesBeads = {R.drawable.main_beads_black, R.drawable.main_beads_blue, R.drawable.main_beads_pink,
	R.drawable.main_beads_red, R.drawable.main_beads_yellow};
    
}
