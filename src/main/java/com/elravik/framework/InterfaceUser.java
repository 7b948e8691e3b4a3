/*
 * Declares a sign-in plug-in: start a login, read its state and user id, ask whether a named
 * function is supported, plus id, debug mode and versions.
 */
package com.elravik.framework;

public interface InterfaceUser {
	public void login();

	public boolean isLogined();

	public String getUserID();

	public boolean isSupportFunction(String funcName);

	public String getPluginId();

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
