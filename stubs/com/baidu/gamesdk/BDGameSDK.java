// Stand-in for Baidu's game SDK, a sign-in and payment service that no registry serves.
// It signs in at once, with a new user id and access token each time, and pays nothing:
// pay answers -31 unless a test's own call to setPayCode set another code.
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static int sNextLoginCode = 0;
	private static int sPayCode = -31;
	private static String sUid;
	private static String sAccessToken;
	private static IResponse<Void> sChangeAccountListener;
	private static IResponse<Void> sSessionInvalidListener;
	private static PayOrderInfo sLastPayOrder;
	private static String sLastNotifyUrl;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		response.onResponse(0, "init success", null);
	}

	public static void oldDKSdkSetting(String dkAppId, String dkAppKey) {
	}

	public static void login(IResponse<Void> response) {
		int code = sNextLoginCode;
		sNextLoginCode = 0;
		if (code == 0) {
			signIn();
		}
		response.onResponse(code, code == 0 ? "login success" : "login fail", null);
	}

	private static void signIn() {
		sUid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
		sAccessToken = UUID.randomUUID().toString();
	}

	public static String getLoginUid() {
		return sUid;
	}

	public static String getLoginAccessToken() {
		return sAccessToken;
	}

	public static void logout() {
		sUid = null;
		sAccessToken = null;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		sChangeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sSessionInvalidListener = listener;
	}

	public static void pay(PayOrderInfo info, String notifyUrl, IResponse<PayOrderInfo> response) {
		sLastPayOrder = info;
		sLastNotifyUrl = notifyUrl;
		response.onResponse(sPayCode, sPayCode == -31 ? "pay failed: no payment was made" : "pay code " + sPayCode, info);
	}

	public static void destroy() {
	}

	/** A test's own call: the code that the next login answers (-20 cancel, or another failure). */
	public static void setNextLoginCode(int code) {
		sNextLoginCode = code;
	}

	/** A test's own call: the code that pay answers from now on. */
	public static void setPayCode(int code) {
		sPayCode = code;
	}

	public static PayOrderInfo getLastPayOrder() {
		return sLastPayOrder;
	}

	public static String getLastNotifyUrl() {
		return sLastNotifyUrl;
	}

	/** What the floating window does when the user changes account: a new sign-in, then the listener. */
	public static void changeAccount() {
		signIn();
		sChangeAccountListener.onResponse(0, "change account success", null);
	}

	/** What the SDK does when the account's session expires. */
	public static void invalidateSession() {
		sSessionInvalidListener.onResponse(0, "session invalid", null);
	}
}
