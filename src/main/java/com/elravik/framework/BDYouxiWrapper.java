/*
 * Connects the game SDK to the plugin framework through static state that the payment and user
 * plugins share. initSDK must run before userLogin; it starts the SDK's asynchronous init and
 * registers the account-switch, session-invalid and activity lifecycle listeners. A login gets the
 * uid and token from the SDK and sends them to the server through UserWrapper.getAccessToken.
 * sIsLogined becomes true only when that server reply carries status "ok". Events that no plugin
 * requested, such as an account switch, session expiry or closing the floating page, are reported
 * through UserBDYouxi.actionResult.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class BDYouxiWrapper {

	private static final String CHANNEL = "bdyouxi";
	private static final String SDK_VERSION = "3.1.3";		 	// BDGAME SDK版本号
	/**
	 * Built from the SDK version, so it reads "2.0.6_3.1.3".
	 */
	private static final String PLUGIN_VERSION = "2.0.6_" + SDK_VERSION;		// 插件版本号
	private static final String PLUGIN_ID = "107";

	/**
	 * Shared by both plugins so the SDK is set up once; it is set before the SDK answers and then
	 * overwritten by the init callback.
	 */
	private static boolean mIsInited = false;
	/**
	 * Set true only after the server accepts the token; cleared on any login failure, session
	 * expiry or logout.
	 */
	private static boolean sIsLogined = false;
	private static String sUid;
	
	/**
	 * Built once and reused; its results go out as action codes 15 and 16.
	 */
	private static ILoginCallback mAccontSwitchListener = null;
	
	/**
	 * Activity from the first initSDK call that got past the already-initialised check; used for
	 * the ad page, analytics and account-switch token checks.
	 */
	private static Activity mActivity = null;
	
	private static String BaiduGameAppId;
	private static String BaiduGameAppKey;
	private static String BaiduGameOrientation;
	private static String BaiduDebugMode;
	private static boolean mDebug = false;

	private static void LogD(String msg) {
		if (mDebug) {
			Log.d("BDYouxiWrapper", msg);
		}
	}
	private static void LogE(String msg, Exception e) {
		Log.e("BDYouxiWrapper", msg, e);
		e.printStackTrace();
	}
	/**
	 * Requires BaiduGameAppId and BaiduGameAppKey in curInfo; the DuoKu ids, Orientation and
	 * BDDebugMode are optional. When init has already happened it returns true at once and this
	 * listener is never called.
	 */
	public static boolean initSDK(Activity act, final Hashtable<String, String> curInfo,final ILoginCallback listener){
		if(mIsInited)
			return true;
		mActivity = act;
		
		BaiduGameAppId = curInfo.get("BaiduGameAppId");
		BaiduGameAppKey = curInfo.get("BaiduGameAppKey");
		if (BaiduGameAppId == null || BaiduGameAppKey == null || listener == null) {
			Log.e("BaiduGame", "DeveloperInfo something is null.");
			listener.onFailed(0, "INIT_FAIL DeveloperInfo something is null");
			return false;
		}
		// Setting the flag before the SDK answers makes a second call that arrives during the
		// async init return early.
		mIsInited = true;
		
		String dkAppId = curInfo.get("BaiduDKGameAppId");
		String dkAppKey = curInfo.get("BaiduDKGameAppKey");
		setDuoKuSDK(dkAppId, dkAppKey);
		
		BaiduGameOrientation = curInfo.get("Orientation");
		BaiduDebugMode = curInfo.get("BDDebugMode");

	    BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
	    
	    // Any other value, null included, gives portrait.
	    if ("landscape".equals(BaiduGameOrientation)) {
     	   mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
     	   mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }
	    // The app id must be decimal integer text, or Integer.parseInt throws
	    // NumberFormatException out of initSDK.
	    mBDGameSDKSetting.setAppID(Integer.parseInt(BaiduGameAppId));
	    mBDGameSDKSetting.setAppKey(BaiduGameAppKey);
	    
	    // Only the exact text "true" selects the debug domain.
	    if (BaiduDebugMode != null && BaiduDebugMode.equals("true")) {
	    	mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.DEBUG);
	    }
	    
		// The result comes later: code 0 reports INIT_SUCCESS; any other code clears the flag, so
		// a later initSDK call can try again.
		BDGameSDK.init(act, mBDGameSDKSetting,
	    		  new IResponse<Void>(){ 
		    	  	@Override
		    		  public void onResponse(int resultCode, String resultDesc, Void extraData) { 
		    			  switch(resultCode){ 
		    			  case 0: 
		    				  mIsInited = true;
		    				  listener.onSuccessed(0, "INIT_SUCCESS");
		    				  break; 
	    				  default: 
	    					  mIsInited = false;
	    					  listener.onFailed(0, "INIT_FAIL");
	    					  break;
		    			  } 
		    		  } 
	    		  });
		
		// These listeners are registered right after init is requested, before its result is
		// known.
		setAccoutSwitch();
		setSessionInvalid();
		setActivityCallback();
		
		// If the SDK has not answered yet, this is still the true set above, not the init result.
		return mIsInited;
	}
	
	//多酷
	private static void setDuoKuSDK(String dkAppId, String dkAppKey) {
		LogD("setDuoKuSDK dkAppId=" + dkAppId);
		// Both id and key must be non-empty; otherwise the call is skipped without a log of the
		// reason.
		if (dkAppId != null && dkAppId.length() > 0 && dkAppKey != null && dkAppKey.length() > 0) {
			try {
				BDGameSDK.oldDKSdkSetting(dkAppId, dkAppKey);
			} catch (Exception e) {
				// A failure here is only logged, and init goes on.
				LogE("call oldDKSdkSetting error", e);
			}
    	}
	}

	private static void setActivityCallback() {
		LogD("setActivityCallback");
		// The lifecycle callback below captures these two objects, so the same instances receive
		// every resume, pause and stop.
		final ActivityAnalytics mActivityAnalytics = new ActivityAnalytics(mActivity);
		final ActivityAdPage mActivityAdPage = new ActivityAdPage(mActivity, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
				//点击浮动窗口界面中关闭按钮后的操作
				UserBDYouxi.actionResult(11, "action pause page");
			}
		});
		
		// Resume feeds both objects, pause only the analytics, stop only the ad page, and destroy
		// releases the SDK; the other events do nothing.
		PluginWrapper.setActivityCallback(new IActivityCallback() {
			
			@Override
			public void onStop() {
				Log.d("BDYouxiWrapper", "onStop");
				mActivityAdPage.onStop();
			}
			
			@Override
			public void onResume() {
				Log.d("BDYouxiWrapper", "onResume");
				mActivityAnalytics.onResume();
				mActivityAdPage.onResume();
			}
			
			@Override
			public void onRestart() {
			}
			
			@Override
			public void onPause() {
				mActivityAnalytics.onPause();
			}
			
			@Override
			public void onNewIntent(Intent intent) {
			}
			
			@Override
			public void onDestroy() {
				BDGameSDK.destroy();
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {	
			}
		});
	}
	
	private static void setAccoutSwitch() {
		LogD("setAccoutSwitch");
		if (mAccontSwitchListener == null) {
			mAccontSwitchListener = new ILoginCallback() {
				
				@Override
				public void onSuccessed(int ret, String msg) {
					UserBDYouxi.actionResult(15, msg);
				}
				
				@Override
				public void onFailed(int ret, String msg) {
					UserBDYouxi.actionResult(16, msg);
				}
			};
		}
		
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>(){
			@Override
		    public void onResponse(int resultCode, String resultDesc, Void extraData) {
		    	LogD("切换账号");
		    	if (mAccontSwitchListener == null)
		    		return;
		    	switch (resultCode) {
		            // Same path as userLogin: read the uid and token, then verify them on the
		            // server, so the result surfaces as action code 15 or 16.
		            case 0:
		            	LogD("切换账号 LOGIN_SUCCESS");
		                //获取当前用户uid
		            	sUid = BDGameSDK.getLoginUid();
		                //获取当前用户access token
		                String AccessToken = BDGameSDK.getLoginAccessToken();     
		                getAccessToken(mActivity, getInfo(AccessToken), mAccontSwitchListener);
		                break;
		            // Code -20 changes no state and reports nothing.
		            case -20:
		            	break;
		            default:
		            	sIsLogined = false;
		            	mAccontSwitchListener.onFailed(-2, "ACCOUNTSWITCH FAIL");
		                // 登录失败
		                break;
		        }
			}
			
		});
	}

	private static void setSessionInvalid() {
		LogD("setSessionInvalid");
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
				// Only code 0 is handled: it clears the login flag and reports action code 5.
				if (resultCode==0) {//账号Session失效，游戏重新登录账号
						BDYouxiWrapper.setLogined(false);
						LogD("SESSION_INVALID:" + resultDesc);
					UserBDYouxi.actionResult(5, "SESSION_INVALID");
				}
			}
		});
	}
	
	public static boolean isInited() {
		return mIsInited;
	}
	
	/**
	 * With a null listener the response is only logged; even a successful login stores no uid and
	 * leaves the login flag unchanged.
	 */
	public static void userLogin(final Activity act, final ILoginCallback listener) {
		BDGameSDK.login(new IResponse<Void>(){ 
    		  public void onResponse(int resultCode, String resultDesc, Void extraData) {
    			  Log.d("BDYouxiWrapper","resultCode:" + resultCode + "resultDesc:" + resultDesc);
    			  if (listener != null) {
	    			  switch(resultCode){ 
		    			  case -20: //LOGIN_CANCEL 用户登录过程中，取消了登录操作
		    				  sIsLogined = false;
		    				  listener.onFailed(6, "login cancel");
		    				  break;
		
		    			  case 0: //BDGAMESDK_SUCCESS
		    				  // The uid is stored before getInfo runs, because getInfo sends it as
		    				  // ext1.
		    				  sUid = BDGameSDK.getLoginUid();
		    				  String AccessToken = BDGameSDK.getLoginAccessToken();      
		    				  getAccessToken(act, getInfo(AccessToken), listener);
		    				  break; 
						  default: 
							  sIsLogined = false;
		    				  listener.onFailed(5, "login fail");
		    				  break;
		    			  } 
    			  }
    		  } 
		});
	}
	
	public static void setLogined(boolean value){
		sIsLogined = value;
	}
	
	public static boolean isLogined(){
		return sIsLogined;
	}
	
	public static String getUserID(){
		return sUid;
	}
	
	public static String getSDKVersion() {
		return SDK_VERSION;
	}

	public static String getPluginVersion() {
		return PLUGIN_VERSION;
	}
	
	public static String getPluginId() {
		return PLUGIN_ID;
	}
	
	/**
	 * Success needs JSON whose "status" is exactly "ok"; the optional "ext" text is then passed on
	 * with code 2. Non-JSON text or a missing "status" throws JSONException, which is reported as
	 * failure 5 like a network error.
	 */
	private static void getAccessToken(Context context, Hashtable<String, String> info, final ILoginCallback listener){
		UserWrapper.getAccessToken(context, info, new SdkHttpListener(){

			@Override
			public void onResponse(String response) {		
				try{
					Log.d("BDYouxiWrapper response:",response);
					JSONObject json = new JSONObject(response);
					if(json.getString("status").equals("ok")){
						sIsLogined = true;
						String ext = json.optString("ext");
						if(ext == null)  ext = "";
						listener.onSuccessed(2, ext);
					}
					else{
						sIsLogined = false;
						listener.onFailed(5,"status fail");
					}
				}
				catch(JSONException e){
					LogE("getAccessToken response error", e);
					sIsLogined = false;
					listener.onFailed(5, "getAccessToken response error");
				}
			}

			@Override
			public void onError() {
				LogD("getAccessToken onError");
				sIsLogined = false;
				listener.onFailed(5, "getAccessToken onError");
			}
			
		});
	}
	
	/**
	 * For example, the result is channel "bdyouxi", ext1 the current uid and ext2 the token;
	 * Hashtable throws NullPointerException if either of the last two is null.
	 */
	private static Hashtable<String, String> getInfo(String token) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("channel", CHANNEL);
		info.put("ext1", sUid);
		info.put("ext2", token);
		return info;
	}
	
    /**
     * Controls only LogD; LogE always logs.
     */
    public static void setDebugMode(boolean debug) {
        mDebug = debug;
    }
}
