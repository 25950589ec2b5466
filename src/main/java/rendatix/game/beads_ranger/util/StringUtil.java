/*
 * Helpers for parsing, padding and grouping numbers that treat null or blank input as empty, plus
 * one that applies the app typeface.
 */
package rendatix.game.beads_ranger.util;

import android.os.Build;
import android.widget.TextView;

import rendatix.game.beads_ranger.common.MyApplication;

import java.text.DecimalFormat;

public class StringUtil {

	public static boolean isEmpty(String str){
		boolean blnResult = false;

		if( str == null || str.trim().length() == 0 ) blnResult = true;

		return blnResult;
	}

	/**
	 * Overloads are chosen by static type, so a blank String passed as Object counts as empty only
	 * if it is null.
	 */
	public static boolean isEmpty(Object obj){
		boolean blnResult = false;

		if( obj == null ) blnResult = true;

		return blnResult;
	}

	public static String nullTrimToString(String str){
		return isEmpty(str) ? "" : str.trim();
	}

	/**
	 * Unlike the String overload, this one does not trim. A non-null value is returned as
	 * String.valueOf gives it.
	 */
	public static String nullTrimToString(Object obj){
		return isEmpty(obj) ? "" : String.valueOf(obj);
	}

	/**
	 * Blank input gives 0, but non-numeric text throws NumberFormatException.
	 */
	public static int nullTrimToInt(String str){
		return isEmpty(str) ? 0 : Integer.parseInt(str.trim());
	}

	public static long nullTrimToLong(String str){
		return isEmpty(str) ? 0 : Long.parseLong(str.trim());
	}

	public static float nullTrimToFloat(String str){
		return isEmpty(str) ? 0 : Float.parseFloat(str.trim());
	}

	/**
	 * Prepends strAdd once per missing character, so lpad("7", 3, "0") gives "007". A strAdd
	 * longer than one character overshoots length.
	 */
	public static String lpad(String str, int length, String strAdd) {
		String strReturn = str;

		int tempLength = length - strReturn.length();
		for (int i = 0; i < tempLength; i++) {
			strReturn = strAdd + strReturn;
		}

		return strReturn;
	}

	/**
	 * "1234567" becomes "1,234,567", using the default locale's separator. Non-numeric text or
	 * values outside int range throw.
	 */
	public static String addComma(String number) {
		String strReturn = "0";

		if (isEmpty(number)) {
			strReturn = "0";
		}else{
			int num = Integer.parseInt(number);

			DecimalFormat df = new DecimalFormat("#,###");

			strReturn = df.format(num);
		}
		return strReturn;
	}

	public static void setTypeface(TextView message){
		// The typeface is applied only above API level 8.
		if (Build.VERSION_CODES.FROYO < Build.VERSION.SDK_INT) {
			message.setTypeface(MyApplication.type_NanumGothicExtraBold);
		}
	}
}
