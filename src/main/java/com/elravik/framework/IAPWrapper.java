package com.elravik.framework;

import android.content.Context;

import com.elravik.Util.SdkHttpListener;

import java.util.Hashtable;

public class IAPWrapper {
	public static void onPayResult(Object plugin, int code, String msg) {
		PluginWrapper.onResult(plugin, code, msg);
	}

	/** The order request: the product info with the user id added; null where either is missing. */
	public static Hashtable<String, String> getOrderInfo(Hashtable<String, String> productInfo, String userId) {
		if (productInfo == null || userId == null) {
			return null;
		}
		Hashtable<String, String> orderInfo = new Hashtable<String, String>(productInfo);
		orderInfo.put("User_Id", userId);
		return orderInfo;
	}

	/** Posts the order request to the order server (developer info "OrderURL"). */
	public static void getPayOrderId(Context context, Hashtable<String, String> orderInfo, SdkHttpListener listener) {
		Wrapper.post("OrderURL", orderInfo, listener);
	}
}
