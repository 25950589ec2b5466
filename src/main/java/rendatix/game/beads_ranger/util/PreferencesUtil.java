/*
 * Read-only accessors over the application-wide preferences object held in
 * MyApplication.sharedPref, which must be set before any call. Each accessor returns default_value
 * when the key is absent.
 */
package rendatix.game.beads_ranger.util;

import android.content.Context;

import rendatix.game.beads_ranger.common.MyApplication;

import java.util.Map;

public class PreferencesUtil {

	/**
	 * The key is the string resource resId resolved through context, so keys are defined as string
	 * resources. Only getString also has an overload that takes the key text directly.
	 */
	public static String getString(Context context, int resId, String default_value){
		return MyApplication.sharedPref.getString(context.getResources().getString(resId), default_value);
	}

	public static String getString(String key, String default_value){
		return MyApplication.sharedPref.getString(key, default_value);
	}

	public static long getLong(Context context, int resId, long default_value){
		return MyApplication.sharedPref.getLong(context.getResources().getString(resId), default_value);
	}

	public static float getFloat(Context context, int resId, float default_value){
		return MyApplication.sharedPref.getFloat(context.getResources().getString(resId), default_value);
	}

	public static int getInt(Context context, int resId, int default_value){
		return MyApplication.sharedPref.getInt(context.getResources().getString(resId), default_value);
	}

	public static boolean getBoolean(Context context, int resId, boolean default_value){
		return MyApplication.sharedPref.getBoolean(context.getResources().getString(resId), default_value);
	}

	public static Map<String, ?> getAll(){
		return MyApplication.sharedPref.getAll();
	}
}
