// Part of the stand-in for the operator's game server (see StandinServer): the game containers one
// client has joined. Reads the client's table requests (a 2-byte id, then the fields of the
// project's poker.request classes) and hands them to the table's Dealer; a fast-fold pool's
// messages go to its Pool.
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import poker.request.AutoInTurnRequest;
import poker.request.AnteRequest;
import poker.request.BettingRequest;
import poker.request.BlindsRequest;
import poker.request.CancelReservationRequest;
import poker.request.ChangeCardsRequest;
import poker.request.ForcedBringInRequest;
import poker.request.GameStateRequest;
import poker.request.IAmBackRequest;
import poker.request.MuckDecisionRequest;
import poker.request.ReserveAnySeatRequest;
import poker.request.ReserveChipsOptionsRequest;
import poker.request.ReserveChipsRequest;
import poker.request.ReserveSeatRequest;
import poker.request.SitDownRequest;
import poker.request.SitInRequest;
import poker.request.SitOutRequest;
import poker.request.UpdatePrivatePreferencesRequest;
import protocol.BinaryRecord;
import protocol.data.ErrorInfo;
import protocol.data.RequestId;
import request.GetTableForPlayerRequest;

final class TableHost {
	private final Casino casino;
	private final GfpSession session;
	private final DomainService domain;
	/** The client at each joined cash table, by container id. */
	private final Map watchers = new HashMap();
	/** The joined tournament containers. */
	private final Set tournaments = new HashSet();
	/** The client at each joined fast-fold pool, by container id. */
	private final Map pools = new HashMap();

	TableHost(Casino casino, GfpSession session, DomainService domain) {
		this.casino = casino;
		this.session = session;
		this.domain = domain;
	}

	synchronized void joined(int container) {
		Casino.Table table = casino.table(container);
		if (table != null && !watchers.containsKey(Integer.valueOf(container))) {
			Dealer.Watcher watcher = new Dealer.Watcher(domain, session.getPlayer());
			watchers.put(Integer.valueOf(container), watcher);
			casino.dealer(table).join(watcher);
		} else if (casino.tournament(container) != null && tournaments.add(Integer.valueOf(container))) {
			casino.tournament(container).play.watch(new Dealer.Watcher(domain, session.getPlayer()));
		} else if (casino.pool(container) != null && !pools.containsKey(Integer.valueOf(container))) {
			Dealer.Watcher watcher = new Dealer.Watcher(domain, session.getPlayer());
			pools.put(Integer.valueOf(container), watcher);
			casino.pool(container).join(watcher);
		}
	}

	synchronized void left(int container) {
		if (tournaments.remove(Integer.valueOf(container))) {
			casino.tournament(container).play.unwatch(domain);
		}
		Dealer.Watcher watcher = (Dealer.Watcher) watchers.remove(Integer.valueOf(container));
		if (watcher != null) {
			casino.dealer(casino.table(container)).leave(watcher);
		}
		Dealer.Watcher poolWatcher = (Dealer.Watcher) pools.remove(Integer.valueOf(container));
		if (poolWatcher != null) {
			casino.pool(container).leave(poolWatcher);
		}
	}

	void onMessage(int container, byte[] payload) {
		Dealer.Watcher watcher;
		boolean tournament;
		Dealer.Watcher poolWatcher;
		synchronized (this) {
			watcher = (Dealer.Watcher) watchers.get(Integer.valueOf(container));
			tournament = tournaments.contains(Integer.valueOf(container));
			poolWatcher = (Dealer.Watcher) pools.get(Integer.valueOf(container));
		}
		if (tournament) {
			onTournamentMessage(container, payload);
			return;
		}
		if (poolWatcher != null) {
			casino.pool(container).onMessage(poolWatcher, payload);
			return;
		}
		if (watcher == null) {
			StandinServer.log("message to container " + container + ", which the client has not joined");
			return;
		}
		Casino.Table table = casino.table(container);
		if (table.pool != null) {
			payload = table.pool.unwrap(watcher.player, table, payload);
			if (payload == null) {
				return;
			}
		}
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
			int id = in.readUnsignedShort();
			BinaryRecord request = request(id);
			if (request == null) {
				StandinServer.log("table " + container + ": no answer for request " + id);
				return;
			}
			request.read(in);
			casino.dealer(table).request(watcher, request);
			if (table.pool != null) {
				table.pool.requested(watcher.player, table, request);
			}
		} catch (IOException e) {
			StandinServer.log("table " + container + ": unreadable request: " + e);
		}
	}

	/** The tournament requests (request.*): state, rebuy, declined rebuy, add-on, a player's table. */
	private void onTournamentMessage(int container, byte[] payload) {
		int id = payload.length < 2 ? -1 : (payload[0] & 0xff) << 8 | payload[1] & 0xff;
		Casino.Tournament tournament = casino.tournament(container);
		switch (id) {
		case TournamentDesk.STATE_REQUEST:
			TournamentDesk.sendState(casino, tournament, session.getPlayer(), domain);
			break;
		case 2036:
			tournament.play.rebuy(session.getPlayer(), domain);
			break;
		case 2040:
			tournament.play.declineRebuy(session.getPlayer());
			break;
		case 2033:
			tournament.play.addon(session.getPlayer(), domain);
			break;
		case 2026:
			GetTableForPlayerRequest request = new GetTableForPlayerRequest();
			try {
				request.read(new DataInputStream(new ByteArrayInputStream(payload, 2, payload.length - 2)));
			} catch (IOException e) {
				StandinServer.log("tournament " + container + ": unreadable request: " + e);
				break;
			}
			tournament.play.tableOf(request.playerId.intValue(), domain);
			break;
		default:
			StandinServer.log("tournament " + container + ": no answer for request " + id);
		}
	}

	/** Reserves a seat for the player at a table it has joined; false when it cannot. */
	boolean directSeat(Casino.Table table, int seat) {
		Dealer.Watcher watcher;
		synchronized (this) {
			watcher = (Dealer.Watcher) watchers.get(Integer.valueOf(table.id));
		}
		return watcher != null && casino.dealer(table).directSeat(watcher, seat);
	}

	/** The table requests the stand-in answers, by their wire id. */
	private static BinaryRecord request(int id) {
		switch (id) {
		case 1115:
			return new GameStateRequest();
		case 1078:
			return new ReserveSeatRequest();
		case 1124:
			return new ReserveAnySeatRequest();
		case 1125:
			return new ReserveChipsOptionsRequest();
		case 1065:
			return new ReserveChipsRequest();
		case 1089:
			return new CancelReservationRequest();
		case 1084:
			return new SitDownRequest();
		case 1000:
			return new SitInRequest();
		case 1050:
			return new IAmBackRequest();
		case 1002:
			return new SitOutRequest();
		case 1045:
			return new BlindsRequest();
		case 1004:
			return new BettingRequest();
		case 1006:
			return new AutoInTurnRequest();
		case 1060:
			return new UpdatePrivatePreferencesRequest();
		case 1072:
			return new AnteRequest();
		case 1069:
			return new ForcedBringInRequest();
		case 1029:
			return new ChangeCardsRequest();
		case 1057:
			return new MuckDecisionRequest();
		default:
			return null;
		}
	}

	/**
	 * The containers the player is in, by the game code the client registers for each kind: the
	 * cash tables where it has a seat ("P5P"), the scheduled tournaments ("P5T") and sit & gos it is
	 * registered in (their waiting list "SnG5", and their tournament "P5T", of the same id here),
	 * the fast-fold pools where it has sessions ("P5S").
	 */
	List joinedContainers() {
		List joined = new ArrayList();
		Casino.Player player = session.getPlayer();
		for (Iterator it = casino.tablesOf(player).iterator(); it.hasNext();) {
			Casino.Table table = (Casino.Table) it.next();
			joined.add(new ErrorInfo(new RequestId(table.id), "P5P"));
		}
		for (int kind = 0; kind < 2; kind++) {
			for (Iterator it = casino.registrations(player, kind == 1).iterator(); it.hasNext();) {
				Casino.Tournament tournament = (Casino.Tournament) it.next();
				if (kind == 1) {
					joined.add(new ErrorInfo(new RequestId(tournament.id), "SnG5"));
				}
				joined.add(new ErrorInfo(new RequestId(tournament.id), "P5T"));
			}
		}
		for (Iterator it = casino.pools().iterator(); it.hasNext();) {
			Pool pool = (Pool) it.next();
			if (pool.hasSessions(player)) {
				joined.add(new ErrorInfo(new RequestId(pool.id), "P5S"));
			}
		}
		return joined;
	}

	synchronized void closed() {
		for (Iterator it = new ArrayList(watchers.keySet()).iterator(); it.hasNext();) {
			left(((Integer) it.next()).intValue());
		}
		for (Iterator it = new ArrayList(tournaments).iterator(); it.hasNext();) {
			left(((Integer) it.next()).intValue());
		}
		for (Iterator it = new ArrayList(pools.keySet()).iterator(); it.hasNext();) {
			left(((Integer) it.next()).intValue());
		}
	}
}
