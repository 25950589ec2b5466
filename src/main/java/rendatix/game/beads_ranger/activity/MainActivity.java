/*
 * Runs one round of a bead-matching battle game: initData builds a shuffled draw pile of bead
 * drawable ids (stored as decimal strings), and each tap on the left, right or skip button sends
 * the front bead through setData. setData updates monster and ranger HP, the win and lose flags
 * and the saved progress. setCharacter then plays the turn as chains of Handler-delayed runnables,
 * and setEnergyBar_beadsRanger or setEnergyBar_monster later clear the attack flags and unlock the
 * buttons. The isRunning flag and the setClickable calls keep a second tap out while a turn plays.
 * Stage 0 is time-attack mode, where a one-second java.util.Timer counts time down through
 * setTimer. Result and menu screens are DialogActivity launches, and onNewIntent acts on the
 * choice they send back.
 */
package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.AlertUtil;
import rendatix.game.beads_ranger.util.DateUtil;
import rendatix.game.beads_ranger.util.DisplayUnitUtil;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.PreferencesUtil;
import rendatix.game.beads_ranger.util.RecycleUtil;
import rendatix.game.beads_ranger.util.SoundEffectUtil;
import rendatix.game.beads_ranger.util.StringUtil;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen activity. Holds the view fields, animation drawables, counters,
 * state flags and timer objects used by the screen.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    
    /**
     * layout_energyBar_left wraps the left progress bar. initData hides it in time-attack mode,
     * and setEnergyHeart fades it when the heart count changes. layout_gameInfo is only looked up
     * in onCreate.
     */
    private LinearLayout layout_gameInfo, layout_energyBar_left;
    /**
     * layout_energy_heart holds the heart icon and its count, and onCreate shows it only in story
     * mode. stage holds the two stage-number digit images, and initData hides it in time attack.
     */
    private LinearLayout layout_energy_heart, stage;
    
    /**
     * Filled once in onCreate from the default display. Every size, offset and position branch in
     * this class reads densityDpi, widthPixels or heightPixels from it, including the TextSwitcher
     * factories, which run later.
     */
    private DisplayMetrics displayMetrics;
    /**
     * startTimer creates a new Timer on each call and stopTimer cancels it; only time-attack mode
     * uses it.
     */
    private Timer timer;
    /**
     * Remaining seconds in time attack. initData sets it to Constant.TIMER_TIME_ATTACK in every
     * mode; setTimer adds its argument, which is -1 on each SetTimer tick or one of the bonus or
     * penalty constants.
     */
    private int time;
    /**
     * Root AbsoluteLayout. Its absolute layout params let setSlot_center place the moving bead at
     * exact x and y positions. onDestroy passes it to RecycleUtil.
     */
    private AbsoluteLayout layout;
    
    /**
     * Show entries 0, 1 and 2 of slot_leftItem_list. Index 0 is always the bead placed most
     * recently, because setData inserts new beads at the front.
     */
    private ImageView slot_leftItem01, slot_leftItem02, slot_leftItem03;
    /**
     * slot_centerItem01 shows the front bead of the draw pile and is moved through three positions
     * by setSlot_center; slot_centerItem02 shows the next bead after a delay.
     */
    private ImageView slot_centerItem01, slot_centerItem02;
    /**
     * Mirror of the left item views for slot_rightItem_list, indexes 0 to 2.
     */
    private ImageView slot_rightItem01, slot_rightItem02, slot_rightItem03;
    
    /**
     * Overlay views for the left column. setSlot_both shows 01 whenever the list has a bead, 02
     * when the first two beads match, and 03 when the first three match.
     */
    private ImageView change_slot_leftItem01, change_slot_leftItem02,
	change_slot_leftItem03;
    /**
     * Same overlay rule for the right column.
     */
    private ImageView change_slot_rightItem01, change_slot_rightItem02,
	change_slot_rightItem03;
    
    /**
     * Static arrows. setArrowBar_stop shows them as soon as a tap locks the turn, and
     * setArrowBar_start hides them again when the animated arrows restart.
     */
    private ImageView arrow_left, arrow_right;
    /**
     * Hold frame animations loaded from R.anim resources in onCreate; setArrowBar_start restarts
     * them.
     */
    private ImageView movement_arrow_left, movement_arrow_right;
    /**
     * Its background frame animation is stopped and started again on every spin in setSlot_center.
     */
    private ImageView movement_slot_center;
    
    /**
     * Per-color recipe attack poses. Each color method reloads the background animation before
     * starting it.
     */
    private ImageView movement_attack_recipe_beadsRanger_black,
	movement_attack_recipe_beadsRanger_blue;
    private ImageView movement_attack_recipe_beadsRanger_pink,
	movement_attack_recipe_beadsRanger_red,
	movement_attack_recipe_beadsRanger_yellow;
    /**
     * Per-color shot images, moved by the TranslateAnimation fields of the same color 200 ms after
     * the recipe pose starts.
     */
    private ImageView movement_attack_recipe_shot_beadsRanger_black,
	movement_attack_recipe_shot_beadsRanger_blue;
    private ImageView movement_attack_recipe_shot_beadsRanger_pink,
	movement_attack_recipe_shot_beadsRanger_red,
	movement_attack_recipe_shot_beadsRanger_yellow;
    
    /**
     * Per-color skip attack poses, each with a frame animation started by the color method on
     * SKIP.
     */
    private ImageView movement_attack_skip_beadsRanger_black,
	movement_attack_skip_beadsRanger_blue;
    private ImageView movement_attack_skip_beadsRanger_pink,
	movement_attack_skip_beadsRanger_red,
	movement_attack_skip_beadsRanger_yellow;
    /**
     * Shared scene image for a normal recipe. getScoreRecipe sets its background to the scene
     * drawable of the matched color before any color method animates it.
     */
    private ImageView movement_attack_scene_beadsRanger;
    /**
     * Final image of the unique recipe sequence. It is started last, 300 ms after unique_05.
     */
    private ImageView movement_attack_scene_beadsRanger_unique;
    /**
     * unique_01 to unique_05 are started 300 ms apart by setCharacter_beadsRanger_unique, each
     * with its own translate distance.
     */
    private ImageView movement_attack_scene_beadsRanger_unique_01,
	movement_attack_scene_beadsRanger_unique_02;
    private ImageView movement_attack_scene_beadsRanger_unique_03,
	movement_attack_scene_beadsRanger_unique_04,
	movement_attack_scene_beadsRanger_unique_05;
    
    /**
     * Defense poses per color. The color methods show one pose view for that color and hide the
     * others, so the defense, default, dead, skip and recipe views act as one state per color.
     */
    private ImageView movement_defense_beadsRanger_black,
	movement_defense_beadsRanger_blue;
    private ImageView movement_defense_beadsRanger_red,
	movement_defense_beadsRanger_pink,
	movement_defense_beadsRanger_yellow;
    /**
     * Idle poses per color. setCharacter_init makes them visible and starts their frame animations
     * 100 ms later.
     */
    private ImageView movement_default_beadsRanger_black,
	movement_default_beadsRanger_blue;
    private ImageView movement_default_beadsRanger_red,
	movement_default_beadsRanger_pink,
	movement_default_beadsRanger_yellow;
    /**
     * Dead poses per color, shown on the DEAD movement type.
     */
    private ImageView movement_dead_beadsRanger_black,
	movement_dead_beadsRanger_blue;
    private ImageView movement_dead_beadsRanger_red,
	movement_dead_beadsRanger_pink,
	movement_dead_beadsRanger_yellow;
    
    /**
     * Monster scene image, moved left by anim_movement_attack_scene_monster when the monster
     * attacks.
     */
    private ImageView movement_attack_scene_monster;
    /**
     * Monster state views. Their backgrounds come from the stage-specific resource ids that
     * setCharacter_init stores in the temp_movement_* fields.
     */
    private ImageView movement_defense_monster, movement_default_monster,
	movement_attack_monster, movement_dead_monster;
    /**
     * Floating labels used only in time attack: "+5" and "+30" after recipes, "-3" when the
     * monster attacks.
     */
    private TextView movement_score_beads_ranger, movement_score_monster;
    
    /**
     * A frame animation must be read again with getBackground after each setBackgroundResource
     * call, because setting the resource replaces the drawable. The stored reference would
     * otherwise point at the old drawable.
     */
    private AnimationDrawable anim_movement_arrow_left,
	anim_movement_arrow_right;
    
    /**
     * Background animation of movement_slot_center, fetched once in onCreate.
     */
    private AnimationDrawable anim_movement_slot_center;
    
    /**
     * Shot translations built in onCreate. Their distances depend on the screen branch and the
     * color, and each lasts 100 ms with fillAfter.
     */
    private Animation anim_movement_attack_recipe_shot_beadsRanger_black;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_blue;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_pink;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_red;
    private Animation anim_movement_attack_recipe_shot_beadsRanger_yellow;
    
    /**
     * Reassigned in setCharacter_init and in the color methods each time the view background is
     * reset.
     */
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_black;
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_blue;
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_pink;
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_red;
    private AnimationDrawable anim_movement_attack_recipe_beadsRanger_yellow;
    
    /**
     * Reassigned whenever the skip pose backgrounds are reset; stopped in setCharacter_init.
     */
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_black;
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_blue;
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_pink;
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_red;
    private AnimationDrawable anim_movement_attack_skip_beadsRanger_yellow;
    
    /**
     * Idle animations, restarted 100 ms after setCharacter_init makes the idle views visible.
     */
    private AnimationDrawable anim_movement_default_beadsRanger_black;
    private AnimationDrawable anim_movement_default_beadsRanger_blue;
    private AnimationDrawable anim_movement_default_beadsRanger_pink;
    private AnimationDrawable anim_movement_default_beadsRanger_red;
    private AnimationDrawable anim_movement_default_beadsRanger_yellow;
    
    /**
     * Tween animations built once in onCreate. fillAfter keeps each view at its end position until
     * setCharacter_init calls clearAnimation.
     */
    private Animation anim_movement_attack_scene_beadsRanger;
    private Animation anim_movement_attack_scene_beadsRanger_unique;
    private Animation anim_movement_attack_scene_beadsRanger_unique_01;
    private Animation anim_movement_attack_scene_beadsRanger_unique_02;
    private Animation anim_movement_attack_scene_beadsRanger_unique_03;
    private Animation anim_movement_attack_scene_beadsRanger_unique_04;
    private Animation anim_movement_attack_scene_beadsRanger_unique_05;
    /**
     * Moves the monster scene image left; built in onCreate with a negative x distance.
     */
    private Animation anim_movement_attack_scene_monster;
    /**
     * Monster frame animations, read from the view backgrounds after the stage resource ids are
     * applied.
     */
    private AnimationDrawable anim_movement_default_monster;
    private AnimationDrawable anim_movement_defense_monster;
    private AnimationDrawable anim_movement_attack_monster;
    private AnimationDrawable anim_movement_dead_monster;
    
    /**
     * The three tap targets. They are made unclickable while a turn plays and re-enabled when the
     * turn ends.
     */
    private ImageButton slot_leftItem, slot_centerItem, slot_rightItem;
    /**
     * Bead drawable ids kept as decimal strings and turned back into ints with Integer.parseInt
     * for setBackgroundResource. The center list is the draw pile, with its front at index 0. The
     * left and right lists hold the newest bead at index 0.
     */
    private List<String> slot_leftItem_list, slot_centerItem_list,
	slot_rightItem_list;
    
    /**
     * Each switcher fades between two TextViews made by its factory in onCreate.
     */
    private TextSwitcher textSwitcher_timer, textSwitcher_score,
	textSwitcher_energyHeart;
    /**
     * Hold the view made by the most recent factory call, so each one refers to the second of the
     * switcher's two children.
     */
    private TextView textView_timer, textView_score, textView_energyHeart;
    
    /**
     * Show the ranger and monster HP with thousands separators; setSlot_both and setSlot_center
     * refresh them.
     */
    private TextView hpBeadsRanger, hpMonster;
    /**
     * energyBar_left shows 1000 minus hp mod 1000 in story mode, and total HP minus current HP in
     * time attack. energyBar_right shows the monster HP.
     */
    private ProgressBar energyBar_left, energyBar_right;
    /**
     * Shows temp_countTotalBeads, which setData lowers by one on each move.
     */
    private TextView countBeads;
    /**
     * Heart count last shown; setEnergyHeart sets it and setEnergyBar_beadsRanger compares it with
     * hp / 1000.
     */
    private int countHeart;
    private ImageView image_energyHeart, stage_no_1st, stage_no_2nd;
    /**
     * Obtained in onCreate; setVibrator starts a repeating pattern and cancels it after a delay.
     */
    private Vibrator vibrator;
    
    /**
     * Bead size in dip, chosen per screen in setSlot_center and read by the delayed runnables that
     * place slot_centerItem01.
     */
    float width_beads, height_beads;
    /**
     * The three x positions in dip that the front bead steps through, set in setSlot_center.
     */
    float x_movement_slot_center_01, x_movement_slot_center_02,
	x_movement_slot_center_03;
    /**
     * The y positions matching the x positions above.
     */
    float y_movement_slot_center_01, y_movement_slot_center_02,
	y_movement_slot_center_03;
    
    /**
     * temp_countTotalBeads is the number of beads left. temp_countTotalUseBeads counts every move.
     * temp_countUseBeads counts moves since the last monster attack and goes back to 0 when it
     * reaches the stage's threshold.
     */
    private int temp_countTotalBeads, temp_countTotalUseBeads, temp_countUseBeads;
    /**
     * temp_current_stage keeps the stage from the intent and picks the best-score key. temp_stage
     * is the working stage: initData normalises it, and setData moves it to the next stage on a
     * win.
     */
    private int temp_current_stage, temp_stage;
    /**
     * Current HPs. The ranger HP drops by temp_scoreMonster on each monster attack, and the
     * monster HP drops by skip or recipe scores.
     */
    private int temp_hpBeadsRanger, temp_hpMonster;
    /**
     * Starting HPs from initData. temp_scoreResult is temp_total_hpMonster minus the current
     * monster HP.
     */
    private int temp_total_hpBeadsRanger, temp_total_hpMonster;
    /**
     * Per-stage damage values from Constant, set in initData. temp_scoreResult is the damage dealt
     * so far, shown and submitted multiplied by 10.
     */
    private int temp_scoreBeadsRanger, temp_scoreBeadsRangerUnique,
	temp_scoreMonster, temp_scoreResult, temp_scoreSkip;
    
    /**
     * Resource ids chosen at run time. temp_movement_attack_scene_beadsRanger is set by
     * getScoreRecipe, and the monster ids are set per stage by setCharacter_init. They stay 0
     * until then, and a 0 background resource removes the background.
     */
    private int temp_movement_attack_scene_beadsRanger = 0;
    private int temp_movement_default_monster = 0;
    private int temp_movement_defense_monster = 0;
    private int temp_movement_attack_monster = 0;
    private int temp_movement_attack_scene_monster = 0;
    
    /**
     * Per-color recipe flags set by getScoreRecipe and read by setCharacter to choose the
     * animation. The energy bar runnables clear them when the turn ends.
     */
    private boolean isAttack_recipe_beadsRanger_black = false;
    private boolean isAttack_recipe_beadsRanger_blue = false;
    private boolean isAttack_recipe_beadsRanger_pink = false;
    private boolean isAttack_recipe_beadsRanger_red = false;
    private boolean isAttack_recipe_beadsRanger_yellow = false;
    private boolean isAttack_recipe_beadsRanger_unique = false;
    /**
     * True when the first three beads of a side column matched, whatever their color.
     */
    private boolean isAttack_recipe_beadsRanger = false;
    /**
     * Per-color skip flags set by setData for the bead that was skipped.
     */
    private boolean isAttack_skip_beadsRanger_black = false;
    private boolean isAttack_skip_beadsRanger_blue = false;
    private boolean isAttack_skip_beadsRanger_pink = false;
    private boolean isAttack_skip_beadsRanger_red = false;
    private boolean isAttack_skip_beadsRanger_yellow = false;
    private boolean isAttack_skip_beadsRanger_unique = false;
    /**
     * Aggregate skip flag, set together with any color skip flag.
     */
    private boolean isAttack_skip_beadsRanger = false;
    /**
     * Set by setData when the move count reaches the stage threshold. Only
     * setEnergyBar_beadsRanger clears it, so a monster-attack turn ends only when that runnable
     * runs.
     */
    private boolean isAttack_monster = false;
    /**
     * Turn lock checked first in onClick. A tap sets it, and the end-of-turn runnables set it back
     * to false.
     */
    private boolean isRunning = false;
    /**
     * Outcome flags. While any is true, onClick ignores slot taps and setCharacter_init leaves the
     * monster and rangers in their last poses.
     */
    private boolean isWin = false;
    private boolean isLose_hp = false;
    private boolean isLose_beads = false;
    private boolean isLose_time = false;
    /**
     * Created with the activity, so SetTimer posts its work through it back onto the UI thread
     * instead of touching views from the Timer thread.
     */
    private Handler handler = new Handler();
    /**
     * True only when the intent's stageNo is 0.
     */
    private boolean isTimeAttack = false;
    
    /**
     * Tallies built by initData, setData and getScoreRecipe and reported in the "test" text from
     * getResutlTest.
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
     * The five normal bead colors. Its length of 5 sets the unique-bead threshold in initData and
     * the random range in initData and setCharacter_beadsRanger_unique.
     */
    private int[] resourcesBeads = {R.drawable.main_beads_black, R.drawable.main_beads_blue, R.drawable.main_beads_pink,
	R.drawable.main_beads_red, R.drawable.main_beads_yellow};


    /*
     * 화면 생성
     *
     * @param savedInstanceState : Bundle 타입으로 화면회전시 구성 변경에 따라 onCreate가 다시 실행됩니다.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below returns a view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // 현재 스테이지 번호 설정
        temp_current_stage = getIntent().getIntExtra("stageNo", 1);

        // Intent로 전달받은 StageNo를 가져옵니다.
        temp_stage = getIntent().getIntExtra("stageNo", 1);
        // A missing stageNo extra means stage 1. A value outside 0 to 10 lands in initData's
        // default case, which sets temp_stage to 0, but isTimeAttack is set only for an actual 0.
        LogUtil.debug("temp_stage", temp_stage);

        // 스테이지 번호가 0이면 타임어택 모드입니다.
        if(temp_stage == 0){
            // Time attack changes the views shown here and in initData, and turns on the Timer
            // code in startTimer, stopTimer and setTimer.
            isTimeAttack = true;
        }

        // 디스플레이 해상도 값 가져오기
        displayMetrics = new DisplayMetrics();
        // Must run before the size branches below and before the factories, which read these
        // metrics when setFactory calls makeView.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // 레이아웃 설정
        layout = (AbsoluteLayout) findViewById(R.id._layout);
        // Requests a redraw of the root layout; onClick and the animation steps repeat this after
        // changing visibility.
        layout.invalidate();

        // 리스트 변수를 초기화합니다.
        slot_leftItem_list = new ArrayList<String>();
        // The lists exist before initData, which clears them and fills the center pile.
        slot_centerItem_list = new ArrayList<String>();
        slot_rightItem_list = new ArrayList<String>();

        // 각 TV ID 설정합니다.
        hpMonster = (TextView) findViewById(R.id._hpEnemy);
        hpBeadsRanger = (TextView) findViewById(R.id._hpOur);
        countBeads = (TextView) findViewById(R.id._countBeads);

        // 각 슬롯 ID 설정합니다.
        slot_leftItem = (ImageButton) findViewById(R.id._slot_left);
        slot_centerItem = (ImageButton) findViewById(R.id._slot_skip);
        slot_rightItem = (ImageButton) findViewById(R.id._slot_right);

        // 각 슬롯 아이템 표시용 이미지뷰 ID 설정
        slot_leftItem01 = (ImageView) findViewById(R.id._slot_leftItem01);
        slot_leftItem02 = (ImageView) findViewById(R.id._slot_leftItem02);
        slot_leftItem03 = (ImageView) findViewById(R.id._slot_leftItem03);
        slot_centerItem01 = (ImageView) findViewById(R.id._slot_centerItem01);
        slot_centerItem02 = (ImageView) findViewById(R.id._slot_centerItem02);
        slot_rightItem01 = (ImageView) findViewById(R.id._slot_rightItem01);
        slot_rightItem02 = (ImageView) findViewById(R.id._slot_rightItem02);
        slot_rightItem03 = (ImageView) findViewById(R.id._slot_rightItem03);

        // 대기 아이템의 교체시 애니메이션 ID 설정
        change_slot_leftItem01 = (ImageView) findViewById(R.id._change_slot_leftItem01);
        change_slot_leftItem02 = (ImageView) findViewById(R.id._change_slot_leftItem02);
        change_slot_leftItem03 = (ImageView) findViewById(R.id._change_slot_leftItem03);
        change_slot_rightItem01 = (ImageView) findViewById(R.id._change_slot_rightItem01);
        change_slot_rightItem02 = (ImageView) findViewById(R.id._change_slot_rightItem02);
        change_slot_rightItem03 = (ImageView) findViewById(R.id._change_slot_rightItem03);

        // 아래 부분 애너지 바 ID 설정
        layout_energyBar_left = (LinearLayout) findViewById(R.id._layout_energy_bar_left);
        energyBar_left = (ProgressBar) findViewById(R.id._energy_bar_left);
        energyBar_right = (ProgressBar) findViewById(R.id._energy_bar_right);

        // 왼쪽 하트 레이아웃 ID 설정
        layout_energy_heart = (LinearLayout) findViewById(R.id._layout_energy_heart);

        // 아래 부분 애너지 하트 이미지 ID 설정
        image_energyHeart = (ImageView) findViewById(R.id._energy_heart_image);

        // 아래 부분 애너지 하트 카운트를 스위칭 애니메이션으로 처리합니다.
        textSwitcher_energyHeart = (TextSwitcher) findViewById(R.id._energy_heart_count);
        // ViewSwitcher.setFactory calls makeView twice to build the two children it fades between,
        // so this block runs twice and textView_energyHeart ends up as the second view.
        textSwitcher_energyHeart.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                textView_energyHeart = new TextView(getApplicationContext());
                textView_energyHeart.setGravity(Gravity.CENTER);
                textView_energyHeart.setTextColor(Color.WHITE);

                // After the typeface, the first matching branch picks the size. For example, a
                // 240-dpi screen 800 pixels wide fails both 1280 checks and takes the 800 branch,
                // 25 sp; a 320-pixel-wide screen falls to the last branch, also 25 sp.
                StringUtil.setTypeface(textView_energyHeart);

                // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
                if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
                else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
                else if (800 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));
                else if (480 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 18.5f));
                else
                    textView_energyHeart.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));

                return textView_energyHeart;
            }

        });

        // 애너지 하트의 fade in/out 애니메이션을 설정합니다.
        textSwitcher_energyHeart.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        // Each change of the heart count fades the old text out and the new text in.
        textSwitcher_energyHeart.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // 선택한 모드에 따라 애너지 하트를 제거하거나 혹은 그대로 남겨둡니다.
        if (false == this.isTimeAttack) {
            // Story mode shows the heart icon, its count and their wrapper. Time attack removes
            // all three with GONE, so they take no layout space.
            textSwitcher_energyHeart.setVisibility(View.VISIBLE);
            image_energyHeart.setVisibility(View.VISIBLE);
            layout_energy_heart.setVisibility(View.VISIBLE);
        } else {
            textSwitcher_energyHeart.setVisibility(View.GONE);
            image_energyHeart.setVisibility(View.GONE);
            layout_energy_heart.setVisibility(View.GONE);
        }

        // ---
        // Default 구슬레인저[검은색] ID 설정합니다.
        movement_default_beadsRanger_black = (ImageView) findViewById(R.id._movement_default_beads_ranger_black);

        // Defense 구슬레인저[검은색] ID 설정합니다.
        movement_defense_beadsRanger_black = (ImageView) findViewById(R.id._movement_defense_beads_ranger_black);

        // Dead 구슬레인저[검은색] ID 설정합니다.
        movement_dead_beadsRanger_black = (ImageView) findViewById(R.id._movement_dead_beads_ranger_black);

        // Attack/Skip 구슬레인저[검은색] ID 설정합니다.
        movement_attack_skip_beadsRanger_black = (ImageView) findViewById(R.id._movement_attack_skip_beads_ranger_black);

        // Attack/Recipe 구슬레인저[검은색] ID 설정합니다.
        movement_attack_recipe_beadsRanger_black = (ImageView) findViewById(R.id._movement_attack_recipe_beads_ranger_black);

        // Attack/Recipe/Shot 구슬레인저[검은색] ID 설정합니다.
        movement_attack_recipe_shot_beadsRanger_black = (ImageView) findViewById(R.id._movement_attack_recipe_shot_beads_ranger_black);

        // Default 구슬레인저[파란색] ID 설정합니다.
        movement_default_beadsRanger_blue = (ImageView) findViewById(R.id._movement_default_beads_ranger_blue);

        // Defense 구슬레인저[파란색] ID 설정합니다.
        movement_defense_beadsRanger_blue = (ImageView) findViewById(R.id._movement_defense_beads_ranger_blue);

        // Dead 구슬레인저[파란색] ID 설정합니다.
        movement_dead_beadsRanger_blue = (ImageView) findViewById(R.id._movement_dead_beads_ranger_blue);

        // Attack/Skip 구슬레인저[파란색] ID 설정합니다.
        movement_attack_skip_beadsRanger_blue = (ImageView) findViewById(R.id._movement_attack_skip_beads_ranger_blue);

        // Attack/Recipe 구슬레인저[파란색] ID 설정합니다.
        movement_attack_recipe_beadsRanger_blue = (ImageView) findViewById(R.id._movement_attack_recipe_beads_ranger_blue);

        // Attack/Recipe/Shot 구슬레인저[파란색] ID 설정합니다.
        movement_attack_recipe_shot_beadsRanger_blue = (ImageView) findViewById(R.id._movement_attack_recipe_shot_beads_ranger_blue);

        // Default 구슬레인저[분홍색] ID 설정합니다.
        movement_default_beadsRanger_pink = (ImageView) findViewById(R.id._movement_default_beads_ranger_pink);

        // Defense 구슬레인저[분홍색] ID 설정합니다.
        movement_defense_beadsRanger_pink = (ImageView) findViewById(R.id._movement_defense_beads_ranger_pink);

        // Dead 구슬레인저[분홍색] ID 설정합니다.
        movement_dead_beadsRanger_pink = (ImageView) findViewById(R.id._movement_dead_beads_ranger_pink);

        // Attack/Skip 구슬레인저[분홍색] ID 설정합니다.
        movement_attack_skip_beadsRanger_pink = (ImageView) findViewById(R.id._movement_attack_skip_beads_ranger_pink);

        // Attack/Recipe 구슬레인저[분홍색] ID 설정합니다.
        movement_attack_recipe_beadsRanger_pink = (ImageView) findViewById(R.id._movement_attack_recipe_beads_ranger_pink);

        // Attack/Recipe/Shot 구슬레인저[분홍색] ID 설정합니다.
        movement_attack_recipe_shot_beadsRanger_pink = (ImageView) findViewById(R.id._movement_attack_recipe_shot_beads_ranger_pink);

        // Default 구슬레인저[빨간색] ID 설정합니다.
        movement_default_beadsRanger_red = (ImageView) findViewById(R.id._movement_default_beads_ranger_red);

        // Defense 구슬레인저[빨간색] ID 설정합니다.
        movement_defense_beadsRanger_red = (ImageView) findViewById(R.id._movement_defense_beads_ranger_red);

        // Dead 구슬레인저[빨간색] ID 설정합니다.
        movement_dead_beadsRanger_red = (ImageView) findViewById(R.id._movement_dead_beads_ranger_red);

        // Attack/Skip 구슬레인저[빨간색] ID 설정합니다.
        movement_attack_skip_beadsRanger_red = (ImageView) findViewById(R.id._movement_attack_skip_beads_ranger_red);

        // Attack/Recipe 구슬레인저[빨간색] ID 설정합니다.
        movement_attack_recipe_beadsRanger_red = (ImageView) findViewById(R.id._movement_attack_recipe_beads_ranger_red);

        // Attack/Recipe/Shot 구슬레인저[빨간색] ID 설정합니다.
        movement_attack_recipe_shot_beadsRanger_red = (ImageView) findViewById(R.id._movement_attack_recipe_shot_beads_ranger_red);

        // Default 구슬레인저[노란색] ID 설정합니다.
        movement_default_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_default_beads_ranger_yellow);

        // Defense 구슬레인저[노란색] ID 설정합니다.
        movement_defense_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_defense_beads_ranger_yellow);

        // Dead 구슬레인저[노란색] ID 설정합니다.
        movement_dead_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_dead_beads_ranger_yellow);

        // Attack/Skip 구슬레인저[노란색] ID 설정합니다.
        movement_attack_skip_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_attack_skip_beads_ranger_yellow);

        // Attack/Recipe 구슬레인저[노란색] ID 설정합니다.
        movement_attack_recipe_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_attack_recipe_beads_ranger_yellow);

        // Attack/Recipe/Shot 구슬레인저[노란색] ID 설정합니다.
        movement_attack_recipe_shot_beadsRanger_yellow = (ImageView) findViewById(R.id._movement_attack_recipe_shot_beads_ranger_yellow);

        // Default 몬스터 ID 설정합니다.
        movement_default_monster = (ImageView) findViewById(R.id._movement_default_monster);

        // Defense 몬스터 ID 설정합니다.
        movement_defense_monster = (ImageView) findViewById(R.id._movement_defense_monster);

        // Dead 몬스터 ID 설정합니다.
        movement_dead_monster = (ImageView) findViewById(R.id._movement_dead_monster);

        // Attack 몬스터 ID 설정합니다.
        movement_attack_monster = (ImageView) findViewById(R.id._movement_attack_monster);

        // 구슬레인저 공격 Scene ID 설정합니다.
        movement_attack_scene_beadsRanger = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger);
        // The five numbered unique scene views and the final one below are played as a sequence by
        // setCharacter_beadsRanger_unique.
        movement_attack_scene_beadsRanger_unique_01 = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique_01);
        movement_attack_scene_beadsRanger_unique_02 = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique_02);
        movement_attack_scene_beadsRanger_unique_03 = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique_03);
        movement_attack_scene_beadsRanger_unique_04 = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique_04);
        movement_attack_scene_beadsRanger_unique_05 = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique_05);
        movement_attack_scene_beadsRanger_unique = (ImageView) findViewById(R.id._movement_attack_scene_beads_ranger_unique);

        // 몬스터 공격 Scene ID 설정합니다.
        movement_attack_scene_monster = (ImageView) findViewById(R.id._movement_attack_scene_monster);

        // ---
        //
        // Animation 설정
        //
        // (1)오른쪽으로 움직이는 구슬레인저 공격 Scene 애니메이션을 기기의 해상도(dpi)에 따라 설정합니다.
        // 좌우 이동이기 때문에 toX만 설정하고, fromX, fromY, toY는 0.0F로 설정합니다.
        // 1280x720, 800x480, 480x320
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_beadsRanger = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 493.2f), 0.0F, 0.0F);
        else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_beadsRanger = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 246.6f), 0.0F, 0.0F);
        else if (800 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_beadsRanger = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 246.6f), 0.0F, 0.0F);
        else
            anim_movement_attack_scene_beadsRanger = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 246.6f), 0.0F, 0.0F);

        // The move takes 200 ms. fillAfter leaves the scene at its end x until setCharacter_init
        // calls clearAnimation, and the accelerate interpolator speeds it up toward the end.
        anim_movement_attack_scene_beadsRanger.setDuration(200);
        anim_movement_attack_scene_beadsRanger.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // (2)구슬레인저 색상별 Recipe Shot 애니메이션을 1280x720, 800x480, 480x320 기기의 해상도(dpi)에 따라 설정합니다.
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // Each color's shot flies a different x distance, and all but red also move vertically
            // (+10, -20, +20 and -30 dip), so the five shots spread out. The 160-dpi wide branch
            // uses twice the dip of the 320-dpi branch, for example 470 versus 235 for red.
            anim_movement_attack_recipe_shot_beadsRanger_red = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 470.0f), 0.0F, 0.0F);
            anim_movement_attack_recipe_shot_beadsRanger_black = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 580.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 10.0f));
            anim_movement_attack_recipe_shot_beadsRanger_blue = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 620.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_yellow = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 690.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_pink = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 720.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -30.0f));
        } else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // The 320-dpi branch and the two later branches share the same vertical offsets; only
            // the x distances differ.
            anim_movement_attack_recipe_shot_beadsRanger_red = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 235.0f), 0.0F, 0.0F);
            anim_movement_attack_recipe_shot_beadsRanger_black = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 290.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 10.0f));
            anim_movement_attack_recipe_shot_beadsRanger_blue = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 310.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_yellow = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 345.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_pink = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 360.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -30.0f));
        } else if (800 <= displayMetrics.widthPixels) {
            anim_movement_attack_recipe_shot_beadsRanger_red = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 175.0f), 0.0F, 0.0F);
            anim_movement_attack_recipe_shot_beadsRanger_black = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 230.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 10.0f));
            anim_movement_attack_recipe_shot_beadsRanger_blue = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 250.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_yellow = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 285.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_pink = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 300.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -30.0f));
        } else {
            anim_movement_attack_recipe_shot_beadsRanger_red = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 175.0f), 0.0F, 0.0F);
            anim_movement_attack_recipe_shot_beadsRanger_black = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 230.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 10.0f));
            anim_movement_attack_recipe_shot_beadsRanger_blue = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 250.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_yellow = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 285.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), 20.0f));
            anim_movement_attack_recipe_shot_beadsRanger_pink = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 300.0f), 0.0F, DisplayUnitUtil
                    .getPixelFromDip(getApplicationContext(), -30.0f));
        }

        // Shots run for 100 ms with no start offset and stay at their end point until
        // setCharacter_init clears them.
        anim_movement_attack_recipe_shot_beadsRanger_red.setDuration(100);
        anim_movement_attack_recipe_shot_beadsRanger_red.setStartOffset(0);
        anim_movement_attack_recipe_shot_beadsRanger_red.setFillAfter(true);
        anim_movement_attack_recipe_shot_beadsRanger_red.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_recipe_shot_beadsRanger_black.setDuration(100);
        anim_movement_attack_recipe_shot_beadsRanger_black.setStartOffset(0);
        anim_movement_attack_recipe_shot_beadsRanger_black.setFillAfter(true);
        anim_movement_attack_recipe_shot_beadsRanger_black.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_recipe_shot_beadsRanger_blue.setDuration(100);
        anim_movement_attack_recipe_shot_beadsRanger_blue.setStartOffset(0);
        anim_movement_attack_recipe_shot_beadsRanger_blue.setFillAfter(true);
        anim_movement_attack_recipe_shot_beadsRanger_blue.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_recipe_shot_beadsRanger_yellow.setDuration(100);
        anim_movement_attack_recipe_shot_beadsRanger_yellow.setStartOffset(0);
        anim_movement_attack_recipe_shot_beadsRanger_yellow.setFillAfter(true);
        anim_movement_attack_recipe_shot_beadsRanger_yellow.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_recipe_shot_beadsRanger_pink.setDuration(100);
        anim_movement_attack_recipe_shot_beadsRanger_pink.setStartOffset(0);
        anim_movement_attack_recipe_shot_beadsRanger_pink.setFillAfter(true);
        anim_movement_attack_recipe_shot_beadsRanger_pink.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // (3)구슬레인저 Unique 공격 Scene 애니메이션을 기기의 해상도(dpi)에 따라 설정합니다. 1280x720, 800x480, 480x320
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // The unique distances step by 100 dip in this branch (186.6, 286.6 ... 586.6) and by
            // 50 dip in the others (93.3 ... 293.3). The final image flies 1066.6 or 533.3 dip.
            anim_movement_attack_scene_beadsRanger_unique_01 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 186.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_02 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 286.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_03 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 386.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_04 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 486.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_05 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 586.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 1066.6f), 0.0F, 0.0F);
        } else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            anim_movement_attack_scene_beadsRanger_unique_01 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 93.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_02 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 143.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_03 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 193.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_04 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 243.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_05 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 293.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 533.3f), 0.0F, 0.0F);
        } else if (800 <= displayMetrics.widthPixels) {
            anim_movement_attack_scene_beadsRanger_unique_01 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 93.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_02 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 143.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_03 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 193.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_04 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 243.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_05 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 293.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 533.3f), 0.0F, 0.0F);
        } else {
            anim_movement_attack_scene_beadsRanger_unique_01 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 93.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_02 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 143.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_03 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 193.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_04 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 243.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_05 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 293.3f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 533.3f), 0.0F, 0.0F);
        }

        // Each unique step lasts 200 ms, less than the 300 ms gap between starts, so each step has
        // ended before the next begins.
        anim_movement_attack_scene_beadsRanger_unique_01.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique_01.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique_01.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique_01.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_scene_beadsRanger_unique_02.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique_02.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique_02.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique_02.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_scene_beadsRanger_unique_03.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique_03.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique_03.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique_03.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_scene_beadsRanger_unique_04.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique_04.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique_04.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique_04.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_scene_beadsRanger_unique_05.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique_05.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique_05.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique_05.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        anim_movement_attack_scene_beadsRanger_unique.setDuration(200);
        anim_movement_attack_scene_beadsRanger_unique.setStartOffset(0);
        anim_movement_attack_scene_beadsRanger_unique.setFillAfter(true);
        anim_movement_attack_scene_beadsRanger_unique.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // (4)몬스터가 왼쪽으로 이동하는 공격 Scene 애니메이션 설정입니다. 1280x720, 800x480,
        // 480x320
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_monster = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), -400.0f), 0.0F, 0.0F);
        else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_monster = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), -200.0f), 0.0F, 0.0F);
        else if (800 <= displayMetrics.widthPixels)
            anim_movement_attack_scene_monster = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), -200.0f), 0.0F, 0.0F);
        else
            anim_movement_attack_scene_monster = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), -200.0f), 0.0F, 0.0F);

        // The monster's distances are negative, so its scene moves left toward the rangers. It
        // uses the same 200 ms, fillAfter and accelerate settings as the ranger scene.
        anim_movement_attack_scene_monster.setDuration(200);
        anim_movement_attack_scene_monster.setStartOffset(0);
        anim_movement_attack_scene_monster.setFillAfter(true);
        anim_movement_attack_scene_monster.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // ---
        // 중앙 슬롯의 이미지를 교체하는 Frame 애니메이션을 설정합니다.
        movement_slot_center = (ImageView) findViewById(R.id._movement_slot_center);
        // Setting an animation-list resource as the background gives an AnimationDrawable, which
        // the cast on the next line relies on.
        movement_slot_center.setBackgroundResource(R.anim.main_movement_change_slot_center);
        anim_movement_slot_center = (AnimationDrawable) movement_slot_center.getBackground();

        // 좌우 화살표를 ID 설정합니다.
        arrow_left = (ImageView) findViewById(R.id._arrow_left);
        arrow_right = (ImageView) findViewById(R.id._arrow_right);
        movement_arrow_left = (ImageView) findViewById(R.id._movement_arrow_left);
        // Same background-then-cast pattern for the animated arrows.
        movement_arrow_left.setBackgroundResource(R.anim.main_movement_arrow_left);
        anim_movement_arrow_left = (AnimationDrawable) movement_arrow_left.getBackground();

        movement_arrow_right = (ImageView) findViewById(R.id._movement_arrow_right);
        movement_arrow_right.setBackgroundResource(R.anim.main_movement_arrow_right);
        anim_movement_arrow_right = (AnimationDrawable) movement_arrow_right.getBackground();

        // ---
        // Score 텍스트를 ID 설정합니다.
        movement_score_beads_ranger = (TextView) findViewById(R.id._movement_score_beads_ranger);
        // The ranger label is white here; setCharacter recolors it before each "+5" or "+30".
        movement_score_beads_ranger.setTextColor(Color.WHITE);

        StringUtil.setTypeface(movement_score_beads_ranger);

        movement_score_monster = (TextView) findViewById(R.id._movement_score_monster);
        // The monster label keeps this red for its "-3" text.
        movement_score_monster.setTextColor(Color.parseColor("#b81616"));

        StringUtil.setTypeface(movement_score_monster);

        // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // Score label sizes follow the same screen branches as the other texts; the first
            // matching branch wins.
            movement_score_beads_ranger.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 60));
            movement_score_monster.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
        } else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            movement_score_beads_ranger.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 60));
            movement_score_monster.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 60));
        } else if (800 <= displayMetrics.widthPixels) {
            movement_score_beads_ranger.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
            movement_score_monster.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
        } else if (480 <= displayMetrics.widthPixels) {
            movement_score_beads_ranger.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 30));
            movement_score_monster.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 30));
        } else {
            movement_score_beads_ranger.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
            movement_score_monster.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
        }

        // 스테이지 레이아웃 ID 설정합니다.
        stage = (LinearLayout) findViewById(R.id._stage);

        // ---
        // 스테이지 이미지 1, 2 ID 설정합니다.
        stage_no_1st = (ImageView) findViewById(R.id._stage_no_1st);
        // Two digit images: initData shows stage 10 as "1" and "0", and stages 1 to 9 with a
        // leading "0".
        stage_no_2nd = (ImageView) findViewById(R.id._stage_no_2nd);

        // ---
        // 진동 서비스를 가져옵니다.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Score를 스위칭 애니메이션으로 처리합니다.
        textSwitcher_score = (TextSwitcher) findViewById(R.id._score);
        // The score text is right-aligned and yellow; like the other factory, makeView runs twice.
        textSwitcher_score.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                textView_score = new TextView(getApplicationContext());
                textView_score.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                textView_score.setTextColor(Color.parseColor("#ffea00"));

                StringUtil.setTypeface(textView_score);

                // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
                if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_score.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 43.3f));
                else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_score.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 43));
                else if (800 <= displayMetrics.widthPixels)
                    textView_score.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 33.3f));
                else if (480 <= displayMetrics.widthPixels)
                    textView_score.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 20));
                else
                    textView_score.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 33.3f));

                return textView_score;
            }

        });

        // Score changes fade the same way as the heart count.
        textSwitcher_score.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        textSwitcher_score.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // ---
        // Timer를 스위칭 애니메이션으로 처리합니다.
        textSwitcher_timer = (TextSwitcher) findViewById(R.id._timer);
        // Timer text is centered; setTimer later feeds it plain text or red HTML text.
        textSwitcher_timer.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                textView_timer = new TextView(getApplicationContext());
                textView_timer.setGravity(Gravity.CENTER);
                textView_timer.setTextColor(Color.WHITE);

                StringUtil.setTypeface(textView_timer);

                // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
                if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_timer.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 60));
                else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_timer.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 60));
                else if (800 <= displayMetrics.widthPixels)
                    textView_timer.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));
                else if (480 <= displayMetrics.widthPixels)
                    textView_timer.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 30));
                else
                    textView_timer.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 50));

                return textView_timer;
            }

        });
        textSwitcher_timer.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        // The init calls below depend on their order. initData fills the pile and the HP values,
        // saveData may store progress, setScore and setEnergyHeart show the starting values, and
        // the arrows and the center slot restart 100 ms later (600 - 500). setSlot_both draws the
        // side columns, and setCharacter(true, true) resets the poses and unlocks the buttons.
        textSwitcher_timer.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // 게임 인포 레이아웃
        layout_gameInfo = (LinearLayout) findViewById(R.id._layout_gameInfo);

        // 데이터 값을 초기화합니다.
        this.initData(temp_stage);

        // 데이터 값을 저장합니다.
        this.saveData();

        //
        // View 출력부분
        //
        // Score 출력부분
        this.setScore();

        // 왼쪽 부분 애너지 하트 설정 부분
        this.setEnergyHeart(true);

        // 좌우 화살표 Animation 시작부분
        this.setArrowBar_start(600);

        // 왼쪽 슬롯, 오른쪽 슬롯에 대한 추가 설정합니다.
        this.setSlot_both();

        // 중간 슬롯(600 지연 후 Animation 시작하게끔 설정)
        this.setSlot_center(600);

        // 구슬레인저 Idle 캐릭터로 설정합니다.
        this.setCharacter(true, true);
    }

	/**
	 * リジューム時の呼び出し処理<br>
	 */
	@Override
	protected void onResume()
	{
		// Either reopens the pause menu or resumes the time-attack timer, then prepares sound
		// effects and music.
		super.onResume();
		LogUtil.debug("MyApplication.isViewMenu", MyApplication.isViewMenu);
		// onPause sets isViewMenu when the screen is locked or the user left without a hint.
		// Returning then shows the menu rather than restarting play.
		if (MyApplication.isViewMenu)
		{
			// The flag is cleared so the next resume plays normally. isUserLeaveHint is set so the
			// pause caused by this dialog launch does not set isViewMenu again in onPause.
			MyApplication.isViewMenu = false;
			MyApplication.isUserLeaveHint = true;
			// The same menu intent is built by the menu button and onBackPressed.
			Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("isMenu", true);
			startActivity(intent);
		}
		else
		{
			// startTimer does nothing outside time attack; in time attack the first tick runs 100
			// ms after resume.
			startTimer(100);
		}
		// 効果音の準備
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// Built off the UI thread only while no instance exists. Every playSound_effect
				// call in this class first checks for null, so effects requested before it exists
				// are skipped.
				if (null == MyApplication.soundEffectUtil)
				{
					MyApplication.soundEffectUtil = new SoundEffectUtil(getApplicationContext());
				}
			}
		}).start();
		// BGM再生
		MyApplication.startBGM(getApplicationContext(), "MainActivity");
	}

	/**
	 * クリック時実行メソッド<br>
	 */
	@Override
	public void onClick(View v)
	{
		// Handles the menu button and the three slot buttons; the turn itself is done by setData
		// and setCharacter.
		layout.invalidate();
		// Taps during a turn are dropped here. The first tap of a turn sets isRunning, and only
		// the end-of-turn runnables or the menu path set it back.
		if (!isRunning)
		{
			isRunning = true;
			// After a win or any loss the tap only releases the lock, because the result dialog is
			// already scheduled.
			if (!isWin && !isLose_hp && !isLose_beads && !isLose_time)
			{
				// The menu path sets the leave hint so onPause does not also flag the menu for
				// onResume. It releases the lock at once because no turn starts.
				if (R.id._menu == v.getId())
				{
					MyApplication.isUserLeaveHint = true;
					if (MyApplication.soundEffectUtil != null)
					{
						try
						{
							MyApplication.soundEffectUtil.playSound_effect(R.raw.button_pause);
						}
						catch (Exception e)
						{}
					}
					Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("isMenu", true);
					startActivity(intent);
					isRunning = false;
				}
				else
				{
					// Buttons stay locked until setEnergyBar_*, setCharacter_init with its flag
					// set, or the no-attack runnable in setCharacter turns them back on.
					slot_leftItem.setClickable(false);
					slot_centerItem.setClickable(false);
					slot_rightItem.setClickable(false);
					// Shows the static arrows while the animated ones wait for setArrowBar_start.
					setArrowBar_stop();
					// Each slot id goes to setData; an id not listed leaves the game state
					// untouched, though the redraw steps below still run.
					switch (v.getId())
					{
					case R.id._slot_skip:
						LogUtil.debug("_slot_skip", SystemClock.currentThreadTimeMillis());
						setData(R.id._slot_skip);
						break;
					case R.id._slot_left:
						setData(R.id._slot_left);
						break;
					case R.id._slot_right:
						setData(R.id._slot_right);
						break;
					default:
						break;
					}
					// Afterward, saveData writes progress, setSlot_both redraws the side columns,
					// and setCharacter(false, false) plays the turn that setData just decided.
					saveData();
					setSlot_both();
					setCharacter(false, false);
				}
			}
			else
			{
				isRunning = false;
			}
		}
	}

	/**
	 * ステージ初期設定<br>
	 */
	private void initData(int clearStage)
	{
		// チェック用
		test_beads_black = 0;
		// The counters are reset so the report from getResutlTest covers only this round;
		// onNewIntent's retry also comes through here.
		test_beads_blue = 0;
		test_beads_pink = 0;
		test_beads_red = 0;
		test_beads_yellow = 0;
		test_beads_unique = 0;
		test_score_skip = 0;
		test_score_recipe_normal = 0;
		test_score_recipe_unique = 0;
		// Every attack and outcome flag is cleared, so a retry cannot inherit a pending animation
		// or a finished state.
		temp_scoreResult = 0;
		isAttack_recipe_beadsRanger_black = false;
		isAttack_recipe_beadsRanger_blue = false;
		isAttack_recipe_beadsRanger_pink = false;
		isAttack_recipe_beadsRanger_red = false;
		isAttack_recipe_beadsRanger_yellow = false;
		isAttack_recipe_beadsRanger_unique = false;
		isAttack_recipe_beadsRanger = false;
		isAttack_skip_beadsRanger_black = false;
		isAttack_skip_beadsRanger_blue = false;
		isAttack_skip_beadsRanger_pink = false;
		isAttack_skip_beadsRanger_red = false;
		isAttack_skip_beadsRanger_yellow = false;
		isAttack_skip_beadsRanger_unique = false;
		isAttack_skip_beadsRanger = false;
		isAttack_monster = false;
		// The round starts unlocked, because nothing else would turn the buttons back on.
		isRunning = false;
		slot_leftItem.setClickable(true);
		slot_centerItem.setClickable(true);
		slot_rightItem.setClickable(true);
		isWin = false;
		isLose_hp = false;
		isLose_beads = false;
		isLose_time = false;
		// タイムアタックの場合
		if (isTimeAttack)
		{
			// Time attack shows the timer and score instead of the stage number and the left
			// energy bar.
			stage.setVisibility(View.GONE);
			layout_energyBar_left.setVisibility(View.GONE);
			textSwitcher_timer.setVisibility(View.VISIBLE);
			textSwitcher_score.setVisibility(View.VISIBLE);
		}
		// 通常ストーリーモードの場合
		else
		{
			textSwitcher_timer.setVisibility(View.GONE);
			textSwitcher_score.setVisibility(View.GONE);
			stage.setVisibility(View.VISIBLE);
			layout_energyBar_left.setVisibility(View.VISIBLE);
		}

		// time is reset in both modes, but only time-attack code ever reads or changes it.
		time = Constant.TIMER_TIME_ATTACK;
		// Stages 1 to 10 load their constants; any other value, including 0, uses the time-attack
		// constants and sets temp_stage to 0.
		switch (clearStage)
		{
		case 1:
			// For stage 1 the ranger HP equals the bead count, and the left bar's maximum is that
			// HP.
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_01;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_01;
			// Each case n from 2 to 10 gives the rangers bead count times n HP. For example, stage
			// 3 with 40 beads would start at 120 HP.
			temp_total_hpBeadsRanger = temp_countTotalBeads;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_countTotalBeads;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_01;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_01;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_01;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_01;
			this.temp_stage = 1;
			// The left bar starts empty and the right bar starts full; setEnergyBar_* fill and
			// drain them as HP changes.
			energyBar_left.setMax(temp_hpBeadsRanger);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_1);
			break;
		case 2:
			// Stages 2 to 10 size the left bar by the bead count rather than by the larger HP.
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_02;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_02;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 2;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_02;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_02;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_02;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_02;
			this.temp_stage = 2;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_2);
			break;
		case 3:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_03;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_03;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 3;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_03;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_03;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_03;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_03;
			this.temp_stage = 3;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_3);
			break;
		case 4:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_04;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_04;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 4;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_04;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_04;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_04;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_04;
			this.temp_stage = 4;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_4);
			break;
		case 5:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_05;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_05;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 5;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_05;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_05;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_05;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_05;
			this.temp_stage = 5;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_5);
			break;
		case 6:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_06;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_06;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 6;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_06;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_06;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_06;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_06;
			this.temp_stage = 6;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_6);
			break;
		case 7:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_07;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_07;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 7;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_07;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_07;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_07;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_07;
			this.temp_stage = 7;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_7);
			break;
		case 8:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_08;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_08;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 8;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_08;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_08;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_08;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_08;
			this.temp_stage = 8;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_8);
			break;
		case 9:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_09;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_09;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 9;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_09;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_09;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_09;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_09;
			this.temp_stage = 9;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_9);
			break;
		case 10:
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_10;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_10;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 10;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_10;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_10;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_10;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_10;
			this.temp_stage = 10;
			energyBar_left.setMax(temp_countTotalBeads);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_1);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_0);
			break;
		default:
			// Time attack starts the rangers with the monster's HP, so temp_total_hpBeadsRanger
			// also equals that value.
			temp_countTotalBeads = Constant.COUNT_TOTAL_BEADS_STAGE_TIME_ATTACK;
			temp_hpMonster = Constant.HP_MONSTER_STAGE_TIME_ATTACK;
			temp_total_hpBeadsRanger = temp_hpMonster;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_hpMonster;
			temp_scoreMonster = Constant.SCORE_ATTACK_MONSTER_STAGE_TIME_ATTACK;
			temp_scoreBeadsRanger = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_STAGE_TIME_ATTACK;
			temp_scoreBeadsRangerUnique = Constant.SCORE_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_TIME_ATTACK;
			temp_scoreSkip = Constant.SCORE_ATTACK_SKIP_BEADS_RANGER_STAGE_TIME_ATTACK;
			this.temp_stage = 0;
			// In time attack the left bar's maximum is the starting HP, matching
			// setEnergyBar_beadsRanger, which shows HP lost there.
			energyBar_left.setMax(temp_hpBeadsRanger);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_0);
			break;
		}
		// A retry starts from empty side columns and a fresh pile.
		slot_leftItem_list.clear();
		slot_centerItem_list.clear();
		slot_rightItem_list.clear();
		// Both counters start again; temp_countUseBeads drives the monster attack in setData.
		temp_countTotalUseBeads = 0;
		temp_countUseBeads = 0;
		// ユニーク玉の数（ステージ1は2倍）
		int temp_random = 0;
		// Integer division twice by 5. For example, 100 beads gives 100 / 5 / 5 = 4 unique beads,
		// and stage 1 doubles that to 8. Fewer than 25 beads gives 0 unique beads.
		int threshold = temp_countTotalBeads / resourcesBeads.length/ resourcesBeads.length;
		if (1 == this.temp_stage) {
			threshold *= 2;
		}
		// Indexes below the threshold become unique beads, and the rest become random colors; the
		// shuffle then mixes the unique ones in.
		for (int i = 0; i < temp_countTotalBeads; i++)
		{
			if (i < threshold)
			{
				temp_random = R.drawable.main_beads_unique;
				test_beads_unique++;
			}
			else
			{
				// Picks one of the five colors at random, with each equally likely; the tally
				// below feeds getResutlTest.
				temp_random = resourcesBeads[new Random().nextInt(resourcesBeads.length)];
				if (R.drawable.main_beads_black == temp_random)
				{
					test_beads_black++;
				}
				else if (R.drawable.main_beads_blue == temp_random)
				{
					test_beads_blue++;
				}
				else if (R.drawable.main_beads_pink == temp_random)
				{
					test_beads_pink++;
				}
				else if (R.drawable.main_beads_red == temp_random)
				{
					test_beads_red++;
				}
				else if (R.drawable.main_beads_yellow == temp_random)
				{
					test_beads_yellow++;
				}
			}
			// Stored as text, which setSlot_* turn back into ids and setData and getScoreRecipe
			// compare as strings.
			slot_centerItem_list.add(String.valueOf(temp_random));
		}
		// Without the shuffle every unique bead would sit at the front of the pile.
		Collections.shuffle(slot_centerItem_list);
	}

	/**
	 * データ保存<br>
	 * ステージクリアで最高スコアを保存する<br>
	 */
	private void saveData()
	{
		// Nothing is stored in time attack (temp_stage 0). It runs from onCreate, after every tap
		// and again on a win, so progress is written often.
		if(0!=temp_stage){
		// On a win the best score for temp_current_stage, the stage actually played, is the
		// rangers' remaining HP. It is written when it is at least the stored value, which
		// defaults to 0.
		if (isWin)
		{
			if (1 == temp_current_stage)
			{
				// Each stage has its own preference key; the ten branches differ only in the key.
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_01_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_01_key), temp_hpBeadsRanger);
				}
			}
			else if (2 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_02_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_02_key), temp_hpBeadsRanger);
				}
			}
			else if (3 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_03_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_03_key), temp_hpBeadsRanger);
				}
			}
			else if (4 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_04_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_04_key), temp_hpBeadsRanger);
				}
			}
			else if (5 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_05_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_05_key), temp_hpBeadsRanger);
				}
			}
			else if (6 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_06_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_06_key), temp_hpBeadsRanger);
				}
			}
			else if (7 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_07_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_07_key), temp_hpBeadsRanger);
				}
			}
			else if (8 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_08_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_08_key), temp_hpBeadsRanger);
				}
			}
			else if (9 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_09_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_09_key), temp_hpBeadsRanger);
				}
			}
			else if (10 == temp_current_stage)
			{
				if (PreferencesUtil.getInt(getApplicationContext(), R.string.score_stage_10_key, 0) <= temp_hpBeadsRanger)
				{
					MyApplication.editor.putInt(getResources().getString(R.string.score_stage_10_key), temp_hpBeadsRanger);
				}
			}
		}
		// ステージを保存
		if (PreferencesUtil.getInt(getApplicationContext(), R.string.clearStage_key, 1) <= temp_stage)
		{
			// setData has already advanced temp_stage on a win, so winning stage 3 stores 4 when
			// the stored value is 4 or less. Without a win the stored value is raised to at least
			// the stage being played.
			MyApplication.editor.putInt(getResources().getString(R.string.clearStage_key), temp_stage);
		}
		// Commits the shared editor from MyApplication; both puts above are staged in it.
		MyApplication.editor.commit();
		}
	}

	/**
	 * スコア保存処理
	 */
	private void saveScore()
	{
		// The submitted score is damage dealt times 10, the same number setScore shows.
		Score s = new Score(temp_scoreResult * 10, null);
		// Runs only for time attack. setData and SetTimer call it when a round ends in stage 0.
		Leaderboard l = new Leaderboard(Constant.OPENFEINT_LEADERBOARD_ID);
		// The callback arrives asynchronously and may run after the result dialog has been
		// scheduled.
		s.submitTo(l, new Score.SubmitToCB()
		{
			@Override
			public void onSuccess(boolean newHighScore)
			{
				// Success only sets the result; the activity keeps running until the dialog choice
				// arrives.
				setResult(RESULT_OK);
			}
			@Override
			public void onFailure(String exceptionMessage)
			{
				// On failure the error text is shown and the activity finishes with
				// RESULT_CANCELED.
				AlertUtil.showToast(getApplicationContext(), "Error (" + exceptionMessage + ") posting score.");
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}


	/** 左・右スロット設定 */
	private void setSlot_both() {
		// The loop body draws the left column from list indexes 0 to 2 and chooses which match
		// overlays to show.
		for (int i = 0; i < 3; i++){
			String itemName01 = "";
			// 左列01
			if(slot_leftItem_list.size() > 0){
				// Index 0 is the latest bead. An empty list clears the view's background and hides
				// its overlay.
				itemName01 = slot_leftItem_list.get(0);
				slot_leftItem01.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(0)));
				change_slot_leftItem01.setVisibility(View.VISIBLE);
			}else{
				slot_leftItem01.setBackgroundColor(Color.TRANSPARENT);
				change_slot_leftItem01.setVisibility(View.GONE);
				}
			// 左列02
			String itemName02 = "";
			// A list longer than three keeps its older beads, but only the first three are drawn.
			if(1 < slot_leftItem_list.size()){
				itemName02 = slot_leftItem_list.get(1);
				slot_leftItem02.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(1)));
				// Example: [red, red, blue] shows overlays 01 and 02 and hides 03. [red, red, red]
				// is cleared by setData before this redraw, because it scores a recipe.
				if(itemName01.equals(itemName02)){
					change_slot_leftItem02.setVisibility(View.VISIBLE);
				}else{
					change_slot_leftItem02.setVisibility(View.GONE);
				}
			}else{
				slot_leftItem02.setBackgroundColor(Color.TRANSPARENT);
				change_slot_leftItem02.setVisibility(View.GONE);
			}
			// 左列03
			if(2 < slot_leftItem_list.size()){
				// The third overlay needs all three beads equal, the same test getScoreRecipe
				// uses.
				String itemName03 = slot_leftItem_list.get(2);
				slot_leftItem03.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(2)));
				if(itemName01.equals(itemName02)
						&& itemName02.equals(itemName03)
						&& itemName03.equals(itemName01)){
					change_slot_leftItem03.setVisibility(View.VISIBLE);
				}else{
					change_slot_leftItem03.setVisibility(View.GONE);
				}
			}else{
				slot_leftItem03.setBackgroundColor(Color.TRANSPARENT);
				change_slot_leftItem03.setVisibility(View.GONE);
			}
		}
		// Same drawing rules for the right column.
		for (int i = 0; i < 3; i++){
			String itemName01 = "";
			// 右列01
			if(slot_rightItem_list.size() > 0){
				itemName01 = slot_rightItem_list.get(0);
				slot_rightItem01.setBackgroundResource(Integer.parseInt(slot_rightItem_list.get(0)));
				change_slot_rightItem01.setVisibility(View.VISIBLE);
			}else{
				slot_rightItem01.setBackgroundColor(Color.TRANSPARENT);
				change_slot_rightItem01.setVisibility(View.GONE);
			}
			// 右列02
			String itemName02 = "";
			if(1 < slot_rightItem_list.size()){
				itemName02 = slot_rightItem_list.get(1);
				slot_rightItem02.setBackgroundResource(Integer.parseInt(slot_rightItem_list.get(1)));
				if(itemName01.equals(itemName02)){
					change_slot_rightItem02.setVisibility(View.VISIBLE);
				}else{
					change_slot_rightItem02.setVisibility(View.GONE);
				}
			}else{
				slot_rightItem02.setBackgroundColor(Color.TRANSPARENT);
				change_slot_rightItem02.setVisibility(View.GONE);
			}
			// 右列03
			if(2 < slot_rightItem_list.size()){
				String itemName03 = slot_rightItem_list.get(2);
				slot_rightItem03.setBackgroundResource(Integer.parseInt(slot_rightItem_list.get(2)));
				if(itemName01.equals(itemName02)
						&& itemName02.equals(itemName03)
						&& itemName03.equals(itemName01)){
					change_slot_rightItem03.setVisibility(View.VISIBLE);
				}else{
					change_slot_rightItem03.setVisibility(View.GONE);
				}
			}else{
				slot_rightItem03.setBackgroundColor(Color.TRANSPARENT);
				change_slot_rightItem03.setVisibility(View.GONE);
			}
		}
		// 効果音再生
		if(MyApplication.soundEffectUtil != null){
			// Sound failures are swallowed so they cannot stop the redraw.
			try{
				MyApplication.soundEffectUtil.playSound_effect(R.raw.control_recipe);
			}catch (Exception e){}
		}
		// センターのレシピスロットを初期化する
		slot_centerItem01.setBackgroundResource(0);
		// ダメージの表示
		hpMonster.setText(StringUtil.addComma(String.valueOf(temp_hpMonster)));
		// The monster HP, ranger HP and bead count are written with thousands separators; the
		// front bead image was cleared just above, and setSlot_center draws it again later.
		hpBeadsRanger.setText(StringUtil.addComma(String.valueOf(temp_hpBeadsRanger)));
		countBeads.setText(StringUtil.addComma(String.valueOf(temp_countTotalBeads)));
	}


	/** センタースロット設定 */
	private void setSlot_center(int delay_prepared_next_attack) {
		// Starts the next spin after the given delay minus 500 ms. For example, 600 starts it
		// after 100 ms and 3500 after 3000 ms; every caller passes 600 or more.
		new Handler().postDelayed(new Runnable() {
			/** {@inheritDoc} */
			@Override
			public void run() {
			    LogUtil.debug("setSlot_center", SystemClock.currentThreadTimeMillis());
				// Stopping first makes start() begin again from the first frame.
				anim_movement_slot_center.stop();
				anim_movement_slot_center.start();
				// 効果音再生
				if(MyApplication.soundEffectUtil != null){
					try{
						MyApplication.soundEffectUtil.playSound_effect(R.raw.control_roullet);
					}catch (Exception e){}
				}
				// 端末の画面によりビーズの大きさ、移動量調整
				// DPIが160かつ横サイズ1280以上の場合
				if(DisplayMetrics.DENSITY_MEDIUM == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels){
					width_beads = 50;
					height_beads = 50;
					x_movement_slot_center_01 = 548;
					y_movement_slot_center_01 = 568;
					x_movement_slot_center_02 = 577;
					y_movement_slot_center_02 = 542;
					x_movement_slot_center_03 = 616;
					y_movement_slot_center_03 = 532;
				}
				// DPIが320かつ横サイズ1280以上、縦サイズ800以上の場合
				else if(DisplayMetrics.DENSITY_XHIGH == displayMetrics.densityDpi
						&& 1280 <= displayMetrics.widthPixels && 800 <= displayMetrics.heightPixels ){
					// The two 320-dpi branches differ only in their y positions; screens at least
					// 800 pixels high use the larger values.
					width_beads = 25;
					height_beads = 25;
					x_movement_slot_center_01 = 274;
					y_movement_slot_center_01 = 315;
					x_movement_slot_center_02 = 288.5f;
					y_movement_slot_center_02 = 300;
					x_movement_slot_center_03 = 308;
					y_movement_slot_center_03 = 297;
				}
				// DPIが320かつ横サイズ1280以上、縦サイズ720以上の場合
				else if(DisplayMetrics.DENSITY_XHIGH == displayMetrics.densityDpi
						&& 1280 <= displayMetrics.widthPixels && 720 <= displayMetrics.heightPixels ){
					// Reached by 320-dpi wide screens with a height from 720 up to 799 pixels.
					width_beads = 25;
					height_beads = 25;
					x_movement_slot_center_01 = 274;
					y_movement_slot_center_01 = 284;
					x_movement_slot_center_02 = 288.5f;
					y_movement_slot_center_02 = 271;
					x_movement_slot_center_03 = 308;
					y_movement_slot_center_03 = 266;
				}
				// 横サイズ800以上の場合
				else if(800 <= displayMetrics.widthPixels){
					// Any other screen at least 800 pixels wide uses 21-dip beads.
					width_beads = 21;
					height_beads = 21;
					x_movement_slot_center_01 = 228.2f;
					y_movement_slot_center_01 = 253.8f;
					x_movement_slot_center_02 = 240;
					y_movement_slot_center_02 = 242.5f;
					x_movement_slot_center_03 = 255.9f;
					y_movement_slot_center_03 = 237.7f;
				}
				// それ以外の場合
				else{
					// All remaining screens use the same values as the previous branch.
					width_beads = 21;
					height_beads = 21;
					x_movement_slot_center_01 = 228.2f;
					y_movement_slot_center_01 = 253.8f;
					x_movement_slot_center_02 = 240;
					y_movement_slot_center_02 = 242.5f;
					x_movement_slot_center_03 = 255.9f;
					y_movement_slot_center_03 = 237.7f;
				}
				// 配置移動処理
				for (int i = 0; i < 4; i++){
					// The loop body runs four times with the same result each pass. The list size
					// is checked now, but the delayed runnables read index 0 again when they run.
					if(slot_centerItem_list.size() > 0){
						// Shows the front bead before it starts moving.
						slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
						// 初期位置に配置
						new Handler().postDelayed(new Runnable() {
							/** {@inheritDoc} */
							@Override
							public void run() {
								// AbsoluteLayout.LayoutParams takes width, height, x and y, so
								// each step resizes and places the bead at once. The steps are one
								// DELAY_VIEW_SLOT_CENTER_1ST_ITEM apart, so the last one comes
								// three delays after the spin.
								slot_centerItem01.setLayoutParams(new AbsoluteLayout.LayoutParams(
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_beads),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_beads),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_movement_slot_center_01),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_movement_slot_center_01)));
								slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
								// Second position, one more delay later.
								new Handler().postDelayed(new Runnable() {
									/** {@inheritDoc} */
									@Override
									public void run() {
										slot_centerItem01.setLayoutParams(new AbsoluteLayout.LayoutParams(
												DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_beads),
												DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_beads),
												DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_movement_slot_center_02),
												DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_movement_slot_center_02)));
										slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
										// Third position, one more delay later; the bead stays
										// there until the next spin.
										new Handler().postDelayed(new Runnable() {
											/** {@inheritDoc} */
											@Override
											public void run() {
												slot_centerItem01.setLayoutParams(new AbsoluteLayout.LayoutParams(
														DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_beads),
														DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_beads),
														DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_movement_slot_center_03),
														DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_movement_slot_center_03)));
												slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
											}
										}, Constant.DELAY_VIEW_SLOT_CENTER_1ST_ITEM);
									}
								}, Constant.DELAY_VIEW_SLOT_CENTER_1ST_ITEM);
							}
						}, Constant.DELAY_VIEW_SLOT_CENTER_1ST_ITEM);
					}else{
						// An empty pile leaves the front bead view blank.
						slot_centerItem01.setBackgroundColor(Color.TRANSPARENT);
					}
					// 2つ目のスロットは一旦非表示にする
					slot_centerItem02.setVisibility((ImageView.GONE));
					// The next bead is hidden, then shown after DELAY_VIEW_SLOT_CENTER_2ND_ITEM
					// when the pile holds at least two beads.
					if(1 < slot_centerItem_list.size()){
						new Handler().postDelayed(new Runnable() {
							/** {@inheritDoc} */
							@Override
							public void run() {
								slot_centerItem02.setVisibility((ImageView.VISIBLE));
								slot_centerItem02.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(1)));
							}
						}, Constant.DELAY_VIEW_SLOT_CENTER_2ND_ITEM);
					}else{
						// With fewer than two beads the second view stays hidden and blank.
						slot_centerItem02.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}
		}, (delay_prepared_next_attack - 500));
		// ダメージの表示
		hpMonster.setText(StringUtil.addComma(String.valueOf(temp_hpMonster)));
		// The HP and bead texts are refreshed at once; the spin itself is still waiting on the
		// Handler.
		hpBeadsRanger.setText(StringUtil.addComma(String.valueOf(temp_hpBeadsRanger)));
		countBeads.setText(StringUtil.addComma(String.valueOf(temp_countTotalBeads)));
	}


    /**
     * Applies one tap to the game state and decides the outcome; setCharacter plays the animations
     * afterward from the flags set here.
     */
    private void setData(int id) {

        // Computed before the checks so an early loss reports the current damage in the dialog
        // extras.
        temp_scoreResult = temp_total_hpMonster - temp_hpMonster; // 스테이지 결과 점수 셋팅

        // 다이얼로그
        final Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
        // The same intent is filled for any outcome and launched by setDialog_result 5 s later,
        // after the animations.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // HP가 비었으면 패배
        if (temp_hpBeadsRanger <= 0) {
            // A round already at 0 HP ends here without consuming a bead.
            isLose_hp = true;
            // The extras are read by DialogActivity: "stage" is the stage played, and "score" is
            // the rangers' remaining HP.
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            intent.putExtra("stage", temp_current_stage);
            // 타임어택 모드
            if (0 == temp_stage) {
                // In time attack the leaderboard score is submitted as soon as the loss is known.
                saveScore();
                intent.putExtra("isEmptyHpOur_timeAttack", true);
            } else {
                intent.putExtra("isEmptyHpOur", true);
            }
            // The 5 s delay gives the death animations time to finish before the dialog opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
            return;
        }

        // 구슬이 비었으면 패배
        if (slot_centerItem_list.size() == 0) {
            // An empty pile also ends the round before a move is made.
            isLose_beads = true;
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            intent.putExtra("stage", temp_current_stage);
            // 타임어택 모드
            if (0 == temp_stage) {
                saveScore();
                intent.putExtra("isEmptyCountTotalBeads_timeAttack", true);
            } else {
                intent.putExtra("isEmptyCountTotalBeads", true);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
            return;
        }

        switch (id) {
            // The skip color is recorded only for the six known ids. An unknown id still counts as
            // a skip but sets no flag, so setCharacter treats the turn as having no ranger attack.
            case R.id._slot_skip: // SKIP
                // 건너뛴 구슬의 색상을 기록한다
                if (StringUtil.nullTrimToString(R.drawable.main_beads_black).equals(slot_centerItem_list.get(0).toString())) {
                    // The color flag picks the animation in setCharacter; the aggregate flag picks
                    // the skip timing.
                    isAttack_skip_beadsRanger_black = true;
                    isAttack_skip_beadsRanger = true;
                } else if (StringUtil.nullTrimToString(R.drawable.main_beads_blue).equals(slot_centerItem_list.get(0).toString())) {
                    isAttack_skip_beadsRanger_blue = true;
                    isAttack_skip_beadsRanger = true;
                } else if (StringUtil.nullTrimToString(R.drawable.main_beads_pink).equals(slot_centerItem_list.get(0).toString())) {
                    isAttack_skip_beadsRanger_pink = true;
                    isAttack_skip_beadsRanger = true;
                } else if (StringUtil.nullTrimToString(R.drawable.main_beads_red).equals(slot_centerItem_list.get(0).toString())) {
                    isAttack_skip_beadsRanger_red = true;
                    isAttack_skip_beadsRanger = true;
                } else if (StringUtil.nullTrimToString(R.drawable.main_beads_yellow).equals(slot_centerItem_list.get(0).toString())) {
                    isAttack_skip_beadsRanger_yellow = true;
                    isAttack_skip_beadsRanger = true;
                } else if (StringUtil.nullTrimToString(R.drawable.main_beads_unique).equals(slot_centerItem_list.get(0).toString())) {
                    isAttack_skip_beadsRanger_unique = true;
                    isAttack_skip_beadsRanger = true;
                }

                // The skipped bead leaves the pile, and the monster loses temp_scoreSkip HP
                // whatever its color.
                slot_centerItem_list.remove(0);
                temp_hpMonster -= temp_scoreSkip;
                test_score_skip++;
                break;
            // The left column is rebuilt with the new bead at index 0. For example, [blue, red]
            // plus a red front bead becomes [red, blue, red].
            case R.id._slot_left:
                // 기존 아이템을 임시 목록에 보관한다
                List<String> temp_leftItem_list = new ArrayList<>();
                // A copy is taken because the list is cleared before the old beads are appended
                // again.
                temp_leftItem_list.addAll(slot_leftItem_list);

                // 재고 데이터 클리어 후 슬릇에 맨 앞에 위치시키고, 그 뒤에 재고 아이템을 일렬로 새로 배치한다.
                slot_leftItem_list.clear();
                // remove(0) takes the front of the pile, which setSlot_center showed as the
                // current bead.
                slot_leftItem_list.add(slot_centerItem_list.remove(0));

                // 이렇게하면 임시로 temp_leftItem_list 에서 관리하는 아이템이 위치가 더 밀려서(총 +1) 2번 이상으로 밀려나는 데이터가 된다
                slot_leftItem_list.addAll(temp_leftItem_list);

                // 레시피 점수 계산
                if (2 < slot_leftItem_list.size()) {
                    // Only the first three beads are tested. A match removes the whole column,
                    // including any older beads further back.
                    int score = getScoreRecipe(slot_leftItem_list);
                    if (score > 0) {
                        temp_hpMonster -= score; // 몬스터 HP 감소
                        // With no match the column keeps growing, and a later bead can still make
                        // the first three equal.
                        slot_leftItem_list.clear();
                    }
                }
                break;
            // The right column follows the same rules as the left.
            case R.id._slot_right:
                // 기존 아이템을 임시 목록에 보관한다
                List<String> temp_rightItem_list = new ArrayList<>();
                temp_rightItem_list.addAll(slot_rightItem_list);

                // 재고 데이터 클리어 후 슬릇에 맨 앞에 위치시키고, 그 뒤에 재고 아이템을 일렬로 새로 배치한다.
                slot_rightItem_list.clear();
                slot_rightItem_list.add(slot_centerItem_list.remove(0));

                // 이렇게하면 임시로 temp_rightItem_list 에서 관리하는 아이템이 위치가 더 밀려서(총 +1) 2번 이상으로 밀려나는 데이터가 된다
                slot_rightItem_list.addAll(temp_rightItem_list);

                // 레시피 점수 계산
                if (2 < slot_rightItem_list.size()) {
                    int score = getScoreRecipe(slot_rightItem_list);
                    if (score > 0) {
                        temp_hpMonster -= score; // 몬스터 HP 감소
                        slot_rightItem_list.clear();
                    }
                }
                break;
        }
        // These run for every move that gets past the checks, including an id that matched no
        // case.
        temp_countTotalUseBeads++; // 유저가 사용한 총 횟수
        // Each move uses one bead from the total shown in countBeads.
        temp_countTotalBeads--; // 유저가 가진 총 구슬
        temp_countUseBeads++; // 유저가 쌓은 몬스터 처리 레이어 수치화

        // 몬스터 공격 처리
        if ((1 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_01 == temp_countUseBeads)) {
            // The monster attacks when the stage's COUNT_USE_BEADS constant equals the moves since
            // its last attack. For example, a threshold of 4 makes it attack on every fourth move.
            isAttack_monster = true;
        } else if ((2 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_02 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((3 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_03 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((4 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_04 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((5 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_05 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((6 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_06 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((7 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_07 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((8 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_08 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((9 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_09 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((10 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_10 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((0 == temp_stage) && (Constant.COUNT_USE_BEADS_STAGE_TIME_ATTACK == temp_countUseBeads)) {
            // Time attack uses its own threshold constant.
            isAttack_monster = true; // 타임어택 모드
        }

        if (isAttack_monster) {
            // The hit happens in this same move; resetting the counter starts the next interval.
            temp_hpBeadsRanger -= temp_scoreMonster;
            temp_countUseBeads = 0;
        }

        // 결과 점수 계산
        temp_scoreResult = temp_total_hpMonster - temp_hpMonster;

        // HP가 비었으면 패배
        if (temp_hpBeadsRanger <= 0) {
            // The outcome is checked again after the move. HP comes first, so a move that both
            // empties the pile and kills the rangers reports the HP loss.
            isLose_hp = true;
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            intent.putExtra("stage", temp_current_stage);
            // 타임어택 모드
            if (0 == temp_stage) {
                saveScore();
                intent.putExtra("isEmptyHpOur_timeAttack", true);
            } else {
                intent.putExtra("isEmptyHpOur", true);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
            return;
        }

        // 구슬이 비었으면 패배
        if (slot_centerItem_list.size() == 0) {
            // An empty pile after the move ends the round as a bead loss. This is checked before
            // the win test, so a last bead that kills the monster is still reported as a bead
            // loss.
            isLose_beads = true;
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            intent.putExtra("stage", temp_current_stage);
            // 타임어택 모드
            if (0 == temp_stage) {
                saveScore();
                intent.putExtra("isEmptyCountTotalBeads_timeAttack", true);
            } else {
                intent.putExtra("isEmptyCountTotalBeads", true);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
            return;
        }

        // 승리
        if ((1 == temp_stage) && (temp_hpMonster <= 0)) {
            // Winning stage n moves temp_stage to n + 1. Time attack has no case here, so stage 0
            // never sets isWin.
            isWin = true;
            temp_stage = 2;
        } else if ((2 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 3;
        } else if ((3 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 4;
        } else if ((4 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 5;
        } else if ((5 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 6;
        } else if ((6 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 7;
        } else if ((7 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 8;
        } else if ((8 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 9;
        } else if ((9 == temp_stage) && (temp_hpMonster <= 0)) {
            isWin = true;
            temp_stage = 10;
        } else if ((10 == temp_stage) && (temp_hpMonster <= 0)) {
            // Stage 10 wins without advancing, so the stored clear stage stops at 10.
            isWin = true;
            temp_stage = 10;
        }

        // 승리 처리
        if (isWin) {
            // 게임 종료시 데이터 저장
            saveData();
            // saveData has already run with the advanced temp_stage, so the clear stage is written
            // before the dialog.
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            // The dialog is told the stage just played, not the next one.
            intent.putExtra("stage", temp_current_stage);
            // No early return follows; a turn that neither wins nor loses simply falls through and
            // leaves the intent unused.
            intent.putExtra("isWin", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
        }
    }


    /**
     * Opens the result dialog prepared by setData or SetTimer.
     */
    private void setDialog_result(Intent intent) {
        // Marks the leave as expected so onPause does not make the next resume open the menu.
        MyApplication.isUserLeaveHint = true;
        // Only the sound differs: clear for a win, fail otherwise. The same intent is started
        // either way.
        if (isWin) {
            if (null != MyApplication.soundEffectUtil) {
                try {
                    MyApplication.soundEffectUtil.playSound_effect(R.raw.etc_stageclear);
                } catch (Exception e) {
                }
            }
            startActivity(intent);
        } else {
            if (null != MyApplication.soundEffectUtil) {
                try {
                    MyApplication.soundEffectUtil.playSound_effect(R.raw.etc_stagefail);
                } catch (Exception e) {
                }
            }
            startActivity(intent);
        }
    }


    /**
     * Vibrates with the given pattern and stops after Constant.TIME_VIBRATOR ms.
     */
    protected void setVibrator(long[] pattern) { // 진동
        // A repeat index of 0 loops the pattern from its start until cancel() is called below.
        vibrator.vibrate(pattern, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after TIME_VIBRATOR ms and ends the looping pattern.
                vibrator.cancel();
            }
        }, Constant.TIME_VIBRATOR); // 1초후 진동 취소
    }


    /**
     * Plays the turn that follows a slot spin: the skip, recipe or monster attack animations,
     * the time attack score changes and the energy and arrow bar updates.
     */
    private void setCharacter(boolean isInit, boolean isStop) {
        // isInit resets every pose for a new round. Otherwise, a turn with any attack plays it,
        // and a turn with none just unlocks after a pause.
        if (isInit) {
            // The empty target selects the full stage reset in setCharacter_init, which also loads
            // the stage's monster resources.
            setCharacter_init("", isStop);
        } else if (isAttack_monster ||
                isAttack_recipe_beadsRanger ||
                isAttack_skip_beadsRanger) {
            // Locks the buttons again, because the unlock paths below run only when the animations
            // end.
            isRunning = true;
            slot_leftItem.setClickable(false);
            slot_centerItem.setClickable(false);
            slot_rightItem.setClickable(false);
            // Only the first true flag in this chain plays, with skip flags checked before recipe
            // flags. A skip starts the ranger at 100 ms, resets it at 600 ms (500 plus
            // setCharacter_init's 100), and resets the monster at 1100 ms.
            if (isAttack_skip_beadsRanger_black) {
                // Each color method posts its own work after the 100 ms delay.
                setCharacter_beadsRanger_black("SKIP", null, 100);
                // The reset keeps the buttons locked because isStop is false on every non-initial
                // turn.
                setCharacter_init_beadsRanger(500, isStop);
                // The monster reacts at the same 100 ms with its skip flinch.
                setCharacter_monster("DEFENSE", "SKIP", 100);
                // The monster returns to idle 1000 ms later, plus setCharacter_init's own 100 ms.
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
                // The unique recipe's six-step sequence runs to about 1900 ms, so the resets wait
                // until 3600 and 4100 ms.
                setCharacter_beadsRanger_unique("RECIPE", null, 100);
                // The later reset time matches the longer unique sequence.
                setCharacter_init_beadsRanger(3500, isStop);
                setCharacter_monster("DEFENSE", "RECIPE", 100);
                setCharacter_init_monster(4000, isStop);
            }
            // In time attack a recipe updates the score, adds bonus seconds and pauses the
            // countdown. The timer restarts later, through startTimer.
            if (isAttack_recipe_beadsRanger_black ||
                    isAttack_recipe_beadsRanger_blue ||
                    isAttack_recipe_beadsRanger_pink ||
                    isAttack_recipe_beadsRanger_red ||
                    isAttack_recipe_beadsRanger_yellow) {
                // Story mode skips this block; its recipe damage shows only on the energy bar.
                if (isTimeAttack) {
                    setScore();
                    // Adds the recipe bonus to time and redraws the clock before the timer is
                    // cancelled.
                    setTimer(Constant.TIME_ATTACK_RECIPE_BEADS_RANGER_STAGE_TIME_ATTACK);
                    // Paused here and restarted by startTimer after the animations: 2000 ms with
                    // no monster attack, or inside the monster-attack runnable.
                    stopTimer();
                    // The label text is fixed, while the seconds added come from the constant
                    // above.
                    movement_score_beads_ranger.setText("+5");
                    movement_score_beads_ranger.setTextColor(Color.parseColor("#0033cc"));
                    movement_score_beads_ranger.setVisibility(View.VISIBLE);
                    movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_in_score));
                    // The label fades out after 500 ms and is hidden.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            movement_score_beads_ranger.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_movement_fade_out_score));
                            movement_score_beads_ranger.setVisibility(View.GONE);
                        }
                    }, 500);
                }
            } else if (isAttack_recipe_beadsRanger_unique) {
                // A unique recipe in time attack gets its own time bonus and label.
                if (isTimeAttack) {
                    setScore();
                    // Adds the unique bonus before pausing the countdown.
                    setTimer(Constant.TIME_ATTACK_RECIPE_BEADS_RANGER_UNIQUE_STAGE_TIME_ATTACK);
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
            // A skip updates the score and drains the monster bar after 1000 ms. It never stops
            // the timer, so nothing below restarts it for skips.
            if (isAttack_skip_beadsRanger) {
                setScore();
                // With no monster attack, this runnable also ends the turn.
                setEnergyBar_monster(1000);
            }
            // The monster bar drains after the defense animation: 2000 ms for a normal recipe,
            // 4000 ms for a unique one.
            if (isAttack_recipe_beadsRanger) {
                if (isAttack_recipe_beadsRanger_unique) {
                    setEnergyBar_monster(4000);
                } else {
                    setEnergyBar_monster(2000);
                }
            }
            // Requests a redraw after the flags and views have changed.
            layout.invalidate();
            // On a win the monster dies after the ranger's attack, at 1500 ms for a skip and 2500
            // ms for a recipe, and nothing restarts. setData has already scheduled the result
            // dialog at 5 s.
            if (isWin) {
                if (isAttack_skip_beadsRanger) {
                    setCharacter_monster("DEAD", null, 1500);
                } else if (isAttack_recipe_beadsRanger) {
                    setCharacter_monster("DEAD", null, 2500);
                }
            } else if (isLose_beads) {
                // A bead loss plays the monster's attack: the monster attacks at 100 ms, and every
                // ranger defends and then dies at 4000 ms.
                setVibrator(Constant.PATTERN_VIBRATOR);
                // Its attack pose appears 1000 ms into its own runnable.
                setCharacter_monster("ATTACK", null, 100);
                setCharacter_init_monster(3000, false);
                // Each ranger's damage flicker starts 2000 ms after its 100 ms delay.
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
                // The dead poses come after the defense flicker has ended.
                setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                // Updates the left bar and clears the flags at 3500 ms; the arrows and the spin
                // also restart then, although the dialog follows at 5 s.
                setEnergyBar_beadsRanger(3500);
                setArrowBar_start(3500);
                setSlot_center(3500);
            } else {
                // A monster attack in a turn where the rangers also attacked waits for their
                // animation: 1000 ms after a skip, 4000 ms after a unique recipe, 2000 ms after a
                // normal one.
                if (isAttack_monster) {
                    if (isAttack_skip_beadsRanger) {
                        // The whole monster sequence is posted 1000 ms after the skip started.
                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                // In time attack the monster's hit takes time off the clock and
                                // shows "-3" briefly.
                                if (isTimeAttack) {
                                    // Subtracts or adds the monster constant, redraws the clock,
                                    // then pauses until startTimer below.
                                    setTimer(Constant.TIME_ATTACK_MONSTER_STAGE_TIME_ATTACK);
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
                                // Vibration, the monster attack and the ranger defense are all
                                // timed from this runnable.
                                setVibrator(Constant.PATTERN_VIBRATOR);
                                // The monster attacks 100 ms in and returns to idle at 3100 ms.
                                setCharacter_monster("ATTACK", null, 100);
                                setCharacter_init_monster(3000, isStop);
                                // Each ranger defends with its damage flicker and resets at 3600
                                // ms.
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
                                // The dead poses appear only when setData already set isLose_hp
                                // for this move.
                                if (isLose_hp) {
                                    setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                                    setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);
                                }
                                // At 3500 ms the left bar updates, every attack flag clears and
                                // the buttons unlock, which ends the turn.
                                setEnergyBar_beadsRanger(3500);
                                setArrowBar_start(3500);
                                setSlot_center(3500);
                                // The countdown resumes 3500 ms after the monster sequence begins.
                                startTimer(3500);
                            }
                        }, 1000);
                    } else if (isAttack_recipe_beadsRanger) {
                        // Unique recipes delay the monster attack the longest, 4000 ms.
                        if (isAttack_recipe_beadsRanger_unique) {
                            // Same monster sequence as the skip path, posted after the unique
                            // animation.
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    if (isTimeAttack) {
                                        setTimer(Constant.TIME_ATTACK_MONSTER_STAGE_TIME_ATTACK);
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
                            // A normal recipe delays the same monster sequence by 2000 ms.
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    if (isTimeAttack) {
                                        setTimer(Constant.TIME_ATTACK_MONSTER_STAGE_TIME_ATTACK);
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
                        // The monster attack with no ranger attack (a bead placed without a match)
                        // plays at once.
                        if (isTimeAttack) {
                            setTimer(Constant.TIME_ATTACK_MONSTER_STAGE_TIME_ATTACK);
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
                        // From here the timings match the delayed versions above, measured from
                        // this call.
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
                    // With no monster attack, the arrows and the spin restart when the ranger's
                    // animation ends.
                    if (isAttack_skip_beadsRanger_black ||
                            isAttack_skip_beadsRanger_blue ||
                            isAttack_skip_beadsRanger_pink ||
                            isAttack_skip_beadsRanger_red ||
                            isAttack_skip_beadsRanger_yellow ||
                            isAttack_skip_beadsRanger_unique) {
                        // A skip restarts after 1000 ms; the timer was never stopped.
                        setArrowBar_start(1000);
                        setSlot_center(1000);
                    } else if (isAttack_recipe_beadsRanger_black ||
                            isAttack_recipe_beadsRanger_blue ||
                            isAttack_recipe_beadsRanger_pink ||
                            isAttack_recipe_beadsRanger_red ||
                            isAttack_recipe_beadsRanger_yellow) {
                        // A normal recipe restarts after 2000 ms and resumes the countdown paused
                        // earlier.
                        setArrowBar_start(2000);
                        setSlot_center(2000);
                        // Outside time attack startTimer does nothing.
                        startTimer(2000);
                    } else if (isAttack_recipe_beadsRanger_unique) {
                        // A unique recipe waits 4000 ms to cover its longer sequence.
                        setArrowBar_start(4000);
                        setSlot_center(4000);
                        startTimer(4000);
                    } else {
                        // Fallback for an aggregate flag with no color flag; restarts after 800
                        // ms.
                        setArrowBar_start(800);
                        setSlot_center(800);
                    }
                }
                // Redraws once all the posts have been queued.
                layout.invalidate();
            }
        } else {
            // No attack this turn: lock the slots briefly and restart the arrow bar
            isRunning = true;
            slot_leftItem.setClickable(false);
            slot_centerItem.setClickable(false);
            slot_rightItem.setClickable(false);
            // The buttons unlock after 1000 ms, which is the whole turn when nothing attacked.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    isRunning = false;
                    slot_leftItem.setClickable(true);
                    slot_centerItem.setClickable(true);
                    slot_rightItem.setClickable(true);
                }
            }, 1000);
            // Posted at 400 ms. Its 600 ms argument becomes 100 ms inside each method, so the
            // arrows and the spin restart about 500 ms after the tap.
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    setArrowBar_start(600);
                    setSlot_center(600);
                }
            }, 400);
        }
    }


	/**
	 * Schedules a ranger reset. setCharacter_init adds another 100 ms, so the reset lands at time
	 * + 100 ms; flg true also unlocks the buttons.
	 */
	private void setCharacter_init_beadsRanger(int time, final boolean flg) {
		// Each call makes a new Handler on the calling thread, which here is the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The reset for "BEADS_RANGER" is skipped once isWin is set.
				setCharacter_init("BEADS_RANGER", flg);
			}
		}, time);
	}


	/**
	 * Schedules a monster reset, also at time + 100 ms.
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
	 * Resets poses 100 ms after the call: "BEADS_RANGER" for the rangers, "MONSTER" for the
	 * monster, and "" for the whole stage. It reads the flags and temp_stage when the runnable
	 * runs, not when it is posted.
	 */
	private void setCharacter_init(final String target, final boolean flg) {

		// The 100 ms post means a caller's own delay always gains another 100 ms.
		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				// After a win the rangers keep their attack poses, because this branch is skipped.
				if ("BEADS_RANGER".equals(target) && !isWin) {

					// 初期化処理
					movement_defense_beadsRanger_black.setVisibility(View.GONE);
					// Hides every non-idle ranger view before the idle views come back.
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

					// The skip backgrounds are reloaded so the next start() plays a fresh
					// animation from its first frame.
					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black);
					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue);
					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink);
					movement_attack_skip_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
					movement_attack_skip_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);

					// The fields must be read again because the line above replaced the drawables.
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

					// Hides both recipe pose and shot views for every color.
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

					// Reloads the recipe animations for the same reason as the skip ones.
					movement_attack_recipe_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_black);
					movement_attack_recipe_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_blue);
					movement_attack_recipe_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_pink);
					movement_attack_recipe_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_red);
					movement_attack_recipe_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_yellow);

					// Each stored recipe animation is stopped and its shot is cleared, which
					// undoes fillAfter and returns the shot to its start.
					anim_movement_attack_recipe_beadsRanger_black = (AnimationDrawable) movement_attack_recipe_beadsRanger_black.getBackground();
					anim_movement_attack_recipe_beadsRanger_blue = (AnimationDrawable) movement_attack_recipe_beadsRanger_blue.getBackground();
					anim_movement_attack_recipe_beadsRanger_pink = (AnimationDrawable) movement_attack_recipe_beadsRanger_pink.getBackground();
					anim_movement_attack_recipe_beadsRanger_red = (AnimationDrawable) movement_attack_recipe_beadsRanger_red.getBackground();
					anim_movement_attack_recipe_beadsRanger_yellow = (AnimationDrawable) movement_attack_recipe_beadsRanger_yellow.getBackground();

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

					// Hides the normal and unique scene images before their animations are
					// cleared.
					movement_attack_scene_beadsRanger.setVisibility(View.GONE);

					movement_attack_scene_beadsRanger_unique_01.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_02.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_03.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_04.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique_05.setVisibility(View.GONE);
					movement_attack_scene_beadsRanger_unique.setVisibility(View.GONE);

					// Restores the last recipe scene drawable; before any recipe this id is 0,
					// which removes the background.
					movement_attack_scene_beadsRanger.setBackgroundResource(temp_movement_attack_scene_beadsRanger);

					// Clearing the animations undoes fillAfter, so the scenes start from their
					// layout positions next time.
					movement_attack_scene_beadsRanger.clearAnimation();
					movement_attack_scene_beadsRanger_unique_01.clearAnimation();
					movement_attack_scene_beadsRanger_unique_02.clearAnimation();
					movement_attack_scene_beadsRanger_unique_03.clearAnimation();
					movement_attack_scene_beadsRanger_unique_04.clearAnimation();
					movement_attack_scene_beadsRanger_unique_05.clearAnimation();
					movement_attack_scene_beadsRanger_unique.clearAnimation();

					// 非攻撃時アニメーション
					movement_default_beadsRanger_black.setVisibility(View.VISIBLE);
					// Shows the idle poses for all five colors.
					movement_default_beadsRanger_blue.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_pink.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_red.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_yellow.setVisibility(View.VISIBLE);

					// The idle animations are reloaded and read again before starting.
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

					// Starts the idle animations 100 ms later, including the monster's stored idle
					// animation.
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

					// The monster resets only while no loss flag is set, so after a loss it keeps
					// its attack pose.
					if ("MONSTER".equals(target) &&
							!isLose_beads && !isLose_hp && !isLose_time) {

						// Hides the attack pose and stops a fresh copy of the stage's attack
						// animation.
						movement_attack_monster.setVisibility(View.GONE);
						// Uses the stage id stored by the stage reset; it is 0 before any stage
						// reset has run.
						movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);
						anim_movement_attack_monster = (AnimationDrawable) movement_attack_monster.getBackground();
						anim_movement_attack_monster.stop();

						// The scene image is hidden and returned to its start position.
						movement_attack_scene_monster.setVisibility(View.GONE);
						movement_attack_scene_monster.setBackgroundResource(temp_movement_attack_scene_monster);
						movement_attack_scene_monster.clearAnimation();

						// The defense animation is reloaded and stopped so the next defense starts
						// from frame one.
						movement_defense_monster.setVisibility(View.GONE);
						movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
						anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
						anim_movement_defense_monster.stop();

						// The dead animation is not stage-specific, so it always uses
						// main_movement_dead_monster.
						movement_dead_monster.setVisibility(View.GONE);
						movement_dead_monster.setBackgroundResource(R.anim.main_movement_dead_monster);
						anim_movement_dead_monster = (AnimationDrawable) movement_dead_monster.getBackground();
						anim_movement_dead_monster.stop();

						// 非攻撃時アニメーション
						movement_default_monster.setVisibility(View.VISIBLE);

						// The idle monster animation is loaded from the stage id and started after
						// 100 ms.
						movement_default_monster.setBackgroundResource(temp_movement_default_monster);
						anim_movement_default_monster = (AnimationDrawable) movement_default_monster.getBackground();

						// Separate post so the idle monster starts after its view is visible.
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
						// The stage reset picks the monster resources by temp_stage. Stage 0 uses
						// the _00 set; any other value keeps the previous ids.
						case 1:
							temp_movement_default_monster = R.anim.main_movement_default_monster_01;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_01;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_01;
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
						// The time-attack monster uses the 00 resources.
						case 0:
							temp_movement_default_monster = R.anim.main_movement_default_monster_00;
							temp_movement_defense_monster = R.anim.main_movement_defense_monster_00;
							temp_movement_attack_monster = R.anim.main_movement_attack_monster_00;
							temp_movement_attack_scene_monster = R.drawable.main_movement_attack_monster_00;
							break;
					}

					// 初期化処理
					movement_defense_beadsRanger_black.setVisibility(View.GONE);
					// From here on the full reset does the same hiding, reloading and stopping as
					// the two targeted resets above, for both sides.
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

					// The monster attack view is hidden and reloaded alongside the ranger skip
					// views.
					movement_attack_monster.setVisibility(View.GONE);

					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black);
					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue);
					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink);
					movement_attack_skip_beadsRanger_red.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
					movement_attack_skip_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);

					// The attack background is set from the id chosen by the switch above, so a
					// retry on a new stage shows the new monster.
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
					// Read after the second reload, so the stop below affects the current
					// drawable.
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

					// The monster defense view is reloaded from the stage id and stopped.
					movement_defense_monster.setVisibility(View.GONE);
					movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
					anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
					anim_movement_defense_monster.stop();

					// The dead monster animation is reset for the new round.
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

					// The monster scene image is hidden and reloaded with the stage's scene
					// drawable.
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
					// Clears every tween so fillAfter positions from the last round are gone.
					movement_attack_scene_monster.clearAnimation();

					// 非攻撃時アニメーション
					movement_default_beadsRanger_black.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_blue.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_pink.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_red.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_yellow.setVisibility(View.VISIBLE);

					// The idle monster is shown with the rangers and reloaded from the stage id.
					movement_default_monster.setVisibility(View.VISIBLE);
					movement_default_beadsRanger_black.setBackgroundResource(R.anim.main_movement_default_beads_ranger_black);
					movement_default_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_default_beads_ranger_blue);
					movement_default_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_default_beads_ranger_pink);
					movement_default_beadsRanger_red.setBackgroundResource(R.anim.main_movement_default_beads_ranger_red);
					movement_default_beadsRanger_yellow.setBackgroundResource(R.anim.main_movement_default_beads_ranger_yellow);

					// Idle monster for the current stage.
					movement_default_monster.setBackgroundResource(temp_movement_default_monster);

					anim_movement_default_beadsRanger_black = (AnimationDrawable) movement_default_beadsRanger_black.getBackground();
					anim_movement_default_beadsRanger_blue = (AnimationDrawable) movement_default_beadsRanger_blue.getBackground();
					anim_movement_default_beadsRanger_pink = (AnimationDrawable) movement_default_beadsRanger_pink.getBackground();
					anim_movement_default_beadsRanger_red = (AnimationDrawable) movement_default_beadsRanger_red.getBackground();
					anim_movement_default_beadsRanger_yellow = (AnimationDrawable) movement_default_beadsRanger_yellow.getBackground();
					// モンスター
					anim_movement_default_monster = (AnimationDrawable) movement_default_monster.getBackground();

					// The idle animations for all six characters start together 100 ms later.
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

				// Only the initial reset passes flg true. Turn resets keep the buttons locked
				// until the energy bar runnables run.
				if (flg) {

					isRunning = false;
					// スロット押下可否の設定
					slot_leftItem.setClickable(true); // 押下有効
					slot_centerItem.setClickable(true); // 押下有効
					slot_rightItem.setClickable(true); // 押下有効
				}
				// Redraws after the runnable has changed the views.
				layout.invalidate();
			}
		}, 100L);
	}
 // 攻击掌控 飞弹

	/**
	 * 说明 : 设置黑珠
	 * @param movementType_beadsRanger(说明 :移植珠)
	 * @param movementType_monster(说明 :敌珠)
	 * @param delay(说明 :延时)
	 */
	private void setCharacter_beadsRanger_black(final String movementType_beadsRanger, final String movementType_monster, int delay) {
		// All work runs after delay ms. SKIP and RECIPE play attacks, DEFENSE plays damage, and
		// DEAD shows the dead pose; any other type does nothing.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skip: the shot sound plays, and only the skip pose stays visible, with its
				// animation started from a fresh drawable.
				if ("SKIP".equals(movementType_beadsRanger)) {
					// 技能攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
						} catch (Exception e) {}
					}

					// The views are hidden before the skip pose is shown, so only one pose for
					// this color is visible.
					movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

					// The background is set again so start() plays a fresh copy.
					movement_attack_skip_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_black); // 设置动画人物，设置成动画
					// The stored field must be reread after the background change.
					anim_movement_attack_skip_beadsRanger_black = (AnimationDrawable) movement_attack_skip_beadsRanger_black.getBackground(); // 获取动画
					// The pose stays until setCharacter_init hides it.
					anim_movement_attack_skip_beadsRanger_black.start(); // 动画启动！
				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_black);
						} catch (Exception e) {}
					}
					
					// Recipe: the scene image slides 200 ms right, using the background
					// getScoreRecipe chose for this color.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					// fillAfter holds the scene at its end until the clear at 1000 ms.
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					// Clears the scene tween 1000 ms after it started.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// At 1000 ms the recipe pose replaces the idle pose, and 200 ms later the shot
					// flies.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							layout.invalidate();
							// The idle, defense, dead and skip poses are hidden before the recipe
							// pose is shown.
							movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
							movement_attack_recipe_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

							// The recipe animation is reloaded, read again and started.
							movement_attack_recipe_beadsRanger_black.setBackgroundResource(R.anim.main_movement_attack_recipe_beads_ranger_black); // 设置动画人物，设置成动画
							anim_movement_attack_recipe_beadsRanger_black = (AnimationDrawable) movement_attack_recipe_beadsRanger_black.getBackground(); // 获取动画
							anim_movement_attack_recipe_beadsRanger_black.start(); // 动画启动！
							// The shot starts 200 ms after the recipe pose.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									// The shot view becomes visible and its 100 ms translation
									// starts.
									movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
									movement_attack_recipe_shot_beadsRanger_black.startAnimation(anim_movement_attack_recipe_shot_beadsRanger_black); // 动画启动！
								}
							}, 200);
						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_beadsRanger)) {
					// With "ATTACK" from the monster, the damage waits 2000 ms (two nested 1000 ms
					// posts), about 1000 ms after the monster's attack pose appears.
					if ("ATTACK".equals(movementType_monster)) {
						// The outer 1000 ms post.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// The inner 1000 ms post, after which the damage is shown.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										// 敌方攻击时，防守方受到伤害时的音效
										if (MyApplication.soundEffectUtil != null) {
											try {
												MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
											} catch (Exception e) {}
										}
										
										// Every other pose is hidden before the defense pose
										// shows.
										movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
										movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
										// The defense pose is shown for 500 ms.
										movement_defense_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

										// After 500 ms the idle pose shows briefly, making a
										// flicker.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
												movement_default_beadsRanger_black.setVisibility(View.VISIBLE); // 显示

												// After another 500 ms the defense pose returns and
												// stays until setCharacter_init resets it.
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
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						// Without "ATTACK" the defense pose shows at once, with no flicker.
						movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_black.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_black.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					// DEAD hides all other poses and leaves the dead pose showing until the next
					// stage reset.
					movement_default_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_skip_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_attack_recipe_shot_beadsRanger_black.setVisibility(View.GONE); // 不显示
					movement_defense_beadsRanger_black.setVisibility(View.GONE); // 不显示
					// Visible until setCharacter_init hides it again.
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
		// Blue ranger: same timing as the black method, with blue views and the blue attack sound.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skip plays the shot sound and the blue skip animation.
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

					// Reloads the blue skip animation before starting.
					movement_attack_skip_beadsRanger_blue.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_blue); // 设置动画人物，设置成动画
					anim_movement_attack_skip_beadsRanger_blue = (AnimationDrawable) movement_attack_skip_beadsRanger_blue.getBackground(); // 获取动画
					anim_movement_attack_skip_beadsRanger_blue.start(); // 动画启动！

				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_blue);
						} catch (Exception e) {}
					}
					
					// Recipe slides the shared scene and starts the blue pose at 1000 ms.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// The recipe pose and the shot follow the same 1000 ms and 200 ms steps as
					// black.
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
							anim_movement_attack_recipe_beadsRanger_blue.start(); // 动画启动！
							// The blue shot uses its own translation built in onCreate.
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
					// Defense after a monster attack uses the same 2000 ms wait and 500 ms
					// flicker.
					if ("ATTACK".equals(movementType_monster)) {
						// The outer of the two 1000 ms waits before the damage.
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

										// Flicker steps of 500 ms each.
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
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						// Immediate defense when the monster type is not "ATTACK".
						movement_default_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_blue.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_blue.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					// Dead pose for blue.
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
		// Pink ranger: same flow as black, with pink views and the pink attack sound.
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

					// Reloads the pink skip animation.
					movement_attack_skip_beadsRanger_pink.setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_pink); // 设置动画人物，设置成动画
					anim_movement_attack_skip_beadsRanger_pink = (AnimationDrawable) movement_attack_skip_beadsRanger_pink.getBackground(); // 获取动画
					anim_movement_attack_skip_beadsRanger_pink.start(); // 动画启动！

				} else if ("RECIPE".equals(movementType_beadsRanger)) {
					// 掌控攻击时的音效
					if (MyApplication.soundEffectUtil != null) {
						try {
							MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_pink);
						} catch (Exception e) {}
					}
					
					// Recipe scene slide, with clearing at 1000 ms.
					movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE); // 显示
					movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger); // 动画启动！
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							movement_attack_scene_beadsRanger.clearAnimation();
						}
					}, 1000);

					// Pink recipe pose at 1000 ms, then the shot at 1200 ms.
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
							anim_movement_attack_recipe_beadsRanger_pink.start(); // 动画启动！
							// Pink shot post, 200 ms after the pose.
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
					// Defense after an attack: a 2000 ms wait, then the flicker.
					if ("ATTACK".equals(movementType_monster)) {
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

										// Idle, then defense again, 500 ms apart.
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
							try {
								MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
							} catch (Exception e) {}
						}
						
						// Immediate defense path.
						movement_default_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_skip_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_attack_recipe_shot_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_dead_beadsRanger_pink.setVisibility(View.GONE); // 不显示
						movement_defense_beadsRanger_pink.setVisibility(View.VISIBLE); // 显示
					}

				} else if ("DEAD".equals(movementType_beadsRanger)) {
					// Dead pose for pink.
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


    // Character BeadsRanger

    private void setCharacter_beadsRanger_red(final String movementType_beadsRanger,
                                              final String movementType_monster, int delay) {
        // Red ranger: same flow as black, with red views and the red attack sound.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Skip: red skip animation.
                if ("SKIP".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
                        } catch (Exception ex) {
                        }
                    }
                    movement_default_beadsRanger_red.setVisibility(View.GONE);
                    movement_defense_beadsRanger_red.setVisibility(View.GONE);
                    movement_dead_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                    movement_attack_skip_beadsRanger_red.setVisibility(View.VISIBLE);
                    // Reloaded before start so the animation begins at frame one.
                    movement_attack_skip_beadsRanger_red
                            .setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_red);
                    anim_movement_attack_skip_beadsRanger_red = (AnimationDrawable) movement_attack_skip_beadsRanger_red
                            .getBackground();
                    anim_movement_attack_skip_beadsRanger_red.start();

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_red);
                        } catch (Exception ex) {
                        }
                    }
                    // Recipe scene slide, cleared at 1000 ms.
                    movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE);
                    movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            movement_attack_scene_beadsRanger.clearAnimation();
                        }
                    }, 1000);
                    // Red recipe pose at 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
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
                            anim_movement_attack_recipe_beadsRanger_red.start();
                            // Red shot 200 ms later; red flies straight, because its translation
                            // has no vertical offset.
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
                    // Defense after an attack: 2000 ms, then the flicker.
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
                                        // Flicker steps of 500 ms each.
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
                            try {
                                MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_damage);
                            } catch (Exception ex) {
                            }
                        }
                        // Immediate defense.
                        movement_default_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_skip_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_recipe_beadsRanger_red.setVisibility(View.GONE);
                        movement_attack_recipe_shot_beadsRanger_red.setVisibility(View.GONE);
                        movement_dead_beadsRanger_red.setVisibility(View.GONE);
                        movement_defense_beadsRanger_red.setVisibility(View.VISIBLE);
                    }

                } else if ("DEAD".equals(movementType_beadsRanger)) {
                    // Dead pose for red.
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
     * Yellow ranger: same flow as black, with yellow views and the yellow attack sound.
     */
    private void setCharacter_beadsRanger_yellow(final String movementType_beadsRanger,
                                                 final String movementType_monster, int delay) {
        // Runs after delay ms.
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
                    // Reloads the yellow skip animation.
                    movement_attack_skip_beadsRanger_yellow
                            .setBackgroundResource(R.anim.main_movement_attack_skip_beads_ranger_yellow);
                    anim_movement_attack_skip_beadsRanger_yellow = (AnimationDrawable) movement_attack_skip_beadsRanger_yellow
                            .getBackground();
                    anim_movement_attack_skip_beadsRanger_yellow.start();

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // Sound Effect
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_yellow);
                        } catch (Exception ex) {
                        }
                    }
                    // Recipe scene slide, cleared at 1000 ms.
                    movement_attack_scene_beadsRanger.setVisibility(View.VISIBLE);
                    movement_attack_scene_beadsRanger.startAnimation(anim_movement_attack_scene_beadsRanger);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            movement_attack_scene_beadsRanger.clearAnimation();
                        }
                    }, 1000);
                    // Yellow recipe pose at 1000 ms.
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
                            anim_movement_attack_recipe_beadsRanger_yellow.start();
                            // Yellow shot at 1200 ms.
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
                    // Defense after an attack: 2000 ms, then the flicker.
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
                                        // Flicker steps of 500 ms each.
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
                        // Immediate defense.
                        movement_default_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_skip_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_recipe_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_attack_recipe_shot_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_dead_beadsRanger_yellow.setVisibility(View.GONE);
                        movement_defense_beadsRanger_yellow.setVisibility(View.VISIBLE);
                    }

                } else if ("DEAD".equals(movementType_beadsRanger)) {
                    // Dead pose for yellow.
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
     * Unique bead: a skip is animated by one random color ranger, and a recipe plays the six-image
     * special sequence.
     */
    private void setCharacter_beadsRanger_unique(final String movementType_beadsRanger,
                                                 final String movementType_monster, final int delay) {
        // Runs after delay ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The shot sound plays here, and the chosen color method plays it again when it
                // runs.
                if ("SKIP".equals(movementType_beadsRanger)) {
                    if (MyApplication.soundEffectUtil != null) {
                        try {
                            MyApplication.soundEffectUtil.playSound_effect(R.raw.control_shot);
                        } catch (Exception ex) {
                        }
                    }
                    // Pick a random ranger to perform the skip
                    switch (new Random().nextInt(resourcesBeads.length) + 1) {
                        // nextInt(resourcesBeads.length) + 1 gives 1 up to length, so with the
                        // five bead resources each of the cases 1 to 5 is picked alike.
                        case 1 :
                            // The color method posts after delay again, so a unique skip starts
                            // about 2 × delay after the call, 200 ms for the caller's 100.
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
                        // The random value is always 1 to 5, so this default only keeps the switch
                        // complete.
                        default :
                            setCharacter_beadsRanger_black(movementType_beadsRanger, movementType_monster, delay);
                            break;
                    }

                } else if ("RECIPE".equals(movementType_beadsRanger)) {
                    // The unique recipe starts 300 ms after this runnable, then starts one image
                    // every 300 ms. The final image comes 1800 ms after the runnable, about 1900
                    // ms after the call.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (MyApplication.soundEffectUtil != null) {
                                try {
                                    MyApplication.soundEffectUtil.playSound_effect(R.raw.pc_attack_special);
                                } catch (Exception ex) {
                                }
                            }
                            // First image, with the special attack sound just before it.
                            movement_attack_scene_beadsRanger_unique_01.setVisibility(View.VISIBLE);
                            movement_attack_scene_beadsRanger_unique_01
                                    .startAnimation(anim_movement_attack_scene_beadsRanger_unique_01);
                            // Each nested post adds 300 ms.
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
                                                            // The final image starts after the fifth.
                                                            new Handler().postDelayed(new Runnable() {
                                                                public void run() {
                                                                    // It stays at its end position until
                                                                    // setCharacter_init clears it at about 3600 ms.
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


	/**
	 * Monster animation after delay ms: ATTACK plays the stage sound and scene, DEFENSE flinches
	 * for a skip or a recipe, and DEAD plays the death animation.
	 */
	private void setCharacter_monster(final String movementType_monster
										, final String movementType_beadsRanger
											, int delay) {

		Handler handler = new Handler();

		// One post covers all three movement types.
		handler.postDelayed(new Runnable() {

			public void run() {

				// The attack sound is chosen by temp_stage; a missing sound is skipped.
				if ("ATTACK".equals(movementType_monster)) {
					//공격 발차기

					if (MyApplication.soundEffectUtil != null) {

						try {

							// Stages 1 to 10 each have their own attack sound.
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

								// Time attack reuses the stage 2 attack sound.
								MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_attack_stage02);

							}

						} catch (Exception e) {
						}

					}

					//공격 충돌 씬
					movement_attack_scene_monster.setVisibility(View.VISIBLE);
					// The scene slides left for 200 ms and holds until cleared at 1000 ms.
					movement_attack_scene_monster.startAnimation(anim_movement_attack_scene_monster);

					Handler handler_attack_scene = new Handler();
					// Clears the scene tween after 1000 ms.
					handler_attack_scene.postDelayed(new Runnable() {
						public void run() {

							movement_attack_scene_monster.clearAnimation();

						}
					}, 1000);

					//공격 씬 후 공격 모양새로 변경
					Handler handler_attack_monster = new Handler();
					// At 1000 ms the attack pose replaces the other monster poses.
					handler_attack_monster.postDelayed(new Runnable() {
						public void run() {

							layout.invalidate();


							movement_default_monster.setVisibility(View.GONE);
							movement_dead_monster.setVisibility(View.GONE);
							movement_defense_monster.setVisibility(View.GONE);

							movement_attack_monster.setVisibility(View.VISIBLE);
							// The stage attack animation is loaded from the id stored by the stage
							// reset, then read again and started.
							movement_attack_monster.setBackgroundResource(temp_movement_attack_monster);
							anim_movement_attack_monster = (AnimationDrawable) movement_attack_monster.getBackground();
							anim_movement_attack_monster.start();

						}
					}, 1000);

				} else if ("DEFENSE".equals(movementType_monster)) {

					// A skip makes the monster flinch at once, at the caller's 100 ms.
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

						// The defense animation is loaded from the stage id and started.
						movement_defense_monster.setVisibility(View.VISIBLE);
						movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
						anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
						anim_movement_defense_monster.start();

					} else if ("RECIPE".equals(movementType_beadsRanger)) {
						//패턴 꽂음 > 방어 다부진 움찔이

						Handler handler = new Handler();

						// A recipe flinch waits 1000 ms, starting at the same moment the ranger's
						// recipe pose appears.
						handler.postDelayed(new Runnable() {

							public void run() {

								if(MyApplication.soundEffectUtil != null) {

									try {

										MyApplication.soundEffectUtil.playSound_effect(R.raw.npc_damage);

									} catch (Exception e) {
									}

								}

								// The other poses are hidden before the defense pose shows.
								movement_default_monster.setVisibility(View.GONE);
								movement_dead_monster.setVisibility(View.GONE);
								movement_attack_monster.setVisibility(View.GONE);

								movement_defense_monster.setVisibility(View.VISIBLE);
								movement_defense_monster.setBackgroundResource(temp_movement_defense_monster);
								anim_movement_defense_monster = (AnimationDrawable) movement_defense_monster.getBackground();
								anim_movement_defense_monster.start();

							}

						}, 1_000);

					}

				} else if ("DEAD".equals(movementType_monster)) {

					// DEAD plays the die sound and leaves the dead pose showing.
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

					// Only the dead pose stays visible.
					movement_dead_monster.setVisibility(View.VISIBLE);
					// Shared death animation, reloaded so it plays from frame one.
					movement_dead_monster.setBackgroundResource(R.anim.main_movement_dead_monster);
					anim_movement_dead_monster = (AnimationDrawable) movement_dead_monster.getBackground();
					anim_movement_dead_monster.start();

				}

			}

		}, delay);

	}


	/**
	 * Ends a turn that included a monster attack. After delay ms it updates the left bar or the
	 * hearts, clears every attack flag and unlocks the buttons.
	 */
	private void setEnergyBar_beadsRanger(int delay) {

		Handler handler = new Handler();

		// Runs after delay ms, 3500 for every caller shown.
		handler.postDelayed(new Runnable() {

			public void run() {

				//단위 1000당 하트 1개(1개 = 1000pt)
				int temp_countHeart = (temp_hpBeadsRanger / 1000);

				// Story mode counts one heart per 1000 HP; time attack shows HP lost on a bar
				// sized to the starting HP.
				if(isTimeAttack) {

					//타임어택
					energyBar_left.setProgress(temp_total_hpBeadsRanger - temp_hpBeadsRanger);

				} else {

					// A different heart count redraws the hearts. Otherwise the bar shows progress
					// within the current thousand, for example 2350 HP gives 2 hearts and 1000 -
					// 350 = 650.
					if(temp_countHeart >= 0 && countHeart != temp_countHeart) {

						//하트 갯수 변동 됨
						setEnergyHeart(false);

					} else {

						//하트 1개 채움에 대한 프로그래스바 게이지 조정
						energyBar_left.setProgress(1000 - (temp_hpBeadsRanger % 1_000));

					}

				}

				// Releases the turn lock taken in onClick and setCharacter.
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

				// The monster flag is cleared only here, which is why a monster-attack turn ends
				// with this runnable.
				isAttack_monster = false;

				// The buttons are clickable again for the next tap.
				slot_leftItem.setClickable(true);
				slot_centerItem.setClickable(true);
				slot_rightItem.setClickable(true);

			}

		}, delay);

	}


	/**
	 * Drains the monster bar after delay ms, and ends the turn when only the rangers attacked.
	 */
	private void setEnergyBar_monster(int delay) {

		Handler handler = new Handler();

		handler.postDelayed(new Runnable() {

			public void run() {

				// ProgressBar clamps the value to its range, so a negative monster HP shows an
				// empty bar.
				energyBar_right.setProgress(temp_hpMonster);

				// When the monster also attacked, the flags stay set and setEnergyBar_beadsRanger
				// ends the turn instead.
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
	 * Restarts the arrow animations after delay minus 500 ms. For example, 600 gives 100 ms; every
	 * caller passes 600 or more.
	 */
	private void setArrowBar_start(int delay) {

		Handler handler = new Handler();

		// A new Handler is made for each call.
		handler.postDelayed(new Runnable() {

			public void run() {

				// The static arrows shown during the turn are hidden again.
				arrow_left.setVisibility(View.GONE);
				arrow_right.setVisibility(View.GONE);

				// Stopping first makes start() play from the first frame.
				anim_movement_arrow_left.stop();
				anim_movement_arrow_right.stop();

				// Both arrows restart together.
				anim_movement_arrow_left.start();
				anim_movement_arrow_right.start();

			}

		}, delay - 500);

	}


	/**
	 * Called by onClick at the start of a slot turn; shows the static arrows until
	 * setArrowBar_start hides them.
	 */
	private void setArrowBar_stop() {

		// Shown immediately, not posted.
		arrow_left.setVisibility(View.VISIBLE);
		arrow_right.setVisibility(View.VISIBLE);

	}


	/**
	 * Adds addTime seconds to the time-attack clock and redraws it; it does nothing in story mode.
	 */
	private void setTimer(int addTime) {

		// Only time-attack mode keeps a clock.
		if(isTimeAttack) {

			//타임어택
			time += addTime;
			// Splits the seconds. For example, time 95 gives day 0, hour 0, min 1 and sec 35,
			// which becomes the string "000135" before DateUtil formats it as mm:ss.
			int day = time / (60 * 60 * 24);
			int hour = (time - (day * 60 * 60 * 24)) / (60 * 60);
			int min = (time - (day * 60 * 60 * 24) - (hour * 60 * 60)) / 60;
			// sec uses modulo 60 directly, which matches the subtraction form for any non-negative
			// time.
			int sec = time % 60;

			// At zero or below the clock shows a red 00:00 and its blink stops.
			if(time <= 0) {

				textSwitcher_timer.setText(Html.fromHtml("<font color=\"#b81616\">00:00</font>"));
				textSwitcher_timer.clearAnimation();

			} else {

				// With 20 seconds or less left, every redraw plays the warning sound and blinks
				// the red text.
				if(20 >= time) {

					if (MyApplication.soundEffectUtil != null) {

						try {

							// The warning plays on each tick in this range.
							MyApplication.soundEffectUtil.playSound_effect(R.raw.etc_warning);

						} catch (Exception e) {
						}

					}

					// The HTML font tag colors the text red; the same hhmmss string is formatted
					// as mm:ss.
					textSwitcher_timer.setText(Html.fromHtml("<font color=\"#b81616\">" + DateUtil.getFormatTime(StringUtil.lpad(StringUtil.nullTrimToString(hour), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(min), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(sec), 2, "0"), "mm:ss") + "</font>"));

					// The blink animation is restarted on each update.
					textSwitcher_timer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.main_blink_timer));

				} else {

					// Above 20 seconds the plain text is shown and any blink is cleared.
					textSwitcher_timer.setText(DateUtil.getFormatTime(StringUtil.lpad(StringUtil.nullTrimToString(hour), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(min), 2, "0") + StringUtil.lpad(StringUtil.nullTrimToString(sec), 2, "0"), "mm:ss"));
					textSwitcher_timer.clearAnimation();

				}

			}

		}

	}


	/**
	 * In time attack, starts a new one-second countdown after delay ms.
	 */
	private void startTimer(int delay) {

		// Outside time attack no timer exists, so callers can call this in both modes.
		if(isTimeAttack) {

			//타임어택
			Handler handler = new Handler();

			// The Timer is created only after the delay, so a paused clock stays paused during the
			// animations.
			handler.postDelayed(new Runnable() {

				public void run() {

					// A new Timer each time, because a cancelled Timer cannot be scheduled again.
					timer = new Timer();
					// The first tick runs at once, then one every 1000 ms; each tick posts
					// setTimer(-1) to the UI thread.
					timer.scheduleAtFixedRate(new SetTimer(), 0, 1000);

				}

			}, delay);

		}

	}


	/**
	 * Cancels the time-attack Timer; onPause, onDestroy, the recipe paths and the timeout call it.
	 */
	private void stopTimer() {

		// Story mode never creates the Timer, so this does nothing there.
		if(isTimeAttack) {

			//타임어택
			timer.cancel();

		}

	}


	/**
	 * Shows the damage dealt times 10, the same value saveScore submits.
	 */
	private void setScore() {

		// For example, 37 damage shows as 370.
		textSwitcher_score.setText(StringUtil.addComma(StringUtil.nullTrimToString(temp_scoreResult * 10)));

	}


	/**
	 * Story-mode heart display; time attack skips it, because its hearts are hidden.
	 */
	private void setEnergyHeart(boolean isInit) {

		// Time attack has no heart display.
		if(!isTimeAttack) {

			// A non-initial call sets the bar to the progress within the current thousand and
			// fades the bar.
			if(!isInit) {

				//하트 1개 채움에 대한 프로그래스바 게이지 조정
				energyBar_left.setProgress(1000 - (temp_hpBeadsRanger % 1_000));

				// The fade-out is started twice, 500 ms apart.
				layout_energyBar_left.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

				Handler handler = new Handler();

				handler.postDelayed(new Runnable() {

					public void run() {

						layout_energyBar_left.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

					}

				}, 500);

				// After a change the count is hp / 1000. For example, 2350 HP gives 2.
				countHeart = (temp_hpBeadsRanger / 1000);

			} else {

				// The initial count is one less than hp / 1000. For example, 3000 HP shows " X 2".
				countHeart = (temp_hpBeadsRanger / 1000) - 1;

			}

			// The switcher fades from the old text to the new.
			textSwitcher_energyHeart.setText(" X " + countHeart);

			// On a change the heart icon and its text also fade out twice, 500 ms apart.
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


	/**
	 * Scores the first three beads of a side column. The caller must pass at least three entries,
	 * and setData checks this first.
	 */
	private int getScoreRecipe(List<String> arr) {

    	int result = 0;

    	// Only indexes 0 to 2 count; beads further back never score.
    	String item1 = arr.get(0);
    	String item2 = arr.get(1);
    	String item3 = arr.get(2);

    	// The third equality already follows from the first two; all three must match.
    	if(item1.equals(item2) && item2.equals(item3) && item3.equals(item1)) {

        	// Set for any triple, even one whose id matches no case below, which scores 0.
        	isAttack_recipe_beadsRanger = true;

        	// A triple of a normal color scores temp_scoreBeadsRanger and sets that color's flag.
        	if(StringUtil.nullTrimToString(R.drawable.main_beads_black).equals(item1)) {

            	result = temp_scoreBeadsRanger;

            	isAttack_recipe_beadsRanger_black = true;

            	test_score_recipe_normal++;

            	// Stores the color's scene drawable so setCharacter_init can restore it later.
            	temp_movement_attack_scene_beadsRanger = R.drawable.main_movement_attack_scene_beads_ranger_black;

            	// The scene is set now, before the color method animates it.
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

            	// A unique triple scores temp_scoreBeadsRangerUnique and leaves the scene drawable
            	// unchanged.
            	test_score_recipe_unique++;

            	// Used only for a triple of unique beads.
            	result = temp_scoreBeadsRangerUnique;

            	isAttack_recipe_beadsRanger_unique = true;

        	}

    	}

    	// 0 means no recipe, and setData then keeps the column.
    	return result;

	}


    /**
     * One-second tick for time attack. It runs on the Timer thread and hands its work to handler,
     * so the views change on the UI thread.
     */
    class SetTimer extends TimerTask {
        /**
         * Called by the Timer once per second.
         */
        public void run() {
            // Posted so setTimer and the view calls below run on the UI thread.
            handler.post(new Runnable() {
                public void run() {
                    // Counts down one second and redraws the clock.
                    setTimer(-1);
                    // When time runs out the round ends as a time loss.
                    if (time <= 0) {
                        // The buttons are locked without holding isRunning, and the outcome flag
                        // set below blocks onClick.
                        isRunning = false;

                        // No further taps are accepted once the clock has reached zero.
                        slot_leftItem.setClickable(false);
                        slot_centerItem.setClickable(false);
                        slot_rightItem.setClickable(false);

                        // If an HP loss is already playing its death animation, it is not played
                        // again.
                        if (!isLose_hp) {
                            // Same monster attack and ranger death sequence as the bead-loss path
                            // in setCharacter.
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

                            // All five rangers die at 4000 ms.
                            setCharacter_beadsRanger_black("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_blue("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_pink("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_red("DEAD", "ATTACK", 4000);
                            setCharacter_beadsRanger_yellow("DEAD", "ATTACK", 4000);

                            setEnergyBar_beadsRanger(3500);

                            setArrowBar_start(3500);

                            setSlot_center(3500);
                        }

                        // Result intent for the time loss, launched after 5 s like the other
                        // outcomes.
                        final Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
                        intent.addFlags(603979776);
                        // Set before the dialog extras, so onClick already ignores taps.
                        isLose_time = true;
                        intent.putExtra("test", getResutlTest());
                        // "score" is the rangers' remaining HP, as on the other paths.
                        intent.putExtra("score", temp_hpBeadsRanger);
                        intent.putExtra("stage", temp_current_stage);

                        // A time loss is reported with the empty-HP extras; stage 0 also submits
                        // the leaderboard score.
                        if (temp_stage == 0) {
                            saveScore();
                            intent.putExtra("isEmptyHpOur_timeAttack", true);
                        } else
                            intent.putExtra("isEmptyHpOur", true);

                        // The same 5 s delay as setData gives the death animation time to finish.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                setDialog_result(intent);
                            }
                        }, 5000);

                        // Cancels the Timer from inside its own task so no further ticks follow.
                        stopTimer();
                    }
                }
            });
        }
    }


    /**
     * Builds the multi-line round report sent as the "test" extra.
     */
    private String getResutlTest() {
        String data = "";

        // Time attack adds the score times 10 as the first line.
        if (temp_stage == 0)
            data += "total score(" + StringUtil.addComma(StringUtil.nullTrimToString(temp_scoreResult * 10)) + ")\n";

        // Total beads generated by initData for this round.
        int use_total = test_beads_black + test_beads_blue + test_beads_pink + test_beads_red + test_beads_yellow + test_beads_unique;
        // Beads spent on attacks: one per skip and three per recipe. For example, 2 skips and 1
        // recipe use 5.
        int use_attack = test_score_skip + (test_score_recipe_normal * 3) + (test_score_recipe_unique * 3);
        // Beads placed without scoring. For example, 10 moves minus 5 attack beads gives 5.
        int use_throw = temp_countTotalUseBeads - use_attack;
        // Adds the bead totals, then the skip and recipe counts and the per-color counts.
        data += "total beads(" + use_total + ") use beads(" + use_attack + "/" + use_throw + ")\n";
        data += "skip(" + test_score_skip + ") recipe_nomal(" + test_score_recipe_normal + ") recipe_unique(" + test_score_recipe_unique + ")\n";
        data += "BK(" + test_beads_black + ") BE(" + test_beads_blue + ") PK(" + test_beads_pink + ")\n";
        data += "RD(" + test_beads_red + ") YW(" + test_beads_yellow + ") UE(" + test_beads_unique + ")";

        return data;
    }



    /**
     * Acts on the dialog's choice, sent back as a boolean extra. The extras are checked in order
     * and the first true one wins; retry restarts here, and the others hand over to IntroActivity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Set first so the pause caused by leaving does not flag the menu for the next resume.
        MyApplication.isUserLeaveHint = true;

        // Every branch except retry starts this intent with one matching extra, then finishes with
        // a fade.
        Intent intent_intro = new Intent(getApplicationContext(), IntroActivity.class);

        // The extra names the screen IntroActivity should show.
        if (intent.getBooleanExtra("isGoIntro", false)) {
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isGoIntro", true);

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        } else if (intent.getBooleanExtra("isGoMap", false)) {
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isGoMap", true);

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        } else if (intent.getBooleanExtra("isRetry", false)) {
            // Retry repeats onCreate's init sequence in the same order, with temp_stage, and needs
            // no new activity.
            initData(temp_stage);
            saveData();

            setScore();
            setEnergyHeart(true);
            setArrowBar_start(600);
            setSlot_both();
            setSlot_center(600);
            setCharacter(true, true);
        } else if (intent.getBooleanExtra("isEmptyHpOur", false)) {
            // The HP-loss result is forwarded to IntroActivity.
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isEmptyHpOur", true);

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        } else if (intent.getBooleanExtra("isEmptyCountTotalBeads", false)) {
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isEmptyCountTotalBeads", true);

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        } else if (intent.getBooleanExtra("isResult", false)) {
            // The result extra also passes along isWin, defaulting to false.
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isResult", true);
            // isWin comes from the dialog's intent, not from this activity's flag.
            intent_intro.putExtra("isWin", intent.getBooleanExtra("isWin", false));

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        } else if (intent.getBooleanExtra("isGoScore", false)) {
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isGoScore", true);

            startActivity(intent_intro);
            finish();
            overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
        }
    }


    /**
     * Remembers an unplanned leave so onResume shows the menu, pauses the clock and pauses the
     * music.
     */
    protected void onPause() {
        super.onPause();

        // KeyguardManager tells whether the screen is locked.
        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);

        // A locked screen, or a leave that none of this code marked as expected, makes onResume
        // open the pause menu.
        if (km.inKeyguardRestrictedInputMode() || !MyApplication.isUserLeaveHint)
            MyApplication.isViewMenu = true;

        // Cancels the time-attack Timer; onResume restarts it when no menu is shown.
        stopTimer();

        // Pauses the music started for this activity in onResume.
        MyApplication.pauseBGM(getApplicationContext(), "MainActivity");
    }


    /**
     * Back opens the pause menu and does not call super, so the activity stays open.
     */
    public void onBackPressed() {
        // Marks this leave as expected for onPause.
        MyApplication.isUserLeaveHint = true;

        if (MyApplication.soundEffectUtil != null) {
            try {
                MyApplication.soundEffectUtil.playSound_effect(R.raw.button_pause);
            } catch (Exception e) {
            }
        }

        // Same menu intent as the menu button in onClick.
        Intent intent = new Intent(getApplicationContext(), DialogActivity.class);

        intent.addFlags(603979776);
        intent.putExtra("isMenu", true);

        // DialogActivity reports the choice back through onNewIntent.
        startActivity(intent);
    }


    /**
     * Releases the view resources and stops the clock before the activity is destroyed.
     */
    protected void onDestroy() {
        // RecycleUtil works through the root layout, and the true flag is passed to it.
        RecycleUtil.recycleView(layout, true);
        // Only asks the VM for a collection; it is not guaranteed to run.
        System.gc();

        // No Timer tick can post to views being torn down.
        stopTimer();

        // The framework's teardown runs last.
        super.onDestroy();
    }
}
