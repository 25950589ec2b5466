/*
 * Shows the title menu, picks a title image by device language, sets up OpenFeint, and sends the
 * player to the map, dialog, help or leaderboard screens. Each onResume starts the title music
 * through MyApplication.startBGM and reads the saved clear stage. That value decides whether the
 * continue button shows and which extra a new game sends to DialogActivity. Other screens come
 * back here with CLEAR_TOP and SINGLE_TOP intents, and onNewIntent turns their boolean extras into
 * the next screen to open. Before starting another screen the code sets
 * MyApplication.isUserLeaveHint, which onPause hands to pauseBGM so that a move inside the app is
 * told apart from leaving it.
 */
package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.Constant;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.PreferencesUtil;
import rendatix.game.beads_ranger.util.SoundEffectUtil;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;

import java.util.HashMap;
import java.util.Map;

/**
 * @appName		: 로드비즈 공략
 * @fileName	: IntroActivity.java
 * @description : 인트로 화면, 최초에만 액티비티 생성, 재진입시 액티비티 유지
 * 
 */
public class IntroActivity extends Activity implements View.OnClickListener {
	
	// 클리어스테이지값, isRunning
	private int temp_clearStage;
	private boolean isRunning = false;
	
	/** 화면 최초 생성시 이벤트 정의 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.intro);
		
		ImageView title = (ImageView) findViewById(R.id._title); 
		String lang = this.getResources().getConfiguration().locale.getDisplayLanguage(); 
		// getDisplayLanguage names the language in the device's own locale, so only a device set
		// to Korean returns this string and gets the Korean title; every other language falls back
		// to the English image.
		if("한국어".equals(lang)) {
			title.setBackgroundResource(R.drawable.intro_title_ko);  
		} else {
			title.setBackgroundResource(R.drawable.intro_title_en); 
		}
		
		Map<String, Object> options = new HashMap<String, Object>();
		options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
		OpenFeintSettings settings = new OpenFeintSettings(getResources().getString(R.string.app_name), 
				"YOUR_OPENFEINT_PRODUCT_KEY", "YOUR_OPENFEINT_PRODUCT_SECRET", "YOUR_OPENFEINT_APP_ID", options);
		
		// Runs only when the activity is created, not on each re-entry, and passes a delegate that
		// overrides nothing.
		OpenFeint.initialize(getApplicationContext(), settings, new OpenFeintDelegate() {});
	}
	
	/** onCreate 또는 onRestart 다음에 생성 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// 어플리케이션의 사운드객체 생성안됐으면, 생성진행
		new Thread(new Runnable() {
			@Override
			public void run() {
				// MyApplication.onCreate normally builds this already; the check rebuilds it if
				// the static field has been cleared. Until the thread finishes, onClick skips the
				// button sound because the field is still null.
				if(MyApplication.soundEffectUtil == null) {
					MyApplication.soundEffectUtil = new SoundEffectUtil(getApplicationContext());
				}
			}
		}).start();
		
		// Any name other than "MainActivity" makes startBGM create or restart the looping title
		// track instead of the in-game one.
		MyApplication.startBGM(getApplicationContext(), "IntroActivity");
		OpenFeint.onResume();
		
		// SharedPreferences 로 클리어 스테이지값 조회
		temp_clearStage = PreferencesUtil.getInt(getApplicationContext(), R.string.clearStage_key, 0);
		
		// 게임계속 버튼 표시/비표시 처리
		ImageView continueGame = (ImageView) findViewById(R.id._continue);
		// A stored value of 0, which is also the default when nothing is saved, means no stage has
		// been cleared, so there is nothing to continue.
		if(temp_clearStage == 0) { continueGame.setVisibility(ImageView.GONE); } 
		else { continueGame.setVisibility(ImageView.VISIBLE); }
	}
	
	/** 각 버튼 클릭시 이벤트 정의 */
	@Override
	public void onClick(View v) {
		
		// 한번 시작하면 3초 이내에 다시 시작 안되게 처리
		if(isRunning == false) {
			// Blocks repeated taps until the Handler posted below clears the flag after
			// Constant.DELAY_TOUCH_INTRO. The Handler is created on the UI thread, so the reset
			// also runs there.
			isRunning = true;
			// When onPause then calls pauseBGM, a true hint keeps the user-music flags, unless the
			// keyguard is active. pauseBGM then sets the hint back to false.
			MyApplication.isUserLeaveHint = true;
			
			// bgm, 효과음
			if(MyApplication.soundEffectUtil != null) { 
				// Exceptions are swallowed so that a failed sound never stops the screen change
				// below.
				try { MyApplication.soundEffectUtil.playSound_effect(R.raw.button_title); } 
				catch (Exception e) { }
			}
			
			switch(v.getId()) {
			case R.id._continue:		// 게임계속
				Intent intent_continue = new Intent(getApplicationContext(), MapActivity.class);
				// With these flags, an existing MapActivity in the task has the activities above
				// it removed and receives onNewIntent, instead of a second instance being created.
				intent_continue.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent_continue);
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
				break;
				
			case R.id._ngame:			// 처음시작 
				MyApplication.isUserLeaveHint = true;
				// If a stage has already been cleared, DialogActivity gets isNgame; on a first
				// play it gets isHelp instead.
				if(temp_clearStage != 0) {
					Intent intent_ngame = new Intent(getApplicationContext(), DialogActivity.class);
					intent_ngame.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent_ngame.putExtra("isNgame", true);
					startActivity(intent_ngame);
				} else {
					Intent intent_ngame = new Intent(getApplicationContext(), DialogActivity.class);
					intent_ngame.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					intent_ngame.putExtra("isHelp", true);	// 최초 플레이 처리
					startActivity(intent_ngame);
				}
				break;
				
			case R.id._help:			// 도움말
				MyApplication.isUserLeaveHint = true;
				Intent intent_help = new Intent(getApplicationContext(), HelpActivity.class);
				intent_help.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent_help);
				overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
				break;
				
			case R.id._score:			// 순위
				Dashboard.openLeaderboard(Constant.OPENFEINT_LEADERBOARD_ID);
				break;
			}
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() { IntroActivity.this.isRunning = false; }
			}, Constant.DELAY_TOUCH_INTRO);
		}
	}
	
	/** 인트로 화면에서 백버튼 클릭시 - Dialog 화면 호출 */
	@Override
	public void onBackPressed() {
		MyApplication.isUserLeaveHint = true;
		Intent intent = new Intent(getApplicationContext(), DialogActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("isExit", true);
		startActivity(intent);
	}
	
	/** 액티비티 간 이동 시 이벤트 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		MyApplication.isUserLeaveHint = true;
		// Built before the checks and shared by the map-bound branches below. Only the first extra
		// found true, in this order, is acted on.
		Intent _intent = new Intent(getApplicationContext(), MapActivity.class);
		
		if(intent.getBooleanExtra("isExit", false) == true) {			// 게임 종료
			// stopBGM releases both players unless user music was detected. finish then leads to
			// onDestroy, which calls OpenFeint.onExit.
			MyApplication.stopBGM(getApplicationContext(), "IntroActivity");
			finish();
			
		} else if(intent.getBooleanExtra("isGoIntro", false) == true) {	// 인트로 메뉴로 이동
			// No screen is started here, so the hint goes back to false. The next onPause then
			// resets isUseUserBgm and isSettingBgm in pauseBGM, as when leaving the app.
			MyApplication.isUserLeaveHint = false;
			// 본 액티비티에서 처리할 것이 없으므로 자동으로 화면 유지됨
			
		} else if(intent.getBooleanExtra("isGoMap", false) == true) {	// 맵 화면으로 이동
			_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(_intent);
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			
		} else if(intent.getBooleanExtra("isEmptyHpOur", false) == true) {	// 체력타일 끝까지 간 상태로 맵 화면으로 재진입
			_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(_intent);
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			
		} else if(intent.getBooleanExtra("isEmptyCountTotalBeads", false) == true) {
			_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(_intent);
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			
		} else if(intent.getBooleanExtra("isResult", false) == true) {	// 결과 전환 화면을 거친 후 결과 화면으로 재진입
			// Passes the result along to MapActivity, defaulting to a loss (false) when the
			// incoming intent has no isWin.
			_intent.putExtra("isWin", intent.getBooleanExtra("isWin", false));
			_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(_intent);
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			
		} else if(intent.getBooleanExtra("isGoScore", false) == true) {	// 결과화면 이후 순위페이지 호출
			_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			_intent.putExtra("isGoScore", true);
			startActivity(_intent);
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
			
		} else if(intent.getBooleanExtra("isNgame", false) == true) {	// Ngame
			MyApplication.isUserLeaveHint = true;
			Intent intent_help = new Intent(getApplicationContext(), DialogActivity.class);
			intent_help.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_help.putExtra("isHelp", true);	// 최초 플레이 처리
			startActivity(intent_help);
			
		} else if(intent.getBooleanExtra("isHelp", false) == true) {	// Help
			MyApplication.isUserLeaveHint = true;
			Intent intent_help = new Intent(getApplicationContext(), HelpActivity.class);
			intent_help.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent_help.putExtra("isNgame", true);	// 최초 플레이 처리
			startActivity(intent_help);
		}
	}

	/** 본 액티비티가 화면에서 사라질 때 이벤트 정의 */
	@Override
	protected void onPause() {
		super.onPause();
		OpenFeint.onPause();
		// Pauses whichever player is active, or releases both through stopBGM when neither is
		// playing and no user music is in use.
		MyApplication.pauseBGM(getApplicationContext(), "IntroActivity");
	}
	
	/** 종료될 때 이벤트 */
	@Override
	protected void onDestroy() {
		System.gc();
		OpenFeint.onExit();
		// Cleared so that the next startBGM checks again whether other music is playing before
		// starting its own.
		MyApplication.isUseUserBgm = false;
		super.onDestroy();
	}
	
	
	
}
