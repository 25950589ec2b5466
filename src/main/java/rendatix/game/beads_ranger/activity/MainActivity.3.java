package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.AlertUtil;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.PreferencesUtil;
import rendatix.game.beads_ranger.util.SoundEffectUtil;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @description メインActivityクラス
 */
public class MainActivity extends Activity implements View.OnClickListener
{

	/**
	 * 残り時間<br>
	 */
	private int time;
	/**
	 * プログラム制御用フラグ<br>
	 */
	private boolean isRunning = false;
	/**
	 * ゲームクリアフラグ<br>
	 */
	private boolean isWin = false;
	/**
	 * ゲームオーバーフラグ<br>
	 */
	private boolean isLose_hp = false;
	/**
	 * ゲームオーバーフラグ<br>
	 */
	private boolean isLose_beads = false;
	/**
	 * ゲームオーバーフラグ<br>
	 */
	private boolean isLose_time = false;
	/**
	 * タイムアタックフラグ<br>
	 */
	private boolean isTimeAttack = false;
	/**
	 * メインレイアウト<br>
	 */
	private AbsoluteLayout layout;
	/**
	 * ステージ表示<br>
	 */
	private LinearLayout stage;
	/**
	 * 左エネルギーバー<br>
	 */
	private LinearLayout layout_energyBar_left;
	private ProgressBar energyBar_left;
	/**
	 * 右エネルギーバー<br>
	 */
	private ProgressBar energyBar_right;
	/**
	 * タイムアタック用タイマー表示<br>
	 */
	private TextSwitcher textSwitcher_timer;
	/**
	 * タイムアタック用スコア表示<br>
	 */
	private TextSwitcher textSwitcher_score;
	/**
	 * スロット中央アイテム<br>
	 */
	private ImageButton slot_centerItem;
	private List<String> slot_centerItem_list;
	/**
	 * 各種スロット左アイテム<br>
	 */
	private ImageButton slot_leftItem;
	private List<String> slot_leftItem_list;
	/**
	 * 各種スロット右アイテム<br>
	 */
	private ImageButton slot_rightItem;
	private List<String> slot_rightItem_list;
	/**
	 * 合計玉数<br>
	 */
	private int temp_countTotalBeads;
	/**
	 * 合計使用玉数<br>
	 */
	private int temp_countTotalUseBeads;
	/**
	 * 使用玉数<br>
	 */
	private int temp_countUseBeads;
	/**
	 * モンスターの現在HP<br>
	 */
	private int temp_hpMonster;
	/**
	 * 戦士の現在HP<br>
	 */
	private int temp_hpBeadsRanger;
	/**
	 * スコア<br>
	 */
	private int temp_scoreMonster;
	/**
	 * スコア<br>
	 */
	private int temp_scoreBeadsRanger;
	/**
	 * スコア<br>
	 */
	private int temp_scoreBeadsRangerUnique;
	/**
	 * スコア<br>
	 */
	private int temp_scoreSkip;
	/**
	 * スコア<br>
	 */
	private int temp_scoreResult;
	/**
	 * ステージ数<br>
	 */
	private int temp_stage;
	/**
	 * 現在のステージ<br>
	 */
	private int temp_current_stage;
	/**
	 * モンスターの最大HP<br>
	 */
	private int temp_total_hpMonster;
	/**
	 * 戦士の最大HP<br>
	 */
	private int temp_total_hpBeadsRanger;
	/**
	 * ステージ数<br>
	 */
	private ImageView stage_no_1st;
	/**
	 * ステージ数<br>
	 */
	private ImageView stage_no_2nd;
	/**
	 * スロットアイテム<br>
	 */
	private int[] resourcesBeads =
	{ R.drawable.main_beads_black, R.drawable.main_beads_blue, R.drawable.main_beads_pink, R.drawable.main_beads_red, R.drawable.main_beads_yellow, };
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_black = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_blue = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_pink = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_red = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_yellow = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger_unique = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_recipe_beadsRanger = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_black = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_blue = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_pink = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_red = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_yellow = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger_unique = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_skip_beadsRanger = false;
	/**
	 * アタックフラグ<br>
	 */
	private boolean isAttack_monster = false;
	/**
	 * リジューム時の呼び出し処理<br>
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		LogUtil.debug("MyApplication.isViewMenu", MyApplication.isViewMenu);
		// When the flag is set, the menu dialog opens instead of restarting the timer. The flag is
		// cleared first, so the next resume starts the timer.
		if (MyApplication.isViewMenu)
		{
			MyApplication.isViewMenu = false;
			MyApplication.isUserLeaveHint = true;
			Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
			// SINGLE_TOP with CLEAR_TOP reuses an existing DialogActivity on the stack instead of
			// stacking a second copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("isMenu", true);
			startActivity(intent);
		}
		else
		{
			startTimer(100);
		}
		// 効果音の準備
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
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
		layout.invalidate();
		// isRunning turns clicks into a latch: while it is true, every click is ignored. The menu
		// branch and the game-over branch clear it again here. The slot branch leaves it set.
		if (!isRunning)
		{
			isRunning = true;
			// Once the stage is won or lost in any of the three ways, clicks do nothing apart from
			// the invalidate.
			if (!isWin && !isLose_hp && !isLose_beads && !isLose_time)
			{
				if (R.id._menu == v.getId())
				{
					MyApplication.isUserLeaveHint = true;
					// The sound helper is built on a background thread in onResume, so it can
					// still be null here. Playback errors are swallowed so the menu still opens.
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
					// All three slots are disabled before the move is handled, so further taps
					// cannot start another move.
					slot_leftItem.setClickable(false);
					slot_centerItem.setClickable(false);
					slot_rightItem.setClickable(false);
					setArrowBar_stop();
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
					// saveData reads isWin and temp_hpBeadsRanger, so it must run after setData
					// has applied the move.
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
		test_beads_blue = 0;
		test_beads_pink = 0;
		test_beads_red = 0;
		test_beads_yellow = 0;
		test_beads_unique = 0;
		test_score_skip = 0;
		test_score_recipe_normal = 0;
		test_score_recipe_unique = 0;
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
		// Clearing isRunning and the end flags here, and re-enabling the slots, makes a new stage
		// accept clicks even if the last one ended mid-move.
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

		// Every stage, including time attack, starts with 180 on the clock.
		time = 180;
		// Values 1 to 10 select a story stage. Any other value takes the default branch, which
		// sets temp_stage to 0, so saveData writes nothing.
		switch (clearStage)
		{
		case 1:
			temp_countTotalBeads = 1000;
			temp_hpMonster = 300;
			// Only stage 1 gives the ranger HP equal to the bead count, 1000. Stage n gives 1000 *
			// n, for example 3000 in stage 3. The left bar max stays at 1000 in every story stage.
			temp_total_hpBeadsRanger = temp_countTotalBeads;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_countTotalBeads;
			temp_scoreMonster = 83;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
			this.temp_stage = 1;
			energyBar_left.setMax(temp_hpBeadsRanger);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_1);
			break;
		case 2:
			temp_countTotalBeads = 1000;
			temp_hpMonster = 430;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 2;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 133;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 600;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 3;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 166;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 805;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 4;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 171;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 960;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 5;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 187;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 1125;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 6;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 200;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 1300;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 7;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 163;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 1485;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 8;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 193;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 1680;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 9;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 200;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 1000;
			temp_hpMonster = 1950;
			temp_total_hpBeadsRanger = temp_countTotalBeads * 10;
			temp_total_hpMonster = temp_hpMonster;
			temp_hpBeadsRanger = temp_total_hpBeadsRanger;
			temp_scoreMonster = 179;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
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
			temp_countTotalBeads = 20000;
			temp_hpMonster = 5000000;
			temp_total_hpBeadsRanger = temp_hpMonster;
			temp_total_hpMonster = temp_hpMonster;
			// temp_hpBeadsRanger must be assigned before setMax below, which reads it.
			temp_hpBeadsRanger = temp_hpMonster;
			temp_scoreMonster = 10;
			temp_scoreBeadsRanger = 20;
			temp_scoreBeadsRangerUnique = 100;
			temp_scoreSkip = 1;
			this.temp_stage = 0;
			energyBar_left.setMax(temp_hpBeadsRanger);
			energyBar_left.setProgress(0);
			energyBar_right.setMax(temp_hpMonster);
			energyBar_right.setProgress(temp_hpMonster);
			// ステージ表示
			stage_no_1st.setBackgroundResource(R.drawable.main_stage_no_0);
			stage_no_2nd.setBackgroundResource(R.drawable.main_stage_no_0);
			break;
		}
		// The lists and use counters are reset before refilling, so beads from an earlier stage
		// never carry over.
		slot_leftItem_list.clear();
		slot_centerItem_list.clear();
		slot_rightItem_list.clear();
		temp_countTotalUseBeads = 0;
		temp_countUseBeads = 0;
		// ユニーク玉の数（ステージ1は2倍）
		int temp_random = 0;
		// Each color gets a 1/25 share of the total as unique beads: 1000 / 5 / 5 = 40 for stages
		// 1 to 10, and 20000 / 5 / 5 = 800 in the default case. Integer division rounds down.
		int threshold = temp_countTotalBeads / resourcesBeads.length/ resourcesBeads.length;
		// Stage 1 doubles the unique count, so 40 becomes 80.
		if (1 == this.temp_stage) {
			threshold *= 2;
		}
		// The first threshold entries are unique beads and the rest are drawn uniformly from the
		// five colors. The list stores drawable ids as strings.
		for (int i = 0; i < temp_countTotalBeads; i++)
		{
			if (i < threshold)
			{
				temp_random = R.drawable.main_beads_unique;
				test_beads_unique++;
			}
			else
			{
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
			slot_centerItem_list.add(String.valueOf(temp_random));
		}
		// Without this shuffle, all unique beads would sit at the front of the list and come up
		// first.
		Collections.shuffle(slot_centerItem_list);
	}
	/**
	 * These tallies are only reset in initData and counted in the bead loop above. Nothing shown
	 * here reads them.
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
	 * データ保存<br>
	 * ステージクリアで最高スコアを保存する<br>
	 */
	private void saveData()
	{
		// Only story stages save. Time attack and the default case have temp_stage 0 and skip this
		// method entirely.
		if(0!=temp_stage){
		if (isWin)
		{
			if (1 == temp_current_stage)
			{
				// The best score is the ranger's remaining HP. Because the check is <=, a tie also
				// rewrites the value.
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
			MyApplication.editor.putInt(getResources().getString(R.string.clearStage_key), temp_stage);
		}
		// One commit writes the high score and the stage progress together. Nothing is committed
		// when temp_stage is 0.
		MyApplication.editor.commit();
		}
	}
	/**
	 * スコア保存処理
	 */
	private void saveScore()
	{
		// The submitted value is ten times temp_scoreResult, for example 57 becomes 570.
		Score s = new Score(temp_scoreResult * 10, null);
		Leaderboard l = new Leaderboard("1164707");
		s.submitTo(l, new Score.SubmitToCB()
		{
			@Override
			public void onSuccess(boolean newHighScore)
			{
				// On success, only the result is set and the activity stays open. On failure, a
				// toast is shown and the activity finishes with RESULT_CANCELED.
				setResult(RESULT_OK);
			}
			@Override
			public void onFailure(String exceptionMessage)
			{
				AlertUtil.showToast(getApplicationContext(), "Error (" + exceptionMessage + ") posting score.");
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}
}
