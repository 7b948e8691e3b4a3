/*
 * Passes a social plug-in's result on to PluginWrapper.onResult unchanged.
 */
package com.elravik.framework;

public class SocialWrapper {
	public static void onSocialResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}
}
