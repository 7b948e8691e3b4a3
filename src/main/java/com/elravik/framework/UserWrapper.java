package com.elravik.framework;

import android.content.Context;

import com.elravik.Util.SdkHttpListener;

import java.util.Hashtable;

public class UserWrapper {
	public static void onActionResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}

	/** Posts the login info to the login-check server (developer info "LoginCheckURL"). */
	public static void getAccessToken(Context context, Hashtable<String, String> info, SdkHttpListener listener) {
		Wrapper.post("LoginCheckURL", info, listener);
	}
}
