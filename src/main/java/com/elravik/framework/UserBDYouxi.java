/*
 * User-account plugin that shares its SDK state with BDYouxiWrapper. Constructing it starts the
 * shared init, which reports 0 or 1. login checks init and then uses BDYouxiWrapper.userLogin,
 * reporting 2 on success. The static actionResult passes every code to UserWrapper, including the
 * events BDYouxiWrapper raises on its own.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.gamesdk.BDGameSDK;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserBDYouxi implements InterfaceUser {
	private static final String LOG_TAG = "UserBDYouxi";
	private static Activity mActivity = null;
	/**
	 * Static so that BDYouxiWrapper's static listeners can report through actionResult; it holds
	 * the last constructed instance.
	 */
	private static InterfaceUser mUserInterface = null;
	private static boolean mDebug = false;
	
	private static void LogD(String msg) {
		if (mDebug) {
			Log.d(LOG_TAG, msg);
		}
	}

	public UserBDYouxi(Context context) {
		mActivity = (Activity) context;
		mUserInterface = this;
		configDeveloperInfo(Wrapper.getDeveloperInfo());
	}

	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		LogD("initDeveloperInfo invoked " + cpInfo.toString());
		
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ILoginCallback listener = new ILoginCallback() {
					
					@Override
					public void onSuccessed(int ret, String msg) {
						actionResult(0, msg);
					}
					
					@Override
					public void onFailed(int ret, String msg) {
						actionResult(1, msg);
					}
				};
				if (!BDYouxiWrapper.initSDK(mActivity, cpInfo, listener))
					actionResult(1, "BDYouxiWrapper.initSDK false");
			}
		});
		
	}

	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {				
				if (!BDYouxiWrapper.isInited()) {
					actionResult(5, "initSDK fail!");
				} else {
					BDYouxiWrapper.userLogin(mActivity, new ILoginCallback() {
						
						@Override
						public void onSuccessed(int ret, String msg) {
							actionResult(2, msg);
						}
						
						@Override
						public void onFailed(int ret, String msg) {
							// The failure code passes through unchanged: 6 when login is
							// cancelled, 5 when login or server verification fails.
							actionResult(ret, msg);
						}
					});
				}
			}
		});	
	}
	
	@Override
	public boolean isLogined() {
		return BDYouxiWrapper.isLogined();
	}

	@Override
	public String getUserID() {
		return BDYouxiWrapper.getUserID();
	}
	
	/**
	 * Matches only by name against public methods, including inherited ones, so "logout" and
	 * "toString" both return true.
	 */
	@Override
	public boolean isSupportFunction(String funcName) {
		boolean isSupport = false;
		Method[] methods = UserBDYouxi.class.getMethods();
		for (int i = 0; i < methods.length; i++) {
			 if (methods[i].getName().equals(funcName)) {
				 isSupport = true;
				 break;
			 }
		}
		return isSupport;
	}

	@Override
	public String getPluginId() {
		return BDYouxiWrapper.getPluginId();
	}

	@Override
	public void setDebugMode(boolean debug) {
		mDebug = debug;
		BDYouxiWrapper.setDebugMode(mDebug);
	}

	@Override
	public String getSDKVersion() {
		return BDYouxiWrapper.getSDKVersion();
	}

	@Override
	public String getPluginVersion() {
		return BDYouxiWrapper.getPluginVersion();
	}	
	
	/**
	 * Reports code 7 after the SDK logout call, without waiting for any SDK result.
	 */
	public void logout(){
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				BDGameSDK.logout();
				BDYouxiWrapper.setLogined(false);
				UserWrapper.onActionResult(mUserInterface, 7, "logout success");
			}
		});
	}

	public static void actionResult(int code, String msg) {
		LogD("actionResult code=" + code + " msg=" + msg);
		UserWrapper.onActionResult(mUserInterface, code ,msg);
	}
}
