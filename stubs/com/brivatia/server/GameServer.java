// Stand-in for the game's login-check and order server, on this machine's loopback:
// not the game's real server. Started in-process, on a free port, by the tests and the example.
package com.brivatia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

public class GameServer {
	private final HttpServer mServer;
	private final AtomicLong mOrders = new AtomicLong(System.currentTimeMillis());

	public GameServer() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// login check: ok when channel, ext1 (the uid) and ext2 (the token) came
		mServer.createContext("/login", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Hashtable<String, String> form = readForm(exchange);
				if (form.containsKey("channel") && form.containsKey("ext1") && form.containsKey("ext2")) {
					answer(exchange, "{\"status\":\"ok\",\"ext\":" + JSONObject.quote(form.get("ext1")) + "}");
				} else {
					answer(exchange, "{\"status\":\"fail\"}");
				}
			}
		});
		// order: a new order id for each request that carries a user id and a product
		mServer.createContext("/order", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Hashtable<String, String> form = readForm(exchange);
				if (form.containsKey("User_Id") && form.containsKey("Product_Id")) {
					answer(exchange, "{\"status\":\"ok\",\"data\":{\"order_id\":\"" + mOrders.incrementAndGet() + "\"}}");
				} else {
					answer(exchange, "{\"status\":\"fail\"}");
				}
			}
		});
		mServer.start();
	}

	/** The address of a path on this server, for the developer info. */
	public String url(String path) {
		return "http://" + mServer.getAddress().getHostString() + ":" + mServer.getAddress().getPort() + path;
	}

	public void stop() {
		mServer.stop(0);
	}

	private static Hashtable<String, String> readForm(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		Hashtable<String, String> form = new Hashtable<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && eq < pair.length() - 1) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
