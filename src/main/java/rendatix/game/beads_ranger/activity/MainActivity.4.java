package rendatix.game.beads_ranger.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import rendatix.game.beads_ranger.R;
import rendatix.game.beads_ranger.common.MyApplication;
import rendatix.game.beads_ranger.util.DisplayUnitUtil;
import rendatix.game.beads_ranger.util.LogUtil;
import rendatix.game.beads_ranger.util.StringUtil;
import java.util.List;

/**
 * Draws the left, right and center item slots and the HP and bead-count labels.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	private ImageView slot_leftItem01, slot_leftItem02, slot_leftItem03, slot_rightItem01, slot_rightItem02,
			slot_rightItem03, slot_centerItem01, slot_centerItem02, change_slot_leftItem01, change_slot_leftItem02,
			change_slot_leftItem03, change_slot_rightItem01, change_slot_rightItem02, change_slot_rightItem03;
	private AnimationDrawable anim_movement_slot_center;
	private DisplayMetrics displayMetrics;
	private int temp_hpMonster, temp_hpBeadsRanger, temp_countTotalBeads;
	float width_beads, height_beads, x_movement_slot_center_01, y_movement_slot_center_01,
			x_movement_slot_center_02, y_movement_slot_center_02, x_movement_slot_center_03,
			y_movement_slot_center_03;
	private TextView hpMonster, hpBeadsRanger, countBeads;

	/**
	 * Each list holds resource IDs in slot order, where index 0 is the first slot. Slots beyond a
	 * list's size are cleared to transparent.
	 */
	private List<String> slot_leftItem_list, slot_rightItem_list, slot_centerItem_list;

	/** 左・右スロット設定 */
	private void setSlot_both() {
		for (int i = 0; i < 3; i++){
			String itemName01 = "";
			// 左列01
			if(slot_leftItem_list.size() > 0){
				itemName01 = slot_leftItem_list.get(0);
				// List entries are drawable resource IDs stored as decimal strings. A non-numeric
				// entry throws NumberFormatException here.
				slot_leftItem01.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(0)));
				// The first item's marker is shown whenever that slot is filled.
				change_slot_leftItem01.setVisibility(View.VISIBLE);
			}else{
				slot_leftItem01.setBackgroundColor(Color.TRANSPARENT);
				change_slot_leftItem01.setVisibility(View.GONE);
				}
			// 左列02
			String itemName02 = "";
			if(1 < slot_leftItem_list.size()){
				itemName02 = slot_leftItem_list.get(1);
				slot_leftItem02.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(1)));
				// The second marker is shown only when the second item matches the first.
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
				String itemName03 = slot_leftItem_list.get(2);
				slot_leftItem03.setBackgroundResource(Integer.parseInt(slot_leftItem_list.get(2)));
				// The third marker is shown only when all three items are the same.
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
			// Sound errors are ignored so that the slot and label updates still happen.
			try{
				MyApplication.soundEffectUtil.playSound_effect(R.raw.control_recipe);
			}catch (Exception e){}
		}
		// センターのレシピスロットを初期化する
		slot_centerItem01.setBackgroundResource(0);
		// ダメージの表示
		hpMonster.setText(StringUtil.addComma(String.valueOf(temp_hpMonster)));
		// Values are shown with thousands separators, so 12345 appears as 12,345.
		hpBeadsRanger.setText(StringUtil.addComma(String.valueOf(temp_hpBeadsRanger)));
		countBeads.setText(StringUtil.addComma(String.valueOf(temp_countTotalBeads)));
	}

	/** センタースロット設定 */
	private void setSlot_center(int delay_prepared_next_attack) {
		// The posted work runs 500 ms before delay_prepared_next_attack; a value of 500 or less
		// gives a zero or negative delay, so it runs on the next turn of the message loop. The
		// labels below are updated immediately, before the center animation starts.
		new Handler().postDelayed(new Runnable() {
			/** {@inheritDoc} */
			@Override
			public void run() {
			    // currentThreadTimeMillis is the CPU time of this thread, not wall-clock time.
			    LogUtil.debug("setSlot_center", SystemClock.currentThreadTimeMillis());
				// AnimationDrawable.start does nothing while the animation is running. Stopping it
				// first makes it restart from its first frame.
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
					if(slot_centerItem_list.size() > 0){
						// The background is set here and again at each step, so the bead keeps its
						// image at every position.
						slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
						// 初期位置に配置
						new Handler().postDelayed(new Runnable() {
							/** {@inheritDoc} */
							@Override
							public void run() {
								// The bead moves through three positions, 50 ms apart: point 01 at
								// 50 ms, point 02 at 100 ms and point 03 at 150 ms after the outer
								// runnable starts. The size and offsets are read when each step
								// runs, not when it is posted.
								slot_centerItem01.setLayoutParams(new AbsoluteLayout.LayoutParams(
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), width_beads),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), height_beads),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), x_movement_slot_center_01),
										DisplayUnitUtil.getPixelFromDip(getApplicationContext(), y_movement_slot_center_01)));
								slot_centerItem01.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(0)));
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
										}, 50);
									}
								}, 50);
							}
						}, 50);
					}else{
						// With an empty list the first center slot is cleared to transparent.
						slot_centerItem01.setBackgroundColor(Color.TRANSPARENT);
					}
					// 2つ目のスロットは一旦非表示にする
					slot_centerItem02.setVisibility((ImageView.GONE));
					// The second center slot is shown at 200 ms, after the first bead reaches its
					// last position at 150 ms.
					if(1 < slot_centerItem_list.size()){
						new Handler().postDelayed(new Runnable() {
							/** {@inheritDoc} */
							@Override
							public void run() {
								slot_centerItem02.setVisibility((ImageView.VISIBLE));
								slot_centerItem02.setBackgroundResource(Integer.parseInt(slot_centerItem_list.get(1)));
							}
						}, 200);
					}else{
						slot_centerItem02.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			}
		}, (delay_prepared_next_attack - 500));
		// ダメージの表示
		hpMonster.setText(StringUtil.addComma(String.valueOf(temp_hpMonster)));
		hpBeadsRanger.setText(StringUtil.addComma(String.valueOf(temp_hpBeadsRanger)));
		countBeads.setText(StringUtil.addComma(String.valueOf(temp_countTotalBeads)));
	}

}
