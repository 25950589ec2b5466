package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.RecycleUtil;
import rendatix.game.beads_ranger.util.StringUtil;
import java.util.TimerTask;

public class MainActivity extends Activity implements View.OnClickListener {

    class SetTimer extends TimerTask {
        public void run() {
            // TimerTask runs on a timer thread, so each tick is posted to the handler created with
            // this activity to touch views on the UI thread.
            handler.post(new Runnable() {
                public void run() {
                    setTimer(-1);
                    if (time <= 0) {
                        isRunning = false;

                        slot_leftItem.setClickable(false);
                        slot_centerItem.setClickable(false);
                        slot_rightItem.setClickable(false);

                        // If the rangers already lost by HP, the defeat animation is skipped and
                        // only the result dialog follows.
                        if (!isLose_hp) {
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
                        }

                        final Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
                        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                        // (0x04000000 | 0x20000000), so an existing instance of the target is
                        // reused and gets the intent in onNewIntent.
                        intent.addFlags(603979776);
                        isLose_time = true;
                        intent.putExtra("test", getResutlTest());
                        intent.putExtra("score", temp_hpBeadsRanger);
                        intent.putExtra("stage", temp_current_stage);

                        // Stage 0 is the only one that saves a score and reports with the
                        // time-attack flag.
                        if (temp_stage == 0) {
                            saveScore();
                            intent.putExtra("isEmptyHpOur_timeAttack", true);
                        } else
                            intent.putExtra("isEmptyHpOur", true);

                        // The 5000 ms delay outlasts the 3500 and 4000 ms animations started
                        // above, so the dialog opens after they end.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                setDialog_result(intent);
                            }
                        }, 5000);

                        // Called right away rather than inside the delayed runnable, so no further
                        // ticks run during the 5 second wait.
                        stopTimer();
                    }
                }
            });
        }
    }



    private boolean isRunning = false;
    private boolean isLose_hp = false;
    private boolean isLose_time = false;


    private int time;
    private Handler handler = new Handler();


    private AbsoluteLayout layout;
    private ImageButton slot_leftItem, slot_centerItem, slot_rightItem;


    private int test_beads_black = 0, test_beads_blue = 0, test_beads_pink = 0, test_beads_red = 0, test_beads_yellow = 0, test_beads_unique = 0;
    private int test_score_skip = 0, test_score_recipe_normal = 0, test_score_recipe_unique = 0;

    private int temp_stage, temp_current_stage;
    private int temp_hpBeadsRanger, temp_countTotalUseBeads;
    private int temp_scoreResult;

    private String getResutlTest() {
        String data = "";

        if (temp_stage == 0)
            data += "total score(" + StringUtil.addComma(StringUtil.nullTrimToString(temp_scoreResult * 10)) + ")\n";

        int use_total = test_beads_black + test_beads_blue + test_beads_pink + test_beads_red + test_beads_yellow + test_beads_unique;
        // Skips count one bead each and recipes three, e.g. 2 skips, 1 normal and 1 unique recipe
        // give 2 + 3 + 3 = 8.
        int use_attack = test_score_skip + (test_score_recipe_normal * 3) + (test_score_recipe_unique * 3);
        // Beads used but not spent on an attack; it goes negative if use_attack exceeds
        // temp_countTotalUseBeads.
        int use_throw = temp_countTotalUseBeads - use_attack;
        data += "total beads(" + use_total + ") use beads(" + use_attack + "/" + use_throw + ")\n";
        data += "skip(" + test_score_skip + ") recipe_nomal(" + test_score_recipe_normal + ") recipe_unique(" + test_score_recipe_unique + ")\n";
        data += "BK(" + test_beads_black + ") BE(" + test_beads_blue + ") PK(" + test_beads_pink + ")\n";
        data += "RD(" + test_beads_red + ") YW(" + test_beads_yellow + ") UE(" + test_beads_unique + ")";

        return data;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // With the hint set, onPause sets isViewMenu only when the keyguard is up, so leaving
        // through these branches does not flag the menu.
        MyApplication.isUserLeaveHint = true;

        Intent intent_intro = new Intent(getApplicationContext(), IntroActivity.class);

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
            // Retry restarts the stage in this same instance, resetting data before the views are
            // redrawn from it.
            initData(temp_stage);
            saveData();

            setScore();
            setEnergyHeart(true);
            setArrowBar_start(600);
            setSlot_both();
            setSlot_center(600);
            setCharacter(true, true);
        } else if (intent.getBooleanExtra("isEmptyHpOur", false)) {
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
            intent_intro.addFlags(603979776);
            intent_intro.putExtra("isResult", true);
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

    protected void onPause() {
        super.onPause();

        KeyguardManager km = (KeyguardManager) getApplicationContext().getSystemService(KEYGUARD_SERVICE);

        // A pause caused by the lock screen, or one the app did not start itself, marks the menu
        // to be shown.
        if (km.inKeyguardRestrictedInputMode() || !MyApplication.isUserLeaveHint)
            MyApplication.isViewMenu = true;

        stopTimer();

        MyApplication.pauseBGM(getApplicationContext(), "MainActivity");
    }

    /**
     * super is not called, so Back opens the menu dialog instead of closing the activity.
     */
    public void onBackPressed() {
        MyApplication.isUserLeaveHint = true;

        if (MyApplication.soundEffectUtil != null) {
            // A failing sound effect is ignored so the menu still opens.
            try {
                MyApplication.soundEffectUtil.playSound_effect(R.raw.button_pause);
            } catch (Exception e) {
            }
        }

        Intent intent = new Intent(getApplicationContext(), DialogActivity.class);

        intent.addFlags(603979776);
        intent.putExtra("isMenu", true);

        startActivity(intent);
    }

    protected void onDestroy() {
        // Views are recycled before super.onDestroy, while the layout is still held.
        RecycleUtil.recycleView(layout, true);
        System.gc();

        stopTimer();

        super.onDestroy();
    }
}
