/*
 * Steps through a fixed sequence of how-to-play pages, swapping the image and text on each click
 * counted in countClick, and closes after the sixth click. The text size is picked once in
 * onCreate from the screen density and size. When the screen was launched with isNgame, closing it
 * also opens IntroActivity with isGoMap. BGM runs under the IntroActivity name while this screen
 * is shown.
 */
package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.DisplayUnitUtil;
import rendatix.game.beads_ranger.util.StringUtil;

public class HelpActivity extends Activity implements View.OnClickListener{

	// クリック回数を設定します.
	private int countClick = 0;
	
	// ImageView.
	private ImageView help_image;
	
	// TextView.
	private TextView help_text;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// レイアウト設定.
		setContentView(R.layout.help);
		
		// ImageViewの設定.
		help_image = (ImageView)findViewById(R.id._help_image);
		
		// TextViewの設定.
		help_text = (TextView)findViewById(R.id._help_text);
		StringUtil.setTypeface(help_text);
		
		// The size rules are tested in order and the first match wins. A 320 dpi screen at least
		// 1280x800 gets 30 sp, otherwise one at least 1280x720 gets 27. A 160 dpi screen at least
		// 1280 wide gets 27. Any other screen gets 17 at width 800 or more, 12 from 480 to 799,
		// and 17 when narrower. A 1280x800 screen at 320 dpi also passes the 720 test, so the 800
		// test must stay first.
		DisplayMetrics dm = new DisplayMetrics();
    	getWindowManager().getDefaultDisplay().getMetrics(dm);
    	
    	// 解像度を基にテキストのサイズを変更します.
    	// 320 dpi - 1280x800
        if(320 == dm.densityDpi && 1280 <= dm.widthPixels && 800 <= dm.heightPixels){
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 30));
        	
        // 320 dpi - 1280 x 720
        } else if(320 == dm.densityDpi && 1280 <= dm.widthPixels && 720 <= dm.heightPixels){
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 27));
        	
        // 160 dpi - 横1280以上
        } else if(160 == dm.densityDpi && 1280 <= dm.widthPixels){
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 27));
        	
        } else if(800 <= dm.widthPixels){
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 17));
        	
        } else if(480 <= dm.widthPixels){
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 12));
        	
        } else {
        	help_text.setTextSize(DisplayUnitUtil.getPixelFromSp(getApplicationContext(), 17));
        }
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// BGM再生を開始します.
		MyApplication.startBGM(getApplicationContext(), "IntroActivity");
	}
	
	@Override
	public void onClick(View v) {
		
		// The count is 1 on the first click, so before any click the views keep what the layout
		// set. The sixth click closes the screen, and later counts match no branch.
		countClick++;
		
		// クリック回数別に遊び方の画像および説明文を変更します.
		if(1 == countClick){
			help_image.setBackgroundResource(R.drawable.help_02);
			help_text.setText(getResources().getString(R.string.help_text_02));
			
		} else if(2 == countClick){
			help_image.setBackgroundResource(R.drawable.help_02);
			help_text.setText(getResources().getString(R.string.help_text_03));
			
		} else if(3 == countClick){
			help_image.setBackgroundResource(R.drawable.help_03);
			help_text.setText(getResources().getString(R.string.help_text_04));
			
		} else if(4 == countClick){
			help_image.setBackgroundResource(R.drawable.help_03);
			help_text.setText(getResources().getString(R.string.help_text_05));
			
		} else if(5 == countClick){
			help_image.setBackgroundResource(R.drawable.help_01);
			help_text.setText(getResources().getString(R.string.help_text_06));
			
		} else if(6 == countClick){
			MyApplication.isUserLeaveHint = true;
			
			// Only a tutorial opened with isNgame goes on to IntroActivity with isGoMap; any other
			// just closes.
			if(getIntent().getBooleanExtra("isNgame", false)){
				Intent intent_help = new Intent(getApplicationContext(), IntroActivity.class);
				intent_help.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent_help.putExtra("isGoMap", true);
				startActivity(intent_help);
			}
			
			finish();
			overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
		}
	}
	
	@Override
    public void onBackPressed() {
		// Back closes the tutorial at any page, without opening IntroActivity even when isNgame
		// was set.
		MyApplication.isUserLeaveHint = true;
		
		finish();
		overridePendingTransition(R.anim.fade_in_activity, R.anim.fade_out_activity);
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// BGMを停止します.
		MyApplication.pauseBGM(getApplicationContext(), "IntroActivity");
	}
	
	@Override
	protected void onDestroy() {
		
		System.gc();
		
		super.onDestroy();
	}
}
