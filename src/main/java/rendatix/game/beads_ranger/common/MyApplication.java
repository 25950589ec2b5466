package rendatix.game.beads_ranger.common;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.SoundEffectUtil;

/**
 * @appName		: 로드비즈 공략
 * @fileName	: MyApplication.java
 * @description : 로드비즈 공략 Application 생성, 처리, 관리를 담당한다.
 * - SharedPreferences 데이터관리객체 및 효과음재생객체 초기화
 * 
 */
public class MyApplication extends Application {
	
	// 타이틀/게임 배경음악 객체 정의 및 
	// 사운드 관리객체(효과음, 배경음악) 등 정의
	public static MediaPlayer bgm;
	/**
	 * bgm is the title track and bgm_game the in-game track. startBGM creates each one when it is
	 * null, and stopBGM releases it and sets it back to null.
	 */
	public static MediaPlayer bgm_game;
	public static SoundEffectUtil soundEffectUtil;
	
	// 어플리케이션 전역에서 사용할 폰트
	public static Typeface type_NanumGothicExtraBold;
	
	// 어플리케이션 전역에서 사용할 데이터 영속성
	// (각 화면별 데이터 관리 들어간다.)
	public static SharedPreferences sharedPref;
	public static SharedPreferences.Editor editor;
	
	// 인텐트 액티비티 변환 시 Pause, Resume, Stop 호출 구분
	public static boolean isUserLeaveHint;
	public static boolean isViewMenu;
	/**
	 * true when other music was already playing, in which case the app starts no track of its own.
	 */
	public static boolean isUseUserBgm;
	/**
	 * true once the app has started its own track. This stops isMusicActive(), which then also
	 * reports our own music, from being read as other music.
	 */
	public static boolean isSettingBgm;
	private static AudioManager audioManager;
	
	
	/** 로드비즈 공략 시작시 이벤트
	 * - 사운드 객체 및 전역데이터관리객체 생성
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = sharedPref.edit();
		
		type_NanumGothicExtraBold = Typeface.createFromAsset(getAssets(), "fonts/NanumGothicExtraBold.ttf");

		soundEffectUtil = new SoundEffectUtil(getApplicationContext());
		
		MyApplication.isUserLeaveHint = false;
		
		MyApplication.isViewMenu = false;
		
		MyApplication.isUseUserBgm = false;
		MyApplication.isSettingBgm = false;
	}
	
	/** 메모리 부족시 이벤트 */
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	/** 종료시 이벤트 */
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	/** 배경 음악 시작 */
	public static void startBGM(Context context, String name_activity) {
		// Saved for pauseBGM and stopBGM, which read it. startBGM must therefore run before either
		// of them.
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		
		LogUtil.debug(name_activity + ".startBGM.isUseUserBgm", MyApplication.isUseUserBgm);	
		LogUtil.debug(name_activity + ".startBGM.isSettingBgm", MyApplication.isSettingBgm);
		LogUtil.debug(name_activity + ".startBGM.isUserLeaveHint", MyApplication.isUserLeaveHint);
		LogUtil.debug(name_activity + ".startBGM.audioManager.isMusicActive()", audioManager.isMusicActive());
		
		// The other-music check is made only while the app has no track of its own playing.
		if(MyApplication.isSettingBgm == false && audioManager.isMusicActive() == true) {
			MyApplication.isUseUserBgm = true;
		}
		
		if(MyApplication.isUseUserBgm == false) {
			MyApplication.isSettingBgm = true;
			
			LogUtil.debug(name_activity + ".startBGM.name_activity", name_activity);
			
			// "MainActivity" selects the in-game track at volume 0.4. Any other name selects the
			// title track at 0.7. Both loop, and an existing player resumes from where it paused.
			if("MainActivity".equals(name_activity)) {
				if(bgm_game == null) {
					bgm_game = MediaPlayer.create(context, R.raw.bgm_ingame);
					bgm_game.setVolume(Constant.VOLUME_BGM_GAME, Constant.VOLUME_BGM_GAME);
					bgm_game.setLooping(true);
					bgm_game.start();
				} else {
					if(bgm_game != null && bgm_game.isPlaying() == false) {
						bgm_game.start();
					}
				}
			} else {
				if(bgm == null) {
					bgm = MediaPlayer.create(context, R.raw.bgm_title);
					bgm.setVolume(Constant.VOLUME_BGM, Constant.VOLUME_BGM);
					bgm.setLooping(true);
					bgm.start();
				} else {
					if(bgm != null && bgm.isPlaying() == false) {
						bgm.start();
					}
				}
			}
		}
		
	}
	
	/** 배경 음악 중지
	 * Pause 되어 있는 어플리케이션이 백그라운드에서 Stop 처리될 경우를 대비하여
	 * 해당 어플리케이션의 배경음악 처리가 완전히 종료되었을 때 */
	public static void pauseBGM(Context context, String name_activity) {
		LogUtil.debug(name_activity + ".pauseBGM.isUseUserBgm", MyApplication.isUseUserBgm);	
		LogUtil.debug(name_activity + ".pauseBGM.isSettingBgm", MyApplication.isSettingBgm);
		LogUtil.debug(name_activity + ".pauseBGM.isUserLeaveHint", MyApplication.isUserLeaveHint);
		LogUtil.debug(name_activity + ".pauseBGM.audioManager.isMusicActive()", audioManager.isMusicActive());
		
		KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
		// Pause 되어 있는 상태에서 Stop 되어 완전히 메모리에서 해제돼었을경우, 실행구조진입
		// (즉, 어플리케이션이 완전히 Stop 되어 있는 상태에서 Resume 처리가 진행될 경우,
		// 해당 변수값들을 초기화 해 주고 해당 실행 상태에서 Stop 시 MyApplication 에서 처리해야 함)
		if(keyguardManager.inKeyguardRestrictedInputMode() == true || MyApplication.isUserLeaveHint == false) {
			MyApplication.isUseUserBgm = false;
			MyApplication.isSettingBgm = false;
		}
		
		if(MyApplication.isUserLeaveHint == true) {
			MyApplication.isUserLeaveHint = false;
		}
		
		// Only one player is paused, checking the title track first. If neither is playing, both
		// players are released.
		if(MyApplication.isUseUserBgm == false) {
			if(bgm != null && bgm.isPlaying() == true) {
				LogUtil.debug(name_activity + ".pauseBGM.MyApplication.bgm.isPlaying()", bgm.isPlaying());
				bgm.pause();
			} else if(bgm_game != null && bgm_game.isPlaying() == true) {
				LogUtil.debug(name_activity + ".pauseBGM.MyApplication.bgm_game.isPlaying()", bgm_game.isPlaying());
				bgm_game.pause();
			} else {
				LogUtil.debug(name_activity + ".pauseBGM.stopBGM", "stopBGM");
				stopBGM(context, name_activity);
			}
		}
	}
	
	/** 배경 음악 중지 */
	public static void stopBGM(Context context, String name_activity) {
		LogUtil.debug(name_activity + ".stopBGM.isUseUserBgm", MyApplication.isUseUserBgm);	
		LogUtil.debug(name_activity + ".stopBGM.isSettingBgm", MyApplication.isSettingBgm);
		LogUtil.debug(name_activity + ".stopBGM.isUserLeaveHint", MyApplication.isUserLeaveHint);
		LogUtil.debug(name_activity + ".stopBGM.audioManager.isMusicActive()", audioManager.isMusicActive());
		
		// When other music is in use, only the flags are reset and the players are left as they
		// are.
		if(MyApplication.isUseUserBgm) {
			MyApplication.isUseUserBgm = false;
			MyApplication.isSettingBgm = false;
		} else {
			if(bgm != null) {
				bgm.release();
				bgm = null;
			}
			if(bgm_game != null) {
				bgm_game.release();
				bgm_game = null;
			}
			MyApplication.isSettingBgm = false;
		}
	}
	
	
	
}
