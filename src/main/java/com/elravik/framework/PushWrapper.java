/*
 * Passes a push plug-in's action result on to PluginWrapper.onResult unchanged.
 */
package com.elravik.framework;

public class PushWrapper {
	public static void onActionResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}
}
