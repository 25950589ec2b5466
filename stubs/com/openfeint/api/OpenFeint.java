/*
 * Stand-in for the OpenFeint SDK, which no registry serves and whose service can't be reached:
 * it keeps the settings it is given and lets the lifecycle calls pass.
 */
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {

	private static OpenFeintSettings settings;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onExit() {
		settings = null;
	}
}
