package co.torsanor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, on this machine, for the festival's web backend, which can't be had here: the
 * WordPress notice feed (RSS 2.0 at /scf/?feed=rss2) and the request-callback script
 * (/reqcallback_scf.php). The feed is rendered from the notices given to addNotice; the callback
 * script keeps each posted form and answers 1. Point Constants.NOTICE_BACKEND_URL and
 * Constants.REQ_CALLBACK_URL at feedUrl() and callbackUrl().
 */
public class FestivalBackendStub {

	/** One feed item; categories in order. */
	public static class Notice {
		final String guid, title, link, date, content, author;
		final String[] categories;

		public Notice(String guid, String title, String link, String date, String content, String author,
				String... categories) {
			this.guid = guid;
			this.title = title;
			this.link = link;
			this.date = date;
			this.content = content;
			this.author = author;
			this.categories = categories;
		}
	}

	private final HttpServer server;
	private final List<Notice> notices = Collections.synchronizedList(new ArrayList<Notice>());
	/** Each form posted to the callback script, its fields in order. */
	public final List<Map<String, String>> callbackRequests = Collections
			.synchronizedList(new ArrayList<Map<String, String>>());

	public FestivalBackendStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/scf/", this::feed);
		server.createContext("/reqcallback_scf.php", this::callback);
		server.start();
	}

	public String feedUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/scf/?feed=rss2&";
	}

	public String callbackUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/reqcallback_scf.php";
	}

	public void addNotice(Notice notice) {
		notices.add(notice);
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Every request under /scf/ gets this same RSS whatever its query, with all notices oldest
	 * first and unlimited; the published feed it imitates serves RSS only for feed=rss2 and lists
	 * newest posts first.
	 */
	private void feed(HttpExchange exchange) throws IOException {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
				+ " xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n<channel><title>Notices</title>\n");
		synchronized (notices) {
			for (Notice n : notices) {
				rss.append("<item>").append(tag("title", n.title)).append(tag("link", n.link))
						.append(tag("pubDate", n.date)).append(tag("dc:creator", n.author));
				for (String category : n.categories) rss.append(tag("category", category));
				rss.append("<guid isPermaLink=\"false\">").append(escape(n.guid)).append("</guid>")
						.append(tag("description", n.content)).append(tag("content:encoded", n.content))
						.append("</item>\n");
			}
		}
		rss.append("</channel></rss>\n");
		reply(exchange, "application/rss+xml; charset=UTF-8", rss.toString());
	}

	private void callback(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		callbackRequests.add(form);
		reply(exchange, "text/plain", "1");
	}

	private static String tag(String name, String text) {
		return "<" + name + ">" + escape(text) + "</" + name + ">";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
