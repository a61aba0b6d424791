// Part of the stand-in for the operator's game server (see StandinServer): its web side, the HTTP
// services the client calls directly, on 127.0.0.1 (by default at the game port + 1), answered
// from the same players and tokens as the game server (Casino):
// - /linkserver (LINKSERVER, POST form): function=handshake -> statusCode=0 (nothing for the player
//   to deal with before login); linkId=HEARTBEAT or CONFIGURE_API -> statusCode=1&url=<the service>;
// - /crmserver (CRMSERVER, POST form): imageId=X or linkId=X (promotions of the start pane) ->
//   statusCode=1&url=<its image> or urlexternal=<its page>, served under /crm/;
// - /casino (CASINO_IN_CLIENT) -> the casino tab's page;
// - /tokenservice (TOKENSERVICE, POST form): function=authenticate (user, password) -> token=<a new
//   login token>, 403 for bad credentials; function=reAuthenticate (token, password) -> token=<the
//   same token> for the token holder's password, "token=" for another, 401 for an unknown token;
// - /heartbeat (POST function=heartbeat&token) -> 200, 401 for an unknown token;
// - /api/sessiondata?token= (the CONFIGURE_API server) -> <session><data key="last.login" .../>;
// - /playernotes (PLAYERNOTES, POST function=listAllNotes, getDetails or saveNote, token) -> the token
//   holder's notes on other players, <result code="1" hash=".."><note alias=".." category="..">..</note>;
// - /handhistory?token= (the HAND_HISTORY link) -> a page with the token holder's hands, latest first;
// - /bugreport?function=reportBug&... (link.exceptionReportUrl) -> 200, the report is logged.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

final class WebServices implements HttpHandler {
	private final Casino casino;
	private final HttpServer server;
	private final String base;
	private int heartbeats;
	private int bugReports;

	WebServices(Casino casino, int port) throws IOException {
		this.casino = casino;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
		server.createContext("/", this);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread thread = new Thread(r, "standin-http");
			thread.setDaemon(true);
			return thread;
		}));
		server.start();
		base = "http://127.0.0.1:" + getPort();
	}

	int getPort() {
		return server.getAddress().getPort();
	}

	synchronized int heartbeats() {
		return heartbeats;
	}

	synchronized int bugReports() {
		return bugReports;
	}

	void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getRawQuery();
			Map params = HttpServices.form(query == null ? "" : query);
			params.putAll(HttpServices.form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
			HttpServices.Reply reply = answer(path, params);
			StandinServer.log("HTTP " + exchange.getRequestMethod() + " " + path + describe(params, "function")
					+ describe(params, "linkId") + describe(params, "imageId") + " -> " + reply.status);
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
			exchange.getResponseBody().write(reply.body);
		} catch (RuntimeException e) {
			StandinServer.log("HTTP request not answered: " + e);
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private HttpServices.Reply answer(String path, Map params) throws IOException {
		String function = (String) params.get("function");
		if ("/linkserver".equals(path)) {
			if ("handshake".equals(function)) {
				return text(200, "statusCode=0");
			}
			String link = (String) params.get("linkId");
			if ("HEARTBEAT".equals(link)) {
				return text(200, "statusCode=1&url=" + encode(base + "/heartbeat"));
			}
			if ("CONFIGURE_API".equals(link)) {
				return text(200, "statusCode=1&url=" + encode(base + "/api"));
			}
			return text(200, "statusCode=-1");
		}
		if ("/crmserver".equals(path)) {
			String image = (String) params.get("imageId");
			String page = (String) params.get("linkId");
			if (image != null) {
				return text(200, "statusCode=1&url=" + encode(base + "/crm/images/" + image + ".png"));
			}
			return page == null ? text(200, "statusCode=-1")
					: text(200, "statusCode=1&urlexternal=" + encode(base + "/crm/pages/" + page));
		}
		if (path.startsWith("/crm/images/")) {
			// a light tile with the promotion's name, so the start pane shows which image is where
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			BufferedImage tile = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = tile.createGraphics();
			g.setColor(new Color(0xD6E4F0));
			g.fillRect(0, 0, 200, 100);
			g.setColor(new Color(0x2C3E50));
			g.drawRect(0, 0, 199, 99);
			g.drawString(path.substring("/crm/images/".length()).replace(".png", ""), 12, 54);
			g.dispose();
			ImageIO.write(tile, "png", png);
			return new HttpServices.Reply(200, "image/png", png.toByteArray());
		}
		if (path.startsWith("/crm/pages/")) {
			return new HttpServices.Reply(200, "text/html", "<html><body>" + path.substring("/crm/pages/".length())
					+ "</body></html>");
		}
		if ("/casino".equals(path)) {
			return new HttpServices.Reply(200, "text/html", "<html><body><h2>Stand-in casino</h2><p>Casino games for "
					+ params.get("nickname") + ".</p></body></html>");
		}
		if ("/tokenservice".equals(path)) {
			return tokenService(function, params);
		}
		Casino.Player holder = casino.loginWithToken((String) params.get("token"));
		if ("/heartbeat".equals(path) && "heartbeat".equals(function)) {
			if (holder == null) {
				return text(401, "unknown token");
			}
			synchronized (this) {
				heartbeats++;
			}
			StandinServer.log("heartbeat of " + holder.nick);
			return text(200, "OK");
		}
		if ("/api/sessiondata".equals(path)) {
			if (holder == null) {
				return text(401, "unknown token");
			}
			String lastLogin = holder.previousLogin == 0 ? ""
					: "<data key=\"last.login\" value=\"" + holder.previousLogin / 1000 + "\"/>";
			return new HttpServices.Reply(200, "text/xml", "<session>" + lastLogin + "</session>");
		}
		if ("/playernotes".equals(path)) {
			return holder == null ? new HttpServices.Reply(200, "text/xml", "<result code=\"0\" hash=\"\"/>")
					: playerNotes(holder, function, params);
		}
		if ("/handhistory".equals(path)) {
			if (holder == null) {
				return text(401, "unknown token");
			}
			StringBuilder page = new StringBuilder("<html><body><h3>Hand history of " + holder.nick + "</h3>");
			Object[] hands = holder.hands.toArray();
			for (int i = hands.length - 1; i >= 0; i--) {
				page.append("<p>").append(hands[i]).append("</p>");
			}
			return new HttpServices.Reply(200, "text/html", page.append("</body></html>").toString());
		}
		if ("/bugreport".equals(path) && "reportBug".equals(function)) {
			int count;
			synchronized (this) {
				count = ++bugReports;
			}
			StandinServer.log("bug report " + count + ": " + params.get("message") + " (" + params.get("build") + ", "
					+ params.get("os") + ")" + (params.containsKey("stacktrace") ? "\n" + params.get("stacktrace") : ""));
			return text(200, "OK");
		}
		return text(404, "no service " + path);
	}

	/**
	 * The notes service: the token holder's notes on other players by nick, as category (-1 for
	 * none) and text. saveNote sets the category or the note of one player; listAllNotes and
	 * getDetails (aliases=a,b) answer with the notes.
	 */
	private synchronized HttpServices.Reply playerNotes(Casino.Player holder, String function, Map params) {
		StringBuilder notes = new StringBuilder();
		if ("saveNote".equals(function)) {
			String alias = (String) params.get("alias");
			String[] old = (String[]) holder.notes.get(alias);
			holder.notes.put(alias, new String[] {
					params.containsKey("category") ? (String) params.get("category") : old == null ? "-1" : old[0],
					params.containsKey("note") ? (String) params.get("note") : old == null ? "" : old[1]});
		} else {
			Iterator aliases = "getDetails".equals(function)
					? Arrays.asList(((String) params.get("aliases")).split(",")).iterator() : holder.notes.keySet().iterator();
			while (aliases.hasNext()) {
				String alias = (String) aliases.next();
				String[] note = holder.notes.containsKey(alias) ? (String[]) holder.notes.get(alias) : new String[] {"-1", ""};
				notes.append("<note alias=\"").append(xml(alias)).append("\" category=\"").append(note[0]).append("\">")
						.append(xml(note[1])).append("</note>");
			}
		}
		return new HttpServices.Reply(200, "text/xml", "<result code=\"1\" hash=\"" + holder.notes.size() + "\">" + notes
				+ "</result>");
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private HttpServices.Reply tokenService(String function, Map params) {
		if ("authenticate".equals(function)) {
			Casino.Player player = casino.login((String) params.get("user"), (String) params.get("password"));
			return player == null ? text(403, "invalid credentials") : text(200, "token=" + player.token);
		}
		if ("reAuthenticate".equals(function)) {
			String token = (String) params.get("token");
			Casino.Player player = casino.loginWithToken(token);
			if (player == null) {
				return text(401, "unknown token");
			}
			return text(200, "token=" + (player.password.equals(params.get("password")) ? token : ""));
		}
		return text(400, "no function " + function);
	}

	private static String describe(Map params, String key) {
		return params.containsKey(key) ? " " + key + "=" + params.get(key) : "";
	}

	private static HttpServices.Reply text(int status, String body) {
		return new HttpServices.Reply(status, "text/plain", body);
	}

	private static String encode(String text) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, "UTF-8");
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
