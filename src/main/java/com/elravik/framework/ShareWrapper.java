/*
 * Passes a share plug-in's result on to PluginWrapper.onResult unchanged.
 */
package com.elravik.framework;

public class ShareWrapper {
	public static void onShareResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}
}
