/*
 * Declares the two outcomes of a login attempt, each carrying a code and a message.
 */
package com.elravik.framework;

public interface ILoginCallback {
	public void onSuccessed(int ret, String msg);

	public void onFailed(int ret, String msg);
}
