/*
 * Drives UserBDYouxi through init, login, SDK events, lifecycle and logout against BDGameSDK and
 * the loopback login-check server, checking each code and message the Host listener gets. Case a
 * must run first: it fails init by removing the app key. setUp's new Host puts the key back, so
 * later cases see init succeed. A checked login goes to the server, which returns the SDK uid it
 * was sent as ext1, and the plug-in reports that uid as the result's message.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The SDK is initialised once per JVM (surefire runs this class in its own): the cases run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UserBDYouxiTest {
	private Host host;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		host = new Host();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void a_initWithoutAppKeyFailsAndLoginIsRefused() throws Exception {
		Wrapper.getDeveloperInfo().remove("BaiduGameAppKey");
		UserBDYouxi user = new UserBDYouxi(activity);
		host.expect(user, 1, "INIT_FAIL DeveloperInfo something is null");
		host.expect(user, 1, "BDYouxiWrapper.initSDK false");
		user.login();
		host.expect(user, 5, "initSDK fail!");
	}

	@Test
	public void b_initAndPluginFacts() throws Exception {
		UserBDYouxi user = new UserBDYouxi(activity);
		host.expect(user, 0, "INIT_SUCCESS");
		// These are fixed facts of this plug-in build; the plug-in version ends with the SDK
		// version.
		assertEquals("107", user.getPluginId());
		assertEquals("3.1.3", user.getSDKVersion());
		assertEquals("2.0.6_3.1.3", user.getPluginVersion());
		assertTrue(user.isSupportFunction("logout"));
		assertFalse(user.isSupportFunction("exit"));
		user.setDebugMode(true);
		user.login();
		// This waits for the login's result, whatever its code, before the log is read.
		host.next();
		assertFalse(ShadowLog.getLogsForTag("UserBDYouxi").isEmpty());
	}

	@Test
	public void c_loginIsCheckedByTheServer() throws Exception {
		UserBDYouxi user = new UserBDYouxi(activity);
		user.login();
		// The message of a successful login is the uid the login-check server returned.
		Object ext = host.expect(user, 2, null);
		assertEquals(BDGameSDK.getLoginUid(), ext);
		assertTrue(user.isLogined());
		assertEquals(BDGameSDK.getLoginUid(), user.getUserID());
	}

	@Test
	public void d_loginFailures() throws Exception {
		UserBDYouxi user = new UserBDYouxi(activity);
		// -20 is the cancel code; BDGameSDK.login resets the next code to 0, so only one login is
		// affected.
		BDGameSDK.setNextLoginCode(-20);
		user.login();
		host.expect(user, 6, "login cancel");
		BDGameSDK.setNextLoginCode(-1);
		user.login();
		host.expect(user, 5, "login fail");
		// the order address answers the login check's request with a status that is not ok
		Wrapper.getDeveloperInfo().put("LoginCheckURL", Host.url("/order"));
		user.login();
		host.expect(user, 5, "status fail");
		assertFalse(user.isLogined());
		// GameServer makes no context for /none, so the request fails and the plug-in reports the
		// check's error path.
		Wrapper.getDeveloperInfo().put("LoginCheckURL", Host.url("/none"));
		user.login();
		host.expect(user, 5, "getAccessToken onError");
	}

	@Test
	public void e_sdkEvents() throws Exception {
		UserBDYouxi user = new UserBDYouxi(activity);
		BDGameSDK.changeAccount();
		// changeAccount signs in a new uid and then calls the plug-in's listener, which reports
		// code 15 with that uid as the message.
		Object ext = host.expect(user, 15, null);
		assertEquals(BDGameSDK.getLoginUid(), ext);
		assertEquals(BDGameSDK.getLoginUid(), user.getUserID());
		assertTrue(user.isLogined());
		BDGameSDK.invalidateSession();
		host.expect(user, 5, "SESSION_INVALID");
		assertFalse(user.isLogined());
		ActivityAdPage.close();
		// close() calls the listener last given to an ActivityAdPage; here it arrives as a user
		// result with code 11.
		host.expect(user, 11, "action pause page");
	}

	@Test
	public void f_lifecycleReachesEveryCallback() {
		List<String> calls = new ArrayList<String>();
		// Registering a recorder as one more activity callback shows that each PluginWrapper
		// lifecycle call is passed on by name, in the order made.
		PluginWrapper.setActivityCallback(Host.recorder(IActivityCallback.class, calls));
		PluginWrapper.onResume();
		// isResumed follows the SDK's ActivityAnalytics, so this shows that resume and pause also
		// reach the plug-in's SDK side.
		assertTrue(ActivityAnalytics.isResumed());
		PluginWrapper.onPause();
		assertFalse(ActivityAnalytics.isResumed());
		PluginWrapper.onStop();
		PluginWrapper.onRestart();
		PluginWrapper.onNewIntent(new Intent());
		PluginWrapper.onActivityResult(1, 0, null);
		PluginWrapper.onDestroy();
		assertEquals(Arrays.asList("onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult",
				"onDestroy"), calls);
	}

	@Test
	public void g_logout() throws Exception {
		UserBDYouxi user = new UserBDYouxi(activity);
		user.login();
		host.expect(user, 2, null);
		user.logout();
		host.expect(user, 7, "logout success");
		assertFalse(user.isLogined());
	}
}
