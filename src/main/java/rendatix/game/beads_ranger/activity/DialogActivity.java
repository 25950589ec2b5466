/*
 * Shows a small dialog over a transparent window, and the first true boolean extra in the
 * launching intent decides its content. The content is a yes/no confirmation (exit, restart or
 * help), a lose or win result card, or an in-game menu; the win card also rates the score with up
 * to three stars. onCreate picks the layout and tags the confirm buttons with a message resource
 * id. onClick reads the clicked view's id and that tag to choose where to go, usually starting
 * IntroActivity, MainActivity or MapActivity with clear-top and single-top flags and an extra
 * naming the next step. The chosen branch also sets the screen name that onResume and onPause pass
 * to the shared BGM start and pause calls.
 */
package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.StringUtil;

public class DialogActivity extends Activity implements View.OnClickListener{

	// BGMの再生・停止に使用する画面名です.
    private String name_activity = "MainActivity";	// デフォルト値を設定します.
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title-bar request below has to come before any setContentView call in the branches,
        // because Android rejects window feature requests once content has been set.
        super.onCreate(savedInstanceState);
        
        // タイトルバーを消去します.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // ダイアログ画面のレイアウトを設定します.
        if(getIntent().getBooleanExtra("isExit", false)) {
    		// The extras are tested in a fixed order and only the first true one takes effect. If
    		// none is set, no layout is loaded and name_activity keeps its MainActivity default.
    		setContentView(R.layout.dialog_confirm);
    		
    		// Confirmation dialogs report the IntroActivity name to the BGM calls, while result
    		// and menu dialogs report MainActivity.
    		this.name_activity = "IntroActivity";
    		
    		TextView message = (TextView)findViewById(R.id._message);
    		StringUtil.setTypeface(message);
    		message.setText(getResources().getString(R.string.finish_message));
    		message.setVisibility(TextView.VISIBLE);
    		
    		ImageView yes = (ImageView)findViewById(R.id._yes);
    		// The tag is the resource id itself, not the message text, and onClick matches its
    		// string form to tell which confirmation this yes button belongs to. Only the yes
    		// button is tagged in this branch.
    		yes.setTag(R.string.finish_message);
    		
    	} else if(getIntent().getBooleanExtra("isEmptyHpOur", false)){
    		setContentView(R.layout.dialog_result);
    		
    		this.name_activity = "MainActivity";
    		
    		ImageView result = (ImageView)findViewById(R.id._result);
    		result.setBackgroundResource(R.drawable.dialog_lose);
    		// Made clickable so a tap on the card can reach onClick's _result case, which returns
    		// to MainActivity with isResult and the isWin flag.
    		result.setClickable(true);
    		result.setVisibility(ImageView.VISIBLE);
    		
    	} else if(getIntent().getBooleanExtra("isEmptyHpOur_timeAttack", false)){
    		setContentView(R.layout.dialog_result);
    		
    		this.name_activity = "MainActivity";
    		
    		ImageView result = (ImageView)findViewById(R.id._result);
    		result.setBackgroundResource(R.drawable.dialog_lose);
    		result.setClickable(true);
    		result.setVisibility(ImageView.VISIBLE);
    		
    		// Time-attack losses differ from the plain loss only in revealing this row of result
    		// buttons.
    		LinearLayout layout_button_result = (LinearLayout)findViewById(R.id._layout_button_result);
    		layout_button_result.setVisibility(LinearLayout.VISIBLE);
    		
    	} else if(getIntent().getBooleanExtra("isEmptyCountTotalBeads", false)){
    		setContentView(R.layout.dialog_result);
    		
    		this.name_activity = "MainActivity";
    		
    		ImageView result = (ImageView)findViewById(R.id._result);
    		result.setBackgroundResource(R.drawable.dialog_lose);
    		result.setClickable(true);
    		result.setVisibility(ImageView.VISIBLE);
    		
    	} else if(getIntent().getBooleanExtra("isEmptyCountTotalBeads_timeAttack", false)){
    		setContentView(R.layout.dialog_result);
    		
    		this.name_activity = "MainActivity";
    		
    		ImageView result = (ImageView)findViewById(R.id._result);
    		result.setBackgroundResource(R.drawable.dialog_lose);
    		result.setClickable(true);
    		result.setVisibility(ImageView.VISIBLE);
    		
    		LinearLayout layout_button_result = (LinearLayout)findViewById(R.id._layout_button_result);
    		layout_button_result.setVisibility(LinearLayout.VISIBLE);
    		
    	} else if(getIntent().getBooleanExtra("isWin", false)){
    		// setContentView must run before setAverage, because setAverage looks up the star
    		// views in this layout. Missing extras fall back to stage 1 and score 0.
    		setContentView(R.layout.dialog_result);
    		
    		this.name_activity = "MainActivity";
    		
    		// ステージとスコアからスター評価を表示します.
        	setAverage(getIntent().getIntExtra("stage", 1), getIntent().getIntExtra("score", 0));
    		
    		ImageView result = (ImageView)findViewById(R.id._result);
    		result.setBackgroundResource(R.drawable.dialog_win);
    		result.setClickable(true);
    		result.setVisibility(ImageView.VISIBLE);
    		
    	} else if(getIntent().getBooleanExtra("isMenu", false)){
    		// Menu mode is the only mode in which the back key closes the dialog, as onBackPressed
    		// checks isMenu.
    		setContentView(R.layout.dialog_menu);
    		
    		this.name_activity = "MainActivity";
    		
    	} else if(getIntent().getBooleanExtra("isNgame", false)){
    		setContentView(R.layout.dialog_confirm);
    		
    		this.name_activity = "IntroActivity";
    		
    		TextView message = (TextView)findViewById(R.id._message);
    		StringUtil.setTypeface(message);
    		message.setText(getResources().getString(R.string.ngame_message));
    		message.setVisibility(TextView.VISIBLE);
    		
    		ImageView yes = (ImageView)findViewById(R.id._yes);
    		// Both buttons are tagged in this branch so that onClick's _no case can tell a
    		// declined restart from a declined help prompt.
    		yes.setTag(R.string.ngame_message);
    		
    		ImageView no = (ImageView)findViewById(R.id._no);
    		no.setTag(R.string.ngame_message);
    		
    	}  else if(getIntent().getBooleanExtra("isHelp", false)){
    		setContentView(R.layout.dialog_confirm);
    		
    		this.name_activity = "IntroActivity";
    		
    		TextView message = (TextView)findViewById(R.id._message);
    		StringUtil.setTypeface(message);
    		message.setText(getResources().getString(R.string.help_message));
    		message.setVisibility(TextView.VISIBLE);
    		
    		ImageView yes = (ImageView)findViewById(R.id._yes);
    		yes.setTag(R.string.help_message);
    		
    		ImageView no = (ImageView)findViewById(R.id._no);
    		// Unlike the restart prompt, declining help leads on to MapActivity instead of only
    		// closing.
    		no.setTag(R.string.help_message);
    	}
        
        // 背景を透明化します.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
	 * ステージ別のスコアからスター評価を行い、星を順に表示します.
	 * 
	 * @param stage
	 * @param score
	 */
	private void setAverage(int stage, int score){
		
		// Uses views from the result layout, so it only works after
		// setContentView(R.layout.dialog_result).
		LinearLayout layout_average = (LinearLayout)findViewById(R.id._layout_average);
		layout_average.setVisibility(LinearLayout.VISIBLE);
		
		// ステージ別のスコアからスター評価を行います.
		int average_star = 1;
		// Each stage has two thresholds in Constant, checked highest first: a score at or above
		// the three-star value earns 3, otherwise a score at or above the two-star value earns 2,
		// otherwise 1. Stages outside 1 to 10 always get 1. For example, on stage 3 a score below
		// AVERAGE_3STAR_STAGE_03 but at least AVERAGE_2STAR_STAGE_03 gives 2.
		if(1 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_01 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_01 <= score){
				average_star = 2;
			}
		} else if(2 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_02 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_02 <= score){
				average_star = 2;
			}
		} else if(3 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_03 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_03 <= score){
				average_star = 2;
			}
		} else if(4 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_04 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_04 <= score){
				average_star = 2;
			}
		} else if(5 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_05 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_05 <= score){
				average_star = 2;
			}
		} else if(6 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_06 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_06 <= score){
				average_star = 2;
			}
		} else if(7 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_07 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_07 <= score){
				average_star = 2;
			}
		} else if(8 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_08 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_08 <= score){
				average_star = 2;
			}
		} else if(9 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_09 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_09 <= score){
				average_star = 2;
			}
		} else if(10 == stage){
			if(Constant.AVERAGE_3STAR_STAGE_10 <= score){
				average_star = 3;
			} else if(Constant.AVERAGE_2STAR_STAGE_10 <= score){
				average_star = 2;
			}
		}
		
		// Declared final so the delayed runnables below can reach them after this method returns.
		final ImageView average_01 = (ImageView)findViewById(R.id._average_01);
		final ImageView average_02 = (ImageView)findViewById(R.id._average_02);
		final ImageView average_03 = (ImageView)findViewById(R.id._average_03);
		
		// スター評価を反映します.
		if(3 == average_star){
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_fill);
		} else if(2 == average_star){
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_fill);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);
		} else if(1 == average_star){
			average_01.setBackgroundResource(R.drawable.dialog_star_fill);
			average_02.setBackgroundResource(R.drawable.dialog_star_empty);
			average_03.setBackgroundResource(R.drawable.dialog_star_empty);
		}
		
		// スター評価を表示します.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				// Runs 500 ms after setAverage returns. Each step plays the star sound, fades in
				// one star and schedules the next step 500 ms later, so the stars appear at about
				// 0.5, 1.0 and 1.5 seconds. The sound is skipped when the shared helper is null,
				// and any exception it throws is swallowed, so a sound failure never stops the
				// stars from appearing.
				if(null != MyApplication.soundEffectUtil){
                	try{
                		MyApplication.soundEffectUtil.playSound_effect(R.raw.stage_clear_star);
                	}catch(Exception e){}
                }
				
				average_01.setVisibility(ImageView.VISIBLE);
				average_01.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
						android.R.anim.fade_in));
				
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						if(null != MyApplication.soundEffectUtil){
		                	try{
		                		MyApplication.soundEffectUtil.playSound_effect(R.raw.stage_clear_star);
		                	}catch(Exception e){}
		                }
						
						average_02.setVisibility(ImageView.VISIBLE);
						average_02.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
								android.R.anim.fade_in));
						
						new Handler().postDelayed(new Runnable(){
							@Override
							public void run() {
								if(null != MyApplication.soundEffectUtil){
				                	try{
				                		MyApplication.soundEffectUtil.playSound_effect(R.raw.stage_clear_star);
				                	}catch(Exception e){}
				                }
								
								// Last step of the chain, and nothing further is scheduled.
								average_03.setVisibility(ImageView.VISIBLE);
								average_03.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
										android.R.anim.fade_in));
							}
						}, 500);
					}
				}, 500);
			}
		}, 500);
	}
	
	@Override
	public void onClick(View v) {
		// Set before the switch, so it is true after every click, even on ids with no case below.
		MyApplication.isUserLeaveHint = true;
		
		switch (v.getId()) {
		case R.id._yes:
			// Exit confirmed: IntroActivity is reopened with isExit, and clear-top removes the
			// activities above it.
			if(StringUtil.nullTrimToString(R.string.finish_message).equals(v.getTag().toString())){
				Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("isExit", true);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
				
			} else if(StringUtil.nullTrimToString(R.string.ngame_message).equals(v.getTag().toString())){
				// Restart confirmed: the cleared-stage record and all ten stage scores are removed
				// through the shared editor and committed before IntroActivity is reopened with
				// isNgame.
				MyApplication.editor.remove(getResources().getString(R.string.clearStage_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_01_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_02_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_03_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_04_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_05_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_06_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_07_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_08_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_09_key));
				MyApplication.editor.remove(getResources().getString(R.string.score_stage_10_key));
				MyApplication.editor.commit();
				
				Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("isNgame", true);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
				
			} else if(StringUtil.nullTrimToString(R.string.help_message).equals(v.getTag().toString())){
				// Help accepted: IntroActivity is reopened with isHelp.
				Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("isHelp", true);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			}
			break;
			
		case R.id._no:
			// A null tag, as on a no button that onCreate did not tag, simply closes the dialog.
			if(null != v.getTag() && null != v.getTag().toString()){
				if(StringUtil.nullTrimToString(R.string.finish_message).equals(v.getTag().toString())){
					finish();
					
				} else if(StringUtil.nullTrimToString(R.string.ngame_message).equals(v.getTag().toString())){
					finish();
					
				} else if(StringUtil.nullTrimToString(R.string.help_message).equals(v.getTag().toString())){
					// Help declined: MapActivity is brought forward instead of IntroActivity.
					Intent intent = new Intent(getApplicationContext(), MapActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					finish();
					overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
				}
				
			} else{	// null == v.getTag() || null == v.getTag().toString() の場合、終了処理を行います.
				finish();
			}
			break;
			
		case R.id._intro:	// 「戻る」ボタン.
			Intent intent_goIntro = new Intent(getApplicationContext(), MainActivity.class);
			intent_goIntro.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_goIntro.putExtra("isGoIntro", true);
			startActivity(intent_goIntro);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._map:		// 「マップを進む」ボタン.
			Intent intent_goMap = new Intent(getApplicationContext(), MainActivity.class);
			intent_goMap.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_goMap.putExtra("isGoMap", true);
			startActivity(intent_goMap);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._retry:	// 「同じマップを遊ぶ」ボタン.
			Intent intent_retry = new Intent(getApplicationContext(), MainActivity.class);
			intent_retry.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_retry.putExtra("isRetry", true);
			startActivity(intent_retry);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._continue:	// 「残りのゲームを続ける」ボタン.
			// Clears the shared menu flag and closes the dialog without starting any activity,
			// returning to whatever lies beneath.
			MyApplication.isViewMenu = false;
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		// The cases _layout_result, _result, _layout_average and _test all start MainActivity the
		// same way. Each passes isResult and the isWin flag this dialog was opened with, which is
		// false for every lose dialog.
		case R.id._layout_result:
			Intent intent_layout_result = new Intent(getApplicationContext(), MainActivity.class);
			intent_layout_result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_layout_result.putExtra("isResult", true);
			intent_layout_result.putExtra("isWin", getIntent().getBooleanExtra("isWin", false));
			startActivity(intent_layout_result);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._result:
			Intent intent_result = new Intent(getApplicationContext(), MainActivity.class);
			intent_result.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_result.putExtra("isResult", true);
			intent_result.putExtra("isWin", getIntent().getBooleanExtra("isWin", false));
			startActivity(intent_result);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._layout_average:
			Intent intent_average = new Intent(getApplicationContext(), MainActivity.class);
			intent_average.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_average.putExtra("isResult", true);
			intent_average.putExtra("isWin", getIntent().getBooleanExtra("isWin", false));
			startActivity(intent_average);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		case R.id._test:
			Intent intent_test = new Intent(getApplicationContext(), MainActivity.class);
			intent_test.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_test.putExtra("isResult", true);
			intent_test.putExtra("isWin", getIntent().getBooleanExtra("isWin", false));
			startActivity(intent_test);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
			
		// Sends MainActivity the isGoScore extra instead of a result.
		case R.id._score:
			Intent intent_score = new Intent(getApplicationContext(), MainActivity.class);
			intent_score.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_score.putExtra("isGoScore", true);
			startActivity(intent_score);
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			break;
		}
	}
	
	@Override
    public void onBackPressed() {
		// In every other mode super is never called, so the back key leaves the dialog open.
		if(getIntent().getBooleanExtra("isMenu", false)){
			MyApplication.isUserLeaveHint = true;
			
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
		}
    }
	
	@Override
	protected void onResume() {
		// name_activity was fixed in onCreate, so the BGM started here and paused in onPause
		// always uses the same name for this dialog.
		super.onResume();
		
		// BGM再生を開始します.
		MyApplication.startBGM(getApplicationContext(), name_activity);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// BGMを停止します.
		MyApplication.pauseBGM(getApplicationContext(), name_activity);
	}
	
	@Override
	protected void onDestroy() {
		
		// ガベージコレクションを要求します.
		System.gc();
		
		super.onDestroy();
	}
}
