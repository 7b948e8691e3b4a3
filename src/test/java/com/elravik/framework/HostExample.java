/*
 * Walks a game host's sequence end to end under Robolectric. Host comes first because it fills the
 * developer info the plug-ins' init reads and registers the listener that expect drains. After
 * that the test creates the User plug-in and awaits its init result, creates the IAP plug-in, logs
 * in, pays for one product, and passes a resume and a pause. It then logs out and routes a runtime
 * User plug-in's result through CocosRuntimePluginManager. A null message in expect leaves the
 * message unchecked, so only each step's code is pinned.
 */
package com.elravik.framework;

import android.app.Activity;

import com.cyledor.cocosruntime.thirdparty.CocosRuntimePluginManager;
import com.cyledor.cocosruntime.thirdparty.ICocosRuntimeUserPlugin;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: what a game host does with the plug-ins, under Robolectric. Run: mvn -q test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
	@Test
	public void run() throws Exception {
		Host host = new Host();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		UserBDYouxi user = new UserBDYouxi(activity);
		// Init of the User plug-in reports code 0 before any login starts.
		host.expect(user, 0, null);
		IAPOnlineBDYouxi iap = new IAPOnlineBDYouxi(activity);

		user.login();
		host.expect(user, 2, null);
		System.out.println("isLogined=" + user.isLogined() + " userID=" + user.getUserID());

		Hashtable<String, String> product = new Hashtable<String, String>();
		product.put("Product_Id", "gold_100");
		product.put("Product_Name", "100 gold");
		product.put("Product_Price", "6");
		product.put("Product_Count", "1");
		iap.payForProduct(product);
		// BDGameSDK answers pay with -31 unless setPayCode changed it, and the plug-in reports -31
		// as code 1, as the IAP test's code table shows.
		host.expect(iap, 1, null);
		System.out.println("orderId=" + iap.getOrderId());

		PluginWrapper.onResume();
		PluginWrapper.onPause();

		user.logout();
		host.expect(user, 7, null);

		CocosRuntimePluginManager manager = new CocosRuntimePluginManager("[User,IAP]");
		ICocosRuntimeUserPlugin runtimeUser = Host.recorder(ICocosRuntimeUserPlugin.class, new ArrayList<String>());
		manager.getUserPluginCallback().setUserPlugin(runtimeUser);
		manager.getUserPluginCallback().onActionResult(2, "runtime login success");
		host.expect(runtimeUser, 2, null);
	}
}
