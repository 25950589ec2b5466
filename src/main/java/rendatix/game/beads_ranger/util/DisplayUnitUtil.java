package rendatix.game.beads_ranger.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dip and sp sizes to pixels with the display metrics of the given context.
 */
public class DisplayUnitUtil {

	public static int getPixelFromDip(Context context, float dip){
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics()));
	}

	public static float getPixelFromSp(Context context, float sp){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}
}
