package rendatix.game.beads_ranger.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lets go of the drawables a view tree holds, so that a finished screen frees its images.
 */
public class RecycleUtil {

	/**
	 * Clears the view's background (and an ImageView's image) and drops its callbacks; with
	 * recursive set, the children are walked the same way first.
	 */
	public static void recycleView(View view, boolean recursive){
		if(view == null) return;

		if(recursive && view instanceof ViewGroup){
			ViewGroup group = (ViewGroup) view;
			for(int i = 0; i < group.getChildCount(); i++){
				recycleView(group.getChildAt(i), true);
			}
		}

		if(view.getBackground() != null){
			view.getBackground().setCallback(null);
			view.setBackgroundDrawable(null);
		}
		if(view instanceof ImageView){
			((ImageView) view).setImageDrawable(null);
		}
	}
}
