/*
 * Stand-in for the app's server, which can't be had here: the five paths of Constants on
 * localhost (JDK's com.sun.net.httpserver), with users and their memories kept in memory.
 */
package com.wellalor.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class KnowledgeServer {
	private final Map<String, List<Map<String, String>>> users = new HashMap<String, List<Map<String, String>>>();
	private final Random random = new Random();
	private final Gson gson = new Gson();
	private int nextId = 1;
	private HttpServer server;

	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> form = parseForm(exchange.getRequestBody());
				Object reply = answer(exchange.getRequestURI().getPath().substring(1), form);
				byte[] body = (reply == null ? "{\"error\":\"not found\"}" : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The reply for one path, or null for an error status. */
	private Object answer(String path, Map<String, String> form) {
		if (path.equals("addUser")) {
			String id = String.valueOf(nextId++);
			users.put(id, new ArrayList<Map<String, String>>());
			return single("user_id", id);
		}
		List<Map<String, String>> memories = users.get(form.get("user_id"));
		if (memories == null) {
			return null;
		}
		if (path.equals("addKnowledge")) {
			Map<String, String> memory = new LinkedHashMap<String, String>();
			memory.put("key", String.valueOf(nextId++));
			memory.put("question", form.get("question"));
			memory.put("answer", form.get("answer"));
			memory.put("expression", form.get("expression"));
			memories.add(memory);
			return single("key", memory.get("key"));
		} else if (path.equals("searchKnowledge")) {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> memory : memories) {
				if (memory.get("question").contains(form.get("msg"))) {
					found.add(memory);
				}
			}
			Map<String, Object> reply = new HashMap<String, Object>();
			reply.put("knowledgeList", found);
			return reply;
		} else if (path.equals("deleteKnowledge")) {
			for (Iterator<Map<String, String>> it = memories.iterator(); it.hasNext();) {
				if (it.next().get("key").equals(form.get("key"))) {
					it.remove();
					return single("key", form.get("key"));
				}
			}
		} else if (path.equals("getAnswer")) {
			Map<String, String> memory = null;
			if ("1".equals(form.get("status"))) {
				// 喝醉时随机回忆
				memory = memories.isEmpty() ? null : memories.get(random.nextInt(memories.size()));
			} else {
				for (Map<String, String> candidate : memories) {
					if (candidate.get("question").equals(form.get("question"))) {
						memory = candidate;
					}
				}
			}
			if (memory != null) {
				Map<String, String> reply = single("answer", memory.get("answer"));
				reply.put("expression", memory.get("expression"));
				return reply;
			}
		}
		return null;
	}

	private static Map<String, String> single(String key, String value) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put(key, value);
		return map;
	}

	private static Map<String, String> parseForm(InputStream in) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
