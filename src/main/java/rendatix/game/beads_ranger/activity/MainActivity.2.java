package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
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
import rendatix.game.beads_ranger.util.DisplayUnitUtil;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Game screen. It reads the stage number from the launching intent, and 0 selects time attack
 * mode. It then builds every view and animation for the current screen density and width, and
 * initialises and shows the game state.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    /** 게임 레이아웃 */
    private AbsoluteLayout layout;

    /** 왼쪽 부분의 게임 인포 레이아웃 */
    private LinearLayout layout_gameInfo;

    /** 왼쪽 부분의 애너지 바 레이아웃 */
    private LinearLayout layout_energyBar_left;

    /** 왼쪽 부분의 애너지 바 - Left */
    private ProgressBar energyBar_left;

    /** 왼쪽 부분의 애너지 바 - Right */
    private ProgressBar energyBar_right;

    /** 좌우 화살표 움직임 좌측 화살표 */
    private ImageView movement_arrow_left;

    /** 좌우 화살표 움직임 우측 화살표 */
    private ImageView movement_arrow_right;

    /** 왼쪽 부분의 Heart 레이아웃 */
    private LinearLayout layout_energy_heart;

    /** Slot과 대기 Item */
    private ImageButton slot_leftItem, slot_centerItem;

    /** 각 Slot의 아이템 표시용 */
    private ImageView slot_leftItem01, slot_leftItem02, slot_leftItem03, slot_centerItem01, slot_centerItem02;

    /** 대기 아이템 교체시 Animation */
    private ImageView change_slot_leftItem01, change_slot_leftItem02, change_slot_leftItem03, change_slot_rightItem01, change_slot_rightItem02, change_slot_rightItem03;

    /** 좌우 화살표 */
    private ImageView arrow_left, arrow_right;

    /** 중앙 슬롯 Animation */
    private ImageView movement_slot_center;

    /** Enemy HP */
    private TextView hpMonster;

    /** HP Beads Ranger */
    private TextView hpBeadsRanger;

    /** 남은 구슬 개수 */
    private TextView countBeads;

    /** 애너지 하트 이미지 */
    private ImageView image_energyHeart;

    /** 이동 부분 Score 텍스트 */
    private TextView movement_score_beads_ranger, movement_score_monster;

    // ---
    /** Default 화면 이동부분 움직임 */
    private ImageView movement_default_beadsRanger_black, movement_default_beadsRanger_blue, movement_default_beadsRanger_pink, movement_default_beadsRanger_red, movement_default_beadsRanger_yellow;

    /** Defense 화면 이동부분 움직임 */
    private ImageView movement_defense_beadsRanger_black, movement_defense_beadsRanger_blue, movement_defense_beadsRanger_pink, movement_defense_beadsRanger_red, movement_defense_beadsRanger_yellow;

    /** Dead 화면 이동부분 움직임 */
    private ImageView movement_dead_beadsRanger_black, movement_dead_beadsRanger_blue, movement_dead_beadsRanger_pink, movement_dead_beadsRanger_red, movement_dead_beadsRanger_yellow;

    /** Skip Attack 화면 이동부분 움직임 */
    private ImageView movement_attack_skip_beadsRanger_black, movement_attack_skip_beadsRanger_blue, movement_attack_skip_beadsRanger_pink, movement_attack_skip_beadsRanger_red, movement_attack_skip_beadsRanger_yellow;

    /** Recipe Attack 화면 이동부분 움직임 */
    private ImageView movement_attack_recipe_beadsRanger_black, movement_attack_recipe_beadsRanger_blue, movement_attack_recipe_beadsRanger_pink, movement_attack_recipe_beadsRanger_red,
            movement_attack_recipe_beadsRanger_yellow;

    /** Recipe Attack Shot 화면 이동부분 움직임 */
    private ImageView movement_attack_recipe_shot_beadsRanger_black, movement_attack_recipe_shot_beadsRanger_blue, movement_attack_recipe_shot_beadsRanger_pink,
            movement_attack_recipe_shot_beadsRanger_red, movement_attack_recipe_shot_beadsRanger_yellow;

    /** Monster 화면 이동부분 움직임 */
    private ImageView movement_default_monster, movement_defense_monster, movement_dead_monster, movement_attack_monster;

    /** 구슬 레인저 공격 Scene */
    private ImageView movement_attack_scene_beadsRanger, movement_attack_scene_beadsRanger_unique_01, movement_attack_scene_beadsRanger_unique_02, movement_attack_scene_beadsRanger_unique_03,
            movement_attack_scene_beadsRanger_unique_04, movement_attack_scene_beadsRanger_unique_05, movement_attack_scene_beadsRanger_unique;

    /** 몬스터 공격 Scene */
    private ImageView movement_attack_scene_monster;

    // ---
    /** 개별 Animation */
    private Animation anim_movement_attack_scene_beadsRanger_unique_01, anim_movement_attack_scene_beadsRanger_unique_02, anim_movement_attack_scene_beadsRanger_unique_03,
            anim_movement_attack_scene_beadsRanger_unique_04, anim_movement_attack_scene_beadsRanger_unique_05, anim_movement_attack_scene_beadsRanger_unique;;

    /**
     * There is one recipe shot move per ranger color, each with its own distance and vertical
     * offset, chosen by screen size in onCreate.
     */
    private Animation anim_movement_attack_recipe_shot_beadsRanger_red, anim_movement_attack_recipe_shot_beadsRanger_black, anim_movement_attack_recipe_shot_beadsRanger_blue,
            anim_movement_attack_recipe_shot_beadsRanger_yellow, anim_movement_attack_recipe_shot_beadsRanger_pink;

    /** 중앙 슬롯, 좌우 화살표 Animation */
    private AnimationDrawable anim_movement_slot_center, anim_movement_arrow_left, anim_movement_arrow_right;;

    /** 구슬레인저, 몬스터 공격 Scene 이동 Animation */
    private Animation anim_movement_attack_scene_beadsRanger, anim_movement_attack_scene_monster;

    /** 디스플레이 해상도 값 */
    private DisplayMetrics displayMetrics;

    /** 중앙 슬롯의 아이템 목록 */
    private List<String> slot_centerItem_list;

    /*
     * 화면 생성
     *
     * @param savedInstanceState : Bundle 타입으로 화면회전시 구성 변경에 따라 onCreate가 다시 실행됩니다.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first. setContentView must come before every findViewById below,
        // or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // 현재 스테이지 번호 설정
        temp_current_stage = getIntent().getIntExtra("stageNo", 1);

        // Intent로 전달받은 StageNo를 가져옵니다.
        temp_stage = getIntent().getIntExtra("stageNo", 1);
        // temp_current_stage and temp_stage are read from the same extra with the same default, so
        // they start out equal.
        LogUtil.debug("temp_stage", temp_stage);

        // 스테이지 번호가 0이면 타임어택 모드입니다.
        if(temp_stage == 0){
            // A missing extra gives the default 1, so only an explicit 0 turns on time attack.
            // Nothing in this method sets isTimeAttack back to false.
            isTimeAttack = true;
        }

        // 디스플레이 해상도 값 가져오기
        displayMetrics = new DisplayMetrics();
        // displayMetrics has to be filled here, before any switcher factory is set and before the
        // animations are built. Every makeView below and every size branch reads densityDpi and
        // widthPixels. A fresh DisplayMetrics holds zero for both, and with zeros every check
        // would fall to its last branch.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // 레이아웃 설정
        layout = (AbsoluteLayout) findViewById(R.id._layout);
        layout.invalidate();

        // 리스트 변수를 초기화합니다.
        slot_leftItem_list = new ArrayList<String>();
        // The three slot lists start empty and are made anew on every onCreate, including the one
        // that follows a screen rotation.
        slot_centerItem_list = new ArrayList<String>();
        slot_rightItem_list = new ArrayList<String>();

        // 각 TV ID 설정합니다.
        hpMonster = (TextView) findViewById(R.id._hpEnemy);
        // The enemy HP view id is _hpEnemy and ours is _hpOur; the field names call these two the
        // monster and the beads ranger.
        hpBeadsRanger = (TextView) findViewById(R.id._hpOur);
        countBeads = (TextView) findViewById(R.id._countBeads);

        // 각 슬롯 ID 설정합니다.
        slot_leftItem = (ImageButton) findViewById(R.id._slot_left);
        // The centre slot is bound to the _slot_skip view id.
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
        // setFactory calls makeView right away, once for each of the switcher's two child views.
        // This factory therefore runs twice during onCreate, and textView_energyHeart ends up
        // referring to the second view it made.
        textSwitcher_energyHeart.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                // Each call makes a new TextView. The switcher holds two and alternates between
                // them on each text change.
                textView_energyHeart = new TextView(getApplicationContext());
                textView_energyHeart.setGravity(Gravity.CENTER);
                textView_energyHeart.setTextColor(Color.WHITE);

                // The size branches below are tested top to bottom. The two density checks that
                // need a width of 1280 or more must stay ahead of the plain width checks, because
                // a 1280-wide screen also passes 800 <= width. A screen narrower than 480 falls
                // through to the last branch and gets 25, the same as the 800 tier, not the 18.5
                // of the 480 tier.
                StringUtil.setTypeface(textView_energyHeart);

                // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
                if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
                else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 35));
                else if (800 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));
                else if (480 <= displayMetrics.widthPixels)
                    textView_energyHeart.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 18.5f));
                else
                    textView_energyHeart.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 25));

                return textView_energyHeart;
            }

        });

        // 애너지 하트의 fade in/out 애니메이션을 설정합니다.
        textSwitcher_energyHeart.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        // These fades play on every setText of the heart count.
        textSwitcher_energyHeart.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // 선택한 모드에 따라 애너지 하트를 제거하거나 혹은 그대로 남겨둡니다.
        if (false == this.isTimeAttack) {
            // In normal mode the heart count, its image and its container are all shown together.
            textSwitcher_energyHeart.setVisibility(View.VISIBLE);
            image_energyHeart.setVisibility(View.VISIBLE);
            layout_energy_heart.setVisibility(View.VISIBLE);
        } else {
            // Time attack uses GONE rather than INVISIBLE, so the hidden heart views also give up
            // their space in the layout.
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
        // The five numbered unique scene views and the final one each get their own move distance
        // below.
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

        // Of the four branches above, only the 160-dpi one with a width of 1280 or more differs:
        // 493.2 is exactly twice the 246.6 the other three share. The blocks below mostly follow
        // the same pattern, doubling the 320-dpi value for that branch.
        anim_movement_attack_scene_beadsRanger.setDuration(200);
        anim_movement_attack_scene_beadsRanger.setStartOffset(0);
        // With fill-after the view stays drawn at the end point once the 200 ms run ends. A
        // TranslateAnimation moves only the drawing, so the view's layout position and touch area
        // stay where the layout put them.
        anim_movement_attack_scene_beadsRanger.setFillAfter(true);
        // The accelerate interpolator starts slow and speeds up, so the move ends at full speed
        // instead of easing in.
        anim_movement_attack_scene_beadsRanger.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // (2)구슬레인저 색상별 Recipe Shot 애니메이션을 1280x720, 800x480, 480x320 기기의 해상도(dpi)에 따라 설정합니다.
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // Red moves only sideways. Black, blue, yellow and pink also shift vertically by 10,
            // -20, 20 and -30. These vertical offsets are the same in all four branches, even
            // where the horizontal distance is doubled.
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
            // Each horizontal distance here is half the one in the branch above: 235 is half of
            // 470, 290 half of 580, and so on up to 360 and 720.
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
            // Screens 800 or more wide that missed both density checks get shorter distances than
            // the 320-dpi branch: red goes 175 instead of 235, pink 300 instead of 360. The last
            // branch repeats these exact values, so any screen narrower than 800 behaves the same.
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

        // Each shot runs for 100 ms, half of the 200 ms scene moves, with the same fill-after and
        // accelerate settings.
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
            // The five numbered unique moves step out by 100 each, from 186.6 to 586.6, and the
            // last one goes much farther, 1066.6. In the other three branches the step is 50, from
            // 93.3 to 293.3, with 533.3 for the last.
            anim_movement_attack_scene_beadsRanger_unique_01 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 186.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_02 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 286.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_03 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 386.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_04 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 486.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique_05 = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 586.6f), 0.0F, 0.0F);
            anim_movement_attack_scene_beadsRanger_unique = new TranslateAnimation(0.0F, DisplayUnitUtil.getPixelFromDip(getApplicationContext(), 1066.6f), 0.0F, 0.0F);
        } else if (320 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // From here on all three remaining branches hold identical values. For these moves the
            // density check only matters for 160 dpi at a width of 1280 or more.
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

        // All six unique moves share the same 200 ms duration, zero start offset, fill-after and
        // accelerate interpolator. Only the distance differs.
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

        // The monster distance is negative, so it travels left, the opposite way from the ranger
        // moves above. It is 400 in the 160-dpi wide branch and 200 everywhere else.
        anim_movement_attack_scene_monster.setDuration(200);
        anim_movement_attack_scene_monster.setStartOffset(0);
        anim_movement_attack_scene_monster.setFillAfter(true);
        anim_movement_attack_scene_monster.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.accelerate_interpolator));

        // ---
        // 중앙 슬롯의 이미지를 교체하는 Frame 애니메이션을 설정합니다.
        movement_slot_center = (ImageView) findViewById(R.id._movement_slot_center);
        // The resource set here must be an animation-list, because the next line reads the
        // background back as a frame animation.
        movement_slot_center.setBackgroundResource(R.anim.main_movement_change_slot_center);
        // The cast needs the background to be an AnimationDrawable; any other drawable type would
        // throw a ClassCastException here. This only keeps a reference, and nothing in this method
        // starts the frames.
        anim_movement_slot_center = (AnimationDrawable) movement_slot_center.getBackground();

        // 좌우 화살표를 ID 설정합니다.
        arrow_left = (ImageView) findViewById(R.id._arrow_left);
        arrow_right = (ImageView) findViewById(R.id._arrow_right);
        movement_arrow_left = (ImageView) findViewById(R.id._movement_arrow_left);
        // Each arrow follows the same pattern: its background is replaced first, so getBackground
        // returns the frame animation loaded from that resource.
        movement_arrow_left.setBackgroundResource(R.anim.main_movement_arrow_left);
        anim_movement_arrow_left = (AnimationDrawable) movement_arrow_left.getBackground();

        movement_arrow_right = (ImageView) findViewById(R.id._movement_arrow_right);
        movement_arrow_right.setBackgroundResource(R.anim.main_movement_arrow_right);
        anim_movement_arrow_right = (AnimationDrawable) movement_arrow_right.getBackground();

        // ---
        // Score 텍스트를 ID 설정합니다.
        movement_score_beads_ranger = (TextView) findViewById(R.id._movement_score_beads_ranger);
        movement_score_beads_ranger.setTextColor(Color.WHITE);

        StringUtil.setTypeface(movement_score_beads_ranger);

        movement_score_monster = (TextView) findViewById(R.id._movement_score_monster);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so this
        // literal must stay a valid #rrggbb value.
        movement_score_monster.setTextColor(Color.parseColor("#b81616"));

        StringUtil.setTypeface(movement_score_monster);

        // 기기의 해상도(dpi)에 따라 텍스트 크기를 변경합니다(1280x720, 800x480, 480x320).
        if (160 == displayMetrics.densityDpi && 1280 <= displayMetrics.widthPixels) {
            // In the 160-dpi wide branch the monster score is smaller than the ranger score, 50
            // against 60. In every other branch the two sizes match. Widths under 480 again fall
            // to the last branch and get 50, not the 30 of the 480 tier.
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
        stage_no_2nd = (ImageView) findViewById(R.id._stage_no_2nd);

        // ---
        // 진동 서비스를 가져옵니다.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Score를 스위칭 애니메이션으로 처리합니다.
        textSwitcher_score = (TextSwitcher) findViewById(R.id._score);
        // As with the heart count, this factory runs twice at once, and textView_score is left
        // pointing at the second view made.
        textSwitcher_score.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                textView_score = new TextView(getApplicationContext());
                // Right-aligned and vertically centred, so a score with more digits grows to the
                // left.
                textView_score.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                textView_score.setTextColor(Color.parseColor("#ffea00"));

                // Score sizes follow the same branch order as the heart count: 43.3, 43, 33.3 and
                // 20, then 33.3 again for widths under 480.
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

        // Each setText on the switcher fades the old view out and the new one in. setCurrentText
        // changes the text without the fade.
        textSwitcher_score.setInAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        textSwitcher_score.setOutAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out));

        // ---
        // Timer를 스위칭 애니메이션으로 처리합니다.
        textSwitcher_timer = (TextSwitcher) findViewById(R.id._timer);
        // This factory also runs twice at once, leaving textView_timer on the second view.
        textSwitcher_timer.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                textView_timer = new TextView(getApplicationContext());
                textView_timer.setGravity(Gravity.CENTER);
                textView_timer.setTextColor(Color.WHITE);

                // Timer sizes match the ranger score sizes in each branch: 60, 60, 50 and 30, then
                // 50 for widths under 480.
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

}
