/*
 * Central static relay between plug-ins and the host. The wrapper classes report results through
 * onResult, which logs each one and passes it to the single ResultListener. The host activity
 * forwards lifecycle events here, and they are fanned out to each registered IActivityCallback.
 * All state is static and shared by every caller.
 */
package com.elravik.framework;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Vector;

public class PluginWrapper {

	/** What the host sets to get every plug-in's results. */
	public interface ResultListener {
		public void onResult(Object plugin, int code, String msg);
	}

	/**
	 * Registration order is call order. Adding the same callback twice makes it run twice, and
	 * this class never removes entries.
	 */
	private static final Vector<IActivityCallback> sActivityCallbacks = new Vector<IActivityCallback>();
	/**
	 * Only one listener is kept, and a later set replaces it; results that arrive while it is null
	 * are only logged.
	 */
	private static ResultListener sResultListener = null;

	public static void setResultListener(ResultListener listener) {
		sResultListener = listener;
	}

	static void onResult(Object plugin, int code, String msg) {
		Log.d("PluginWrapper", "result code=" + code + " msg=" + msg);
		if (sResultListener != null) {
			sResultListener.onResult(plugin, code, msg);
		}
	}

	/**
	 * Posts to the main looper, so r runs later even when this is called from the main thread.
	 */
	public static void runOnMainThread(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public static void setActivityCallback(IActivityCallback callback) {
		sActivityCallbacks.add(callback);
	}

	public static void onResume() {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onResume();
		}
	}

	public static void onPause() {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onPause();
		}
	}

	public static void onStop() {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onStop();
		}
	}

	public static void onRestart() {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onRestart();
		}
	}

	public static void onDestroy() {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onDestroy();
		}
	}

	public static void onNewIntent(Intent intent) {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onNewIntent(intent);
		}
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : sActivityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}
}
