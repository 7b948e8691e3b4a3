/*
 * Handles in-app payment on top of the shared SDK wrapper. Constructing it starts SDK init on the
 * main thread. payForProduct checks init, network, product info and login, logging the user in
 * first when needed. addPayment asks the server for an order id and keeps it in mOrderId, then
 * payInSDK opens the SDK payment with the total in cents. Each outcome goes to
 * IAPWrapper.onPayResult through payResult.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.elravik.Util.SdkHttpListener;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Hashtable;

import org.json.JSONObject;

public class IAPOnlineBDYouxi implements InterfaceIAP {
	private static final String LOG_TAG = "IAPOnlineBDGame";
	/**
	 * Sent to the server as "order_type" with every order request.
	 */
	private static final String ORDER_TYPE = "119";
	private static final String DEBUGNOTIFYURL = "http://pay.sdkvendor.example/v5/BdYouxiPayNotice/payNotice/";
	/**
	 * Static, so the last constructed instance is the one payResult reports under.
	 */
	private static Activity mActivity = null;
	private static InterfaceIAP mIAPOnline = null;
	/**
	 * Order id from the latest successful server reply; stays "" until one arrives and is returned
	 * by getOrderId.
	 */
	private String mOrderId = "";
	private static boolean mDebug = false;
	
	public IAPOnlineBDYouxi(Context context) {
		mActivity = (Activity)context;
		mIAPOnline = this;
		configDeveloperInfo(Wrapper.getDeveloperInfo());
	}
	
	/**
	 * Init results arrive as pay results: 5 on success, 6 on failure.
	 */
	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo(" + cpInfo.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ILoginCallback listener = new ILoginCallback() {
					
					@Override
					public void onSuccessed(int ret, String msg) {
						payResult(5, msg);
					}
					
					@Override
					public void onFailed(int ret, String msg) {
						payResult(6, "initSDK failed! " + msg);
					}
				};
				if (!BDYouxiWrapper.initSDK(mActivity, cpInfo, listener))
					payResult(6, "BDYouxiWrapper.initSDK false");
			}
		});
	}
	
	@Override
	public void payForProduct(final Hashtable<String, String> productInfo) {
		LogD("ProductInfo:" + productInfo);
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Checks run in order: init, network, product info; the first that fails reports
				// code 1 and stops.
				if (!BDYouxiWrapper.isInited()) {
					payResult(1, "inited fialed!");
					return;
				}

				if (!Wrapper.networkReachable(mActivity)) {
					payResult(1, "Network not available!");
					return;
				}
				
				if (productInfo == null) {
					payResult(1, "ProductInfo error!");
					return;
				}	
				
				// When no user is logged in, payment starts only after a successful login.
				if (BDYouxiWrapper.isLogined()) {
					addPayment(productInfo);
				} else {
					BDYouxiWrapper.userLogin(mActivity, new ILoginCallback() {
						
						@Override
						public void onSuccessed(int ret, String msg) {
							addPayment(productInfo);
						}
						
						@Override
						public void onFailed(int ret, String msg) {
							payResult(1, "Login failed");
						}
					});
				}
				
			}
		});
	}

	private void addPayment(final Hashtable<String, String> info) {
		try {
			// Order info comes from the product info and the current user id; null aborts with
			// code 1.
			Hashtable<String, String> orderInfo = IAPWrapper.getOrderInfo(info, BDYouxiWrapper.getUserID());
			if (orderInfo == null) {
				payResult(1, "getOrderInfo error");
				return;
			}
			orderInfo.put("order_type", ORDER_TYPE);

			LogD("orderInfo:" + orderInfo.toString());
			
			// The reply must be JSON with status "ok" and data.order_id. The SDK payment is then
			// posted to the main thread.
			IAPWrapper.getPayOrderId(mActivity, orderInfo, new SdkHttpListener() {
				@Override
				public void onResponse(String response) {		
					Log.e("onResponse:", response);
					try{
						JSONObject json = new JSONObject(response);

						if(json.getString("status").equals("ok")){
							JSONObject jsonData = json.getJSONObject("data");
							mOrderId = jsonData.getString("order_id");
							// 调用支付接口
							PluginWrapper.runOnMainThread(new Runnable(){
								@Override
								public void run() {
									payInSDK(info);
								}
							});
						}
						else{
							payResult(1, "getPayOrderId faild");
						}
					}catch(Exception e){
						LogE("getPayOrderId error", e);
						payResult(1, "getPayOrderId faild" + e.toString()); 
					}
				}

				@Override
				public void onError() {
					payResult(1, "getPayOrderId->onError");
				}
			});
		} catch (Exception e) {
			LogE("Error during payment", e);
			payResult(1, "getPayOrderId faild " + e.toString());
		}
		
	}
	
	private void payInSDK(Hashtable<String, String> payInfo) {
		try {
			// Product_Price and Product_Count must parse as numbers; a null or non-numeric value
			// throws and is reported as code 1 below.
			String productPrice = payInfo.get("Product_Price");
			String productName = payInfo.get("Product_Name");
			String productCount = payInfo.get("Product_Count");
			float price = Float.parseFloat(productPrice);
			int count = Integer.parseInt(productCount);
			float money = price * count;
			
			PayOrderInfo payOrderInfo = new PayOrderInfo();
			payOrderInfo.setCooperatorOrderSerial(mOrderId);
			payOrderInfo.setProductName(productName);
			// Example: price "1.99" and count 3 give about 5.97, so the total is roughly 597.
			// Math.round turns a float result just below 597 into 597 instead of truncating it to
			// 596.
			payOrderInfo.setTotalPriceCent(Math.round(money * 100)); //需以分为单位
			payOrderInfo.setExtInfo("");
			// The notify URL passes through Wrapper.replaceNotifyURL with this plugin's class.
			String debugNotifyUrl = Wrapper.replaceNotifyURL(mIAPOnline.getClass(), DEBUGNOTIFYURL);
			BDGameSDK.pay(payOrderInfo, debugNotifyUrl,
					new IResponse<PayOrderInfo>() {
						@Override
						public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
							// SDK codes are mapped 0 to 0, -30 to 2, -31 to 1 and -32 to 7; any
							// other code reports nothing.
							switch(resultCode){
								case 0:
									payResult(0, resultDesc);
									break;
								case -30:
									payResult(2, resultDesc);
									break;
								case -31:
									payResult(1, resultDesc);
									break;
								case -32:
									payResult(7, resultDesc);
									break;
								default:
									break;
										
									}
						
						} 
			});
		} catch (Exception e) {
			LogE("payInSDK error", e);
			payResult(1, "payInSDK error");
		}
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

	@Override
	public String getPluginId() {
		return BDYouxiWrapper.getPluginId();
	}

	@Override
	public String getOrderId() {
		return mOrderId;
	}
	
	private void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	private void LogD(String msg) {
		if (mDebug) {
			Log.d(LOG_TAG, msg);
		}
	}
	
	/**
	 * Reports under the static instance, so the framework receives results from whichever object
	 * was constructed last.
	 */
	private void payResult(int ret, String msg) {
		IAPWrapper.onPayResult(mIAPOnline, ret, msg);
		LogD("payResult: " + ret + " msg : " + msg);
	}
}
