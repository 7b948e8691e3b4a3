// Stand-in for Baidu's game SDK (not served by any registry): only what the plug-in calls.
package com.baidu.gamesdk;

import android.app.Activity;

/** Counts the Activity as shown between onResume and onPause; a test reads isResumed(). */
public class ActivityAnalytics {
	private static boolean sResumed = false;

	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		sResumed = true;
	}

	public void onPause() {
		sResumed = false;
	}

	public static boolean isResumed() {
		return sResumed;
	}
}
