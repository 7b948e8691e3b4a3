/*
 * Checks a CocosRuntimePluginManager built from "[User,IAP,Ads]" under Robolectric. It makes
 * callbacks only for the listed kinds. A runtime plug-in set through a callback receives the
 * lifecycle calls passed through PluginWrapper. Each result reported on a callback reaches the
 * Host listener with that runtime plug-in as its source. The recorder proxies log the name of
 * every method called on them, so the lifecycle check sees exactly which calls arrived.
 */
package com.cyledor.cocosruntime.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.elravik.framework.Host;
import com.elravik.framework.PluginWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CocosRuntimePluginManagerTest {
	/**
	 * JUnit makes a new test instance for each case, so every case gets a fresh manager and an
	 * empty calls list.
	 */
	private final CocosRuntimePluginManager manager = new CocosRuntimePluginManager("[User,IAP,Ads]");
	private final List<String> calls = new ArrayList<String>();

	@Test
	public void makesACallbackForEachListedKind() {
		assertEquals("[User,IAP,Ads]", manager.getPluginList());
		assertNotNull(manager.getUserPluginCallback());
		assertNotNull(manager.getIAPPluginCallback());
		assertNotNull(manager.getAdsPluginCallback());
		assertNull(manager.getAnalyticsPluginCallback());
		assertNull(manager.getPushPluginCallback());
		assertNull(manager.getSharePluginCallback());
		assertNull(manager.getSocialPluginCallback());
	}

	@Test
	public void runtimePluginGetsTheHostLifecycle() {
		manager.getUserPluginCallback().setUserPlugin(Host.recorder(ICocosRuntimeUserPlugin.class, calls));
		PluginWrapper.onResume();
		// The recorder logs every method called on it, so any call besides onResume reaching the
		// plug-in would make this list longer.
		assertEquals(Arrays.asList("onResume"), calls);
	}

	@Test
	public void resultsReachTheHostWithTheRuntimePlugin() throws Exception {
		Host host = new Host();
		ICocosRuntimeUserPlugin user = Host.recorder(ICocosRuntimeUserPlugin.class, calls);
		ICocosRuntimeIAPPlugin iap = Host.recorder(ICocosRuntimeIAPPlugin.class, calls);
		ICocosRuntimeAdsPlugin ads = Host.recorder(ICocosRuntimeAdsPlugin.class, calls);
		manager.getUserPluginCallback().setUserPlugin(user);
		manager.getIAPPluginCallback().setIAPPlugin(iap);
		manager.getAdsPluginCallback().setAdsPlugin(ads);
		manager.getUserPluginCallback().onActionResult(2, "login success");
		// expect takes results in arrival order, so each check must follow its own report before
		// the next one is made.
		host.expect(user, 2, "login success");
		manager.getIAPPluginCallback().onActionResult(0, "pay success");
		host.expect(iap, 0, "pay success");
		manager.getAdsPluginCallback().onActionResult(3, "ads shown");
		host.expect(ads, 3, "ads shown");
		manager.getAdsPluginCallback().onPlayerGetPoints(40);
		// Earned points come back as a result whose code is the point count, 40 here, with the
		// fixed message "player get points".
		host.expect(ads, 40, "player get points");
	}
}
