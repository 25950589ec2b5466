/*
 * Helpers that show short messages to the user. The toast methods can pin the message to the
 * centre, left or right edge with zero offsets. The dialog method shows a cancelable list whose
 * item taps go to a listener the caller supplies. Each two-argument toast overload delegates with
 * Toast.LENGTH_SHORT.
 */
package rendatix.game.beads_ranger.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

public class AlertUtil {

	public static void showToast(Context context, String msg){
		showToast(context, msg, Toast.LENGTH_SHORT);
	}
	public static void showToast(Context context, String msg, int duration){
		Toast.makeText(context, msg, duration).show();
	}

	public static void showCenterToast(Context context, String msg){
		showCenterToast(context, msg, Toast.LENGTH_SHORT);
	}
	/**
	 * Gravity has to be set before show(). The zero x and y offsets keep the toast exactly at the
	 * chosen position.
	 */
	public static void showCenterToast(Context context, String msg, int duration){
		Toast toast = Toast.makeText(context, msg, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showLeftToast(Context context, String msg){
		showLeftToast(context, msg, Toast.LENGTH_SHORT);
	}
	public static void showLeftToast(Context context, String msg, int duration){
		Toast toast = Toast.makeText(context, msg, duration);
		toast.setGravity(Gravity.LEFT, 0, 0);
		toast.show();
	}

	public static void showRightToast(Context context, String msg){
		showRightToast(context, msg, Toast.LENGTH_SHORT);
	}
	public static void showRightToast(Context context, String msg, int duration){
		Toast toast = Toast.makeText(context, msg, duration);
		toast.setGravity(Gravity.RIGHT, 0, 0);
		toast.show();
	}

	/**
	 * The context must be able to host a window, such as an Activity. Tapping an item passes its
	 * index to onClickListener and dismisses the dialog. Back cancels the dialog without calling
	 * the listener.
	 */
	public static void showItemsAlertDialog(Context context, String title, String[] items, DialogInterface.OnClickListener onClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(title)
			.setItems(items, onClickListener)
			.setCancelable(true);

		AlertDialog alert = builder.create();

		alert.show();
	}

}
