/*
 * Callback pair for an HTTP request: the response body, or failure.
 */
package com.elravik.Util;

public interface SdkHttpListener {
	public void onResponse(String response);

	public void onError();
}
