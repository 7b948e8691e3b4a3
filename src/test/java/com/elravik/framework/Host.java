package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivatia.server.GameServer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

/** The host's part for the tests and the example: the developer info and the one result listener. */
public class Host implements PluginWrapper.ResultListener {
	/**
	 * Static, so every Host shares one server and Host.url gives the same address across cases.
	 */
	private static GameServer sServer;
	private final Vector<Object[]> mResults = new Vector<Object[]>();

	/** Fills the developer info, with the server stand-in's addresses, and sets this as the result listener. */
	public Host() throws Exception {
		if (sServer == null) {
			sServer = new GameServer();
		}
		// Every new Host rewrites these, undoing a key that an earlier case removed.
		Wrapper.getDeveloperInfo().put("BaiduGameAppId", "1234567");
		Wrapper.getDeveloperInfo().put("BaiduGameAppKey", "demo-app-key");
		Wrapper.getDeveloperInfo().put("Orientation", "landscape");
		Wrapper.getDeveloperInfo().put("LoginCheckURL", url("/login"));
		Wrapper.getDeveloperInfo().put("OrderURL", url("/order"));
		Wrapper.getDeveloperInfo().put("IAPOnlineBDYouxiNotifyURL", url("/notify"));
		// One listener only: the newest Host replaces any earlier one.
		PluginWrapper.setResultListener(this);
	}

	public static String url(String path) {
		return sServer.url(path);
	}

	@Override
	public void onResult(Object plugin, int code, String msg) {
		// A proxy's class has a generated name, so its first interface names it instead.
		Class<?> type = Proxy.isProxyClass(plugin.getClass()) ? plugin.getClass().getInterfaces()[0] : plugin.getClass();
		System.out.println("result: " + type.getSimpleName() + " code=" + code + " msg=" + msg);
		// A Vector is synchronized, so adds and removes from different threads stay consistent.
		mResults.add(new Object[] { plugin, code, msg });
	}

	/** Idles the main looper until the next result has come: { plugin, code, msg }. */
	public Object[] next() throws InterruptedException {
		// At most 1000 rounds of idling plus 10 ms sleep, about 10 s, before failing.
		for (int i = 0; mResults.isEmpty(); i++) {
			if (i == 1000) {
				fail("no result came");
			}
			// Idling runs work posted to the main looper, where results may be delivered.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Results are consumed in arrival order; an unread one goes to the next call.
		return mResults.remove(0);
	}

	/** Checks the next result; a null msg isn't checked: the result's msg is returned. */
	public Object expect(Object plugin, int code, String msg) throws InterruptedException {
		Object[] result = next();
		assertSame(plugin, result[0]);
		assertEquals(code, result[1]);
		if (msg != null) {
			assertEquals(msg, result[2]);
		}
		return result[2];
	}

	/** An object of that interface that writes the name of each method called on it into calls. */
	@SuppressWarnings("unchecked")
	public static <T> T recorder(Class<T> type, final List<String> calls) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				// Returning null fits void methods; one with a primitive return type would throw
				// on unboxing.
				calls.add(method.getName());
				return null;
			}
		});
	}
}
