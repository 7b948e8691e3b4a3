/*
 * Drives IAPOnlineBDYouxi against BDGameSDK and the loopback order server, checking each code and
 * message the Host listener receives. Case a must run first. It fails init by removing the app id,
 * then puts the id back and inits successfully, so later cases start on an initialised SDK. Each
 * setUp builds a new Host, which refills the developer info and registers itself again as the
 * listener.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SDK is initialised once per JVM (surefire runs this class in its own): the cases run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IAPOnlineBDYouxiTest {
	private Host host;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		host = new Host();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Price and count are strings, so cases can try decimal prices; the other fields stay fixed.
	 */
	private static Hashtable<String, String> product(String price, String count) {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("Product_Id", "gold_100");
		info.put("Product_Name", "100 gold");
		info.put("Product_Price", price);
		info.put("Product_Count", count);
		return info;
	}

	@Test
	public void a_initFailsThenPayIsRefusedThenInit() throws Exception {
		Wrapper.getDeveloperInfo().remove("BaiduGameAppId");
		IAPOnlineBDYouxi iap = new IAPOnlineBDYouxi(activity);
		host.expect(iap, 6, "initSDK failed! INIT_FAIL DeveloperInfo something is null");
		host.expect(iap, 6, "BDYouxiWrapper.initSDK false");
		iap.payForProduct(product("1", "1"));
		// With init failed, pay is refused at once with code 1.
		host.expect(iap, 1, "inited fialed!");
		Wrapper.getDeveloperInfo().put("BaiduGameAppId", "1234567");
		iap = new IAPOnlineBDYouxi(activity);
		host.expect(iap, 5, "INIT_SUCCESS");
	}

	@Test
	public void b_payLogsInFirstAndSucceeds() throws Exception {
		IAPOnlineBDYouxi iap = new IAPOnlineBDYouxi(activity);
		BDGameSDK.setPayCode(0);
		// Price 1.15 times count 3 is 3.45, which the plug-in hands to the SDK as 345 cents.
		iap.payForProduct(product("1.15", "3"));
		host.expect(iap, 0, null);
		PayOrderInfo order = BDGameSDK.getLastPayOrder();
		assertFalse(iap.getOrderId().isEmpty());
		// The order id the plug-in reports is the serial the SDK received with the payment.
		assertEquals(iap.getOrderId(), order.getCooperatorOrderSerial());
		assertEquals("100 gold", order.getProductName());
		assertEquals(345, order.getTotalPriceCent());
		assertEquals(Host.url("/notify"), BDGameSDK.getLastNotifyUrl());
	}

	@Test
	public void c_sdkPayCodes() throws Exception {
		IAPOnlineBDYouxi iap = new IAPOnlineBDYouxi(activity);
		// Each pair is an SDK pay code and the result code the plug-in must report for it; 128.9
		// for one item must come out as 12890 cents every time.
		int[][] codes = { { -30, 2 }, { -31, 1 }, { -32, 7 } };
		for (int[] code : codes) {
			BDGameSDK.setPayCode(code[0]);
			iap.payForProduct(product("128.9", "1"));
			host.expect(iap, code[1], null);
			assertEquals(12890, BDGameSDK.getLastPayOrder().getTotalPriceCent());
		}
	}

	@Test
	public void d_payWithoutNetworkOrProduct() throws Exception {
		IAPOnlineBDYouxi iap = new IAPOnlineBDYouxi(activity);
		iap.payForProduct(null);
		host.expect(iap, 1, "ProductInfo error!");
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network makes the shadow ConnectivityManager report no connection,
		// so the plug-in's network check fails.
		shadowOf(cm).setActiveNetworkInfo(null);
		iap.payForProduct(product("1", "1"));
		host.expect(iap, 1, "Network not available!");
	}
}
