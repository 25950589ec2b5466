package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    private int temp_stage;
    private int temp_hpMonster;
    private int temp_total_hpMonster;
    private int temp_scoreMonster;
    private int temp_hpBeadsRanger;
    private int temp_scoreResult;
    private int temp_scoreSkip;
    private int temp_countTotalBeads;
    private int temp_countTotalUseBeads;
    private int temp_countUseBeads;
    private int temp_current_stage;
    private boolean isAttack_skip_beadsRanger_black = false;
    private boolean isAttack_skip_beadsRanger_blue = false;
    private boolean isAttack_skip_beadsRanger_pink = false;
    private boolean isAttack_skip_beadsRanger_red = false;
    private boolean isAttack_skip_beadsRanger_yellow = false;
    private boolean isAttack_skip_beadsRanger_unique = false;
    private boolean isAttack_skip_beadsRanger = false;
    private boolean isAttack_monster = false;
    private boolean isWin = false;
    private boolean isLose_hp = false;
    private boolean isLose_beads = false;
    private Vibrator vibrator;

    private List<String> slot_centerItem_list;
    private List<String> slot_rightItem_list;
    private List<String> slot_leftItem_list;
    private int test_score_skip = 0;

    /**
     * Applies one bead move for the clicked slot and then decides between loss, win or continuing.
     * Each outcome opens DialogActivity after a 5000 ms delay.
     */
    private void setData(int id) {

        temp_scoreResult = temp_total_hpMonster - temp_hpMonster; // 스테이지 결과 점수 셋팅

        // 다이얼로그
        final Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a DialogActivity already on top of the stack is reused
        // instead of a second one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // HP가 비었으면 패배
        if (temp_hpBeadsRanger <= 0) {
            // The end states are checked before the move too, so no bead is consumed once HP or
            // the center queue has already run out.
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
            case R.id._slot_skip: // SKIP
                // 건너뛴 구슬의 색상을 기록한다
                if (StringUtil.nullTrimToString(R.drawable.main_beads_black).equals(slot_centerItem_list.get(0).toString())) {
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

                slot_centerItem_list.remove(0);
                // A skip always costs the monster temp_scoreSkip HP, whatever the color.
                temp_hpMonster -= temp_scoreSkip;
                test_score_skip++;
                break;
            case R.id._slot_left:
                // 기존 아이템을 임시 목록에 보관한다
                List<String> temp_leftItem_list = new ArrayList<>();
                temp_leftItem_list.addAll(slot_leftItem_list);

                // 재고 데이터 클리어 후 슬릇에 맨 앞에 위치시키고, 그 뒤에 재고 아이템을 일렬로 새로 배치한다.
                slot_leftItem_list.clear();
                // The new bead goes to index 0 and older beads follow, so the list runs newest
                // first.
                slot_leftItem_list.add(slot_centerItem_list.remove(0));

                // 이렇게하면 임시로 temp_leftItem_list 에서 관리하는 아이템이 위치가 더 밀려서(총 +1) 2번 이상으로 밀려나는 데이터가 된다
                slot_leftItem_list.addAll(temp_leftItem_list);

                // 레시피 점수 계산
                if (2 < slot_leftItem_list.size()) {
                    // A recipe is only scored once the slot holds three or more beads.
                    int score = getScoreRecipe(slot_leftItem_list);
                    if (score > 0) {
                        temp_hpMonster -= score; // 몬스터 HP 감소
                        // The slot is emptied only when a recipe scored; otherwise the beads stay
                        // and keep stacking.
                        slot_leftItem_list.clear();
                    }
                }
                break;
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
        // These advance once for every call that gets past the opening loss checks, skips
        // included.
        temp_countTotalUseBeads++; // 유저가 사용한 총 횟수
        temp_countTotalBeads--; // 유저가 가진 총 구슬
        temp_countUseBeads++; // 유저가 쌓은 몬스터 처리 레이어 수치화

        // 몬스터 공격 처리
        if ((1 == temp_stage) && (10 == temp_countUseBeads)) {
            // Beads placed before the monster strikes: stages 1 to 3 and time attack (stage 0)
            // need 10, stages 4 to 6 need 9, stages 8 and 9 need 8, stages 7 and 10 need 7.
            isAttack_monster = true;
        } else if ((2 == temp_stage) && (10 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((3 == temp_stage) && (10 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((4 == temp_stage) && (9 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((5 == temp_stage) && (9 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((6 == temp_stage) && (9 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((7 == temp_stage) && (7 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((8 == temp_stage) && (8 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((9 == temp_stage) && (8 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((10 == temp_stage) && (7 == temp_countUseBeads)) {
            isAttack_monster = true;
        } else if ((0 == temp_stage) && (10 == temp_countUseBeads)) {
            isAttack_monster = true; // 타임어택 모드
        }

        if (isAttack_monster) {
            temp_hpBeadsRanger -= temp_scoreMonster;
            // Resetting the counter starts the count toward the next strike.
            temp_countUseBeads = 0;
        }

        // 결과 점수 계산
        temp_scoreResult = temp_total_hpMonster - temp_hpMonster;

        // HP가 비었으면 패배
        if (temp_hpBeadsRanger <= 0) {
            // HP is checked before the bead queue, so when both run out on the same move the HP
            // loss is reported.
            isLose_hp = true;
            intent.putExtra("test", getResutlTest());
            // The "score" extra carries the player's remaining HP, not temp_scoreResult.
            intent.putExtra("score", temp_hpBeadsRanger);
            intent.putExtra("stage", temp_current_stage);
            // 타임어택 모드
            if (0 == temp_stage) {
                // Only time attack mode saves the score on a loss.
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
            // Win checks run only after both loss checks, so losing the last HP takes priority
            // over killing the monster on the same move. Stage 0 never reaches a win here.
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
            isWin = true;
            // Stage 10 stays at 10 after a win, as there is no stage beyond it.
            temp_stage = 10;
        }

        // 승리 처리
        if (isWin) {
            // 게임 종료시 데이터 저장
            saveData();
            intent.putExtra("test", getResutlTest());
            intent.putExtra("score", temp_hpBeadsRanger);
            // "stage" comes from temp_current_stage. It is not the temp_stage value that was just
            // advanced.
            intent.putExtra("stage", temp_current_stage);
            intent.putExtra("isWin", true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setDialog_result(intent);
                }
            }, 5000L);
        }
    }

    private void setDialog_result(Intent intent) {
        // The flag is set before the dialog is started.
        MyApplication.isUserLeaveHint = true;
        if (isWin) {
            if (null != MyApplication.soundEffectUtil) {
                // A failing sound effect is swallowed so the result dialog still opens.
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

    protected void setVibrator(long[] pattern) { // 진동
        // A repeat index of 0 loops the pattern from its start until it is cancelled.
        vibrator.vibrate(pattern, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops the looping vibration after one second. Without this it would never end.
                vibrator.cancel();
            }
        }, 1000L); // 1초후 진동 취소
    }
}
