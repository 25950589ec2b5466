/*
 * Stand-in for the OpenFeint SDK, which no registry serves and whose service can't be reached:
 * the lifecycle calls pass without effect.
 */
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onExit() {
	}
}
