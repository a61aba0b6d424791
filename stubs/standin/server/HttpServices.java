// Part of the stand-in for the operator's game server (see StandinServer): the HTTP services the
// client calls over GFP (HTTP GET/POST frames), answered from the data in Casino:
// - pfs-reg /asynchronous-registration/{register,unregister}-{scheduled,ixdebex}: tournament and
//   sit & go (un)registration, "RESPONSE_CODE=n"; an accepted request is confirmed later on the
//   matching *-registration-notification channel, and its check-response then answers 0;
// - pfs-tournament /scheduled/tournament, pfs-waitinglist /ixdebex/waitinglist: the player's
//   registrations ("count name ..." / "count id ..."); pfs-tickets /scheduled/tickets: its tickets (it holds none);
// - pfs-balance /account/querybalance: the balances as XML;
// - supervisor-*-session-info /supervisor/session-info: "session id,ticket id";
// - geolocation /geolocation/status: the player's location is suitable;
// - cashgamescontroller /seatPlayerRequest: a direct seat at a table the client has joined.
package standin.server;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class HttpServices {
	static final class Reply {
		final int status;
		final String contentType;
		final byte[] body;

		Reply(int status, String contentType, String body) {
			this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
		}

		Reply(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}
	}

	private final Casino casino;
	private final GfpSession session;
	private final Casino.Player player;

	HttpServices(Casino casino, GfpSession session) {
		this.casino = casino;
		this.session = session;
		this.player = session.getPlayer();
	}

	Reply answer(String service, String uri, Map headers, String body) {
		int query = uri.indexOf('?');
		String path = query < 0 ? uri : uri.substring(0, query);
		Map params = new HashMap(headers);
		params.putAll(form(query < 0 ? "" : uri.substring(query + 1)));
		params.putAll(form(body));
		if ("pfs-reg".equals(service) && path.startsWith("/asynchronous-registration/")) {
			return registration(path, params);
		}
		if ("pfs-tournament".equals(service) && "/scheduled/tournament".equals(path)) {
			return text(200, registrations(false));
		}
		if ("pfs-waitinglist".equals(service) && "/ixdebex/waitinglist".equals(path)) {
			return text(200, registrations(true));
		}
		if ("pfs-tickets".equals(service) && "/scheduled/tickets".equals(path)) {
			return text(200, "");
		}
		if ("pfs-balance".equals(service) && "/account/querybalance".equals(path)) {
			return new Reply(200, "text/xml", "<AccountBalance><Balance MonetaryUnit=\"EUR RM\" Amount=\"" + player.balance
					+ "\"/><Balance MonetaryUnit=\"PLAY PM\" Amount=\"" + player.playBalance + "\"/></AccountBalance>");
		}
		if (service.startsWith("supervisor-") && "/supervisor/session-info".equals(path)) {
			Object about = params.containsKey("table-id") ? params.get("table-id") : params.get("tournament_reference");
			return text(200, "session-" + player.id + "-" + about + ",ticket-" + player.id);
		}
		if ("geolocation".equals(service) && "/geolocation/status".equals(path)) {
			return text(200, "SUITABLE");
		}
		if ("cashgamescontroller".equals(service) && "/seatPlayerRequest".equals(path)) {
			return directSeat((String) params.get("tableName"), (String) params.get("seatIndex"));
		}
		return text(404, "no service " + service + " " + path);
	}

	private Reply registration(String path, Map params) {
		String kind = path.substring("/asynchronous-registration/".length());
		boolean sitAndGo = kind.endsWith("-ixdebex");
		boolean register = kind.startsWith("register-");
		String reference = (String) params.get(sitAndGo ? "waiting_list_reference" : "tournament_reference");
		// a sit & go's notification carries the waiting list's wire form ("WL-201"), which its check-response sends back
		if (reference != null && reference.startsWith("WL-")) {
			reference = reference.substring(3);
		}
		String action = (String) params.get("action");
		String key = player.id + path + "/" + reference;
		if ("check-response".equals(action)) {
			Integer code;
			synchronized (casino.confirmed) {
				code = (Integer) casino.confirmed.remove(key);
			}
			return text(200, "RESPONSE_CODE=" + (code == null ? 101 : code.intValue()));
		}
		int code = casino.register(player, reference, sitAndGo, register);
		if (code == 1 || code == 2) {
			synchronized (casino.confirmed) {
				casino.confirmed.put(key, Integer.valueOf(0));
			}
			notifyLater((sitAndGo ? "ixdebex-" : "scheduled-") + (register ? "registration" : "unregistration") + "-notification",
					sitAndGo ? "WL-" + reference : reference, register);
		}
		StandinServer.log(player.nick + " " + kind + " " + reference + ": " + code);
		return text(200, "RESPONSE_CODE=" + code);
	}

	/**
	 * The channel message the registration handlers read: a 2-byte length, then the reference. A
	 * registration is done once it is confirmed: only then do the player's containers change.
	 */
	private void notifyLater(final String channel, final String reference, final boolean joined) {
		Dealer.TIMER.schedule(new Runnable() {
			public void run() {
				byte[] text = reference.getBytes(StandardCharsets.UTF_8);
				byte[] data = new byte[text.length + 2];
				data[0] = (byte) (text.length >> 8);
				data[1] = (byte) text.length;
				System.arraycopy(text, 0, data, 2, text.length);
				try {
					session.sendToService(channel, data);
					if (joined) {
						session.domain().containersChanged();
					}
				} catch (IOException e) {
					StandinServer.log("notification not sent: " + e);
				}
			}
		}, 300, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	private String registrations(boolean sitAndGo) {
		List tournaments = casino.registrations(player, sitAndGo);
		StringBuilder text = new StringBuilder().append(tournaments.size());
		for (Iterator it = tournaments.iterator(); it.hasNext();) {
			// a scheduled tournament by the name the client registered it with, a sit & go by its waiting list id
			Casino.Tournament tournament = (Casino.Tournament) it.next();
			text.append(' ').append(sitAndGo ? String.valueOf(tournament.id) : tournament.name);
		}
		return text.toString();
	}

	private Reply directSeat(String tableName, String seatIndex) {
		Casino.Table table = tableName == null ? null : casino.tableNamed(tableName);
		if (table == null) {
			return text(404, "no table " + tableName);
		}
		int seat;
		try {
			seat = Integer.parseInt(seatIndex);
		} catch (NumberFormatException e) {
			return text(400, "bad seat index " + seatIndex);
		}
		return session.domain().tables().directSeat(table, seat) ? text(200, "OK")
				: text(409, "seat " + seat + " of " + tableName + " is not available to this client");
	}

	private static Reply text(int status, String body) {
		return new Reply(status, "text/plain", body);
	}

	static Map form(String text) {
		Map values = new HashMap();
		if (text == null || text.length() == 0) {
			return values;
		}
		String[] pairs = text.split("&");
		for (int i = 0; i < pairs.length; i++) {
			int eq = pairs[i].indexOf('=');
			if (eq > 0) {
				values.put(decode(pairs[i].substring(0, eq)), decode(pairs[i].substring(eq + 1)));
			}
		}
		return values;
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException cannotHappen) {
			throw new IllegalStateException(cannotHappen);
		}
	}
}
