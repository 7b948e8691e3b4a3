/*
 * Forwards ad results to PluginWrapper.onResult; points reuse the code slot with a fixed message.
 */
package com.elravik.framework;

public class AdsWrapper {
	public static void onAdsResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}

	/** The points as the code. */
	public static void onPlayerGetPoints(Object plugin, int points) {
		PluginWrapper.onResult(plugin, points, "player get points");
	}
}
