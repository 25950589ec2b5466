/*
 * Logging entry points grouped by level, each taking a tag and message objects. Every body is
 * empty, so a call returns without producing output.
 */
package rendatix.game.beads_ranger.util;

public class LogUtil {

	public static void info(String TAG, Object msg){
	}

	public static void debug(String TAG, Object msg){
	}

	public static void debug(String TAG, Object msg, Object msg2){
	}

	public static void debug(String TAG, Object msg, Object msg2, Object msg3){
	}

	public static void warn(String TAG, Object msg){
	}

	public static void error(String TAG, Object msg){
	}

	public static void logVERBOSE(String TAG, Object msg){
	}

}
