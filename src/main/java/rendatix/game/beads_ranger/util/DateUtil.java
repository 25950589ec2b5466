/*
 * Reformats compact numeric date and time strings into patterns the caller chooses, and formats
 * the current time. Every method returns an empty string when any argument is null or blank. The
 * parsing methods also return empty when parsing fails, after the error is logged.
 */
package rendatix.game.beads_ranger.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	public static String getFormatDate(String date, String time, String format){
		String result = "";

		if(StringUtil.isEmpty(date) || StringUtil.isEmpty(time) || StringUtil.isEmpty(format)){
			return result;
		}

		// The output pattern is built outside the try block, so an invalid format string throws
		// IllegalArgumentException to the caller instead of giving an empty result. Output uses
		// the default locale.
		SimpleDateFormat destFormat = new SimpleDateFormat(format);

		try{
			SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
			// date and time are joined, so they need exactly 8 and 6 digits. Parsing is lenient by
			// default, so out-of-range fields roll over instead of failing.
			Date sourceDate = sourceFormat.parse(date + time);

			result = destFormat.format(sourceDate);
		}catch(Exception e){
			LogUtil.error("DateUtil.getFormatDate()", e.toString());
		}

		return result;
	}

	public static String getFormatDate(String date, String format){
		String result = "";

		if(StringUtil.isEmpty(date) || StringUtil.isEmpty(format)){
			return result;
		}

		SimpleDateFormat destFormat = new SimpleDateFormat(format);

		try{
			SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date sourceDate = sourceFormat.parse(date);

			result = destFormat.format(sourceDate);
		}catch(Exception e){
			LogUtil.error("DateUtil.getFormatDate()", e.toString());
		}

		return result;
	}

	public static String getFormatTime(String time, String format){
		String result = "";

		if(StringUtil.isEmpty(time) || StringUtil.isEmpty(format)){
			return result;
		}

		SimpleDateFormat destFormat = new SimpleDateFormat(format);

		try{
			// For example "093000" with format "HH:mm" gives "09:30".
			SimpleDateFormat sourceFormat = new SimpleDateFormat("HHmmss", Locale.KOREA);
			Date sourceDate = sourceFormat.parse(time);

			result = destFormat.format(sourceDate);
		}catch(Exception e){
			LogUtil.error("DateUtil.getFormatTime()", e.toString());
		}

		return result;
	}

	public static String getCurrentDate(String format){
		String result = "";

		if(StringUtil.isEmpty(format)){
			return result;
		}

		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		Date currentDate = new Date();

		result = dateFormat.format(currentDate);

		return result;
	}
}
