/*
 * Holds the shared developer info table and does network work for the wrapper classes: a
 * connectivity check, a per-plug-in notify URL lookup, and a form POST to an address found by key
 * in that table. post runs on a new thread and reports through SdkHttpListener on that thread, so
 * the table must hold the address before the post.
 */
package com.elravik.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

public class Wrapper {
	private static final Hashtable<String, String> sDeveloperInfo = new Hashtable<String, String>();

	/** The developer info that the host fills: app ids and keys, server addresses, notify URLs. */
	public static Hashtable<String, String> getDeveloperInfo() {
		return sDeveloperInfo;
	}

	public static boolean networkReachable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The notify URL that the developer info sets for that plug-in (key: class name + "NotifyURL"), else url. */
	public static String replaceNotifyURL(Class<?> plugin, String url) {
		// For a plug-in class named X the key is "XNotifyURL"; getSimpleName drops the package.
		String notifyUrl = sDeveloperInfo.get(plugin.getSimpleName() + "NotifyURL");
		return notifyUrl != null ? notifyUrl : url;
	}

	/** POSTs params form-encoded to the address under urlKey in the developer info, off the main thread. */
	static void post(final String urlKey, final Hashtable<String, String> params, final SdkHttpListener listener) {
		// Each call starts its own thread. Listener callbacks run on it, not on the main thread,
		// so UI work needs PluginWrapper.runOnMainThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response;
				try {
					StringBuilder body = new StringBuilder();
					// Hashtable iteration order is unspecified, so field order in the body may
					// vary. A null params throws here and ends in onError.
					for (Map.Entry<String, String> entry : params.entrySet()) {
						if (body.length() > 0) {
							body.append('&');
						}
						body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
					}
					// If urlKey is missing, the URL constructor gets null and throws, which is
					// reported through onError.
					HttpURLConnection conn = (HttpURLConnection) new URL(sDeveloperInfo.get(urlKey)).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// Integer division groups statuses: 200 to 299 give 2, while 404 gives 4 and
					// becomes an error.
					if (conn.getResponseCode() / 100 != 2) {
						throw new IOException("HTTP " + conn.getResponseCode());
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					for (int n; (n = in.read(buffer)) > 0; ) {
						bytes.write(buffer, 0, n);
					}
					in.close();
					response = bytes.toString("UTF-8");
				} catch (Exception e) {
					Log.e("Wrapper", "post to " + urlKey + " failed", e);
					listener.onError();
					return;
				}
				// This call sits outside the try, so an exception thrown by onResponse is not
				// turned into an onError call.
				listener.onResponse(response);
			}
		}).start();
	}
}
