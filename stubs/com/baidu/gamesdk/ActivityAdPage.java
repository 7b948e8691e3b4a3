// Stand-in for Baidu's game SDK (not served by any registry): only what the plug-in calls.
package com.baidu.gamesdk;

import android.app.Activity;

/** The SDK's ad page; close() is what the user's tap on its close button does. */
public class ActivityAdPage {
	public interface Listener {
		public void onClose();
	}

	private static Listener sListener;

	public ActivityAdPage(Activity activity, Listener listener) {
		sListener = listener;
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public static void close() {
		sListener.onClose();
	}
}
