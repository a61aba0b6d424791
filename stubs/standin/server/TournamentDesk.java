// Part of the stand-in for the operator's game server (see StandinServer): a tournament's game
// container. The stand-in runs no tournament; it answers the client's state request (the
// snapshot the client's PartitionProxy waits for) with the tournament's settings, its state and
// its entrants, in the project's tournament messages (net.soltetix, values of model2).
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import messaging.ContextMessage;
import model2.BettingType;
import model2.GameType;
import model2.Level;
import model2.LevelStructure;
import model2.LevelUpRule;
import model2.LevelUpType;
import model2.MonetaryType;
import model2.PartitionStateKey;
import model2.PaymentMethod;
import model2.PlayerEntrantTuple;
import model2.PlayerTourState;
import model2.StartupType;
import model2.TourDynamicState;
import model2.TourState;
import model2.TourStateKey;
import model2.TournamentReference;
import model2.TournamentStaticState;
import net.soltetix.CurrentStandingsStateIndication;
import net.soltetix.EntrantsStateIndication;
import net.soltetix.FinishedPlayersStateIndication;
import net.soltetix.StateCompleteIndication;
import net.soltetix.StateIndication;
import net.soltetix.StaticStateIndication;
import net.soltetix.TablesStateIndication;

final class TournamentDesk {
	/** The tournament state request's wire id (request.StateRequest). */
	static final int STATE_REQUEST = 2025;

	private TournamentDesk() {
	}

	/** The state snapshot: settings, state, entrants, (no) tables and standings, then complete. */
	static void sendState(Casino casino, Casino.Tournament tournament, Casino.Player player, DomainService domain) {
		List entrants = new ArrayList();
		boolean registered;
		synchronized (casino) {
			registered = tournament.registered.contains(Integer.valueOf(player.id));
			for (Iterator it = tournament.registered.iterator(); it.hasNext();) {
				Casino.Player entrant = casino.player(((Integer) it.next()).intValue());
				PlayerEntrantTuple tuple = new PlayerEntrantTuple();
				tuple.playerId = Integer.valueOf(entrant.id);
				tuple.nickname = entrant.nick;
				entrants.add(tuple);
			}
		}
		StaticStateIndication settings = new StaticStateIndication();
		settings.staticState = staticState(tournament);
		send(domain, tournament, settings);

		PlayerTourState own = new PlayerTourState();
		own.rank = Integer.valueOf(0);
		own.stack = Long.valueOf(0);
		own.playerId = Integer.valueOf(player.id);
		own.registered = Boolean.valueOf(registered);
		own.finished = Boolean.FALSE;
		TourDynamicState dynamic = new TourDynamicState();
		dynamic.tourStateKey = new TourStateKey(tournament.status);
		dynamic.partitionStateKey = new PartitionStateKey(0);
		dynamic.millisSinceStart = Long.valueOf(0);
		dynamic.finishedTime = Long.valueOf(0);
		dynamic.entrants = Integer.valueOf(entrants.size());
		dynamic.tables = Integer.valueOf(0);
		dynamic.prizePool = Long.valueOf(tournament.buyIn * entrants.size());
		dynamic.topPositionsPaid = Integer.valueOf(tournament.sitAndGo ? 2 : 3);
		dynamic.finishedPlayers = Integer.valueOf(0);
		dynamic.currentLevel = Integer.valueOf(0);
		dynamic.playTimeLeftToBreak = Long.valueOf(0);
		dynamic.breakTimeLeft = Long.valueOf(0);
		dynamic.levelTimeLeft = Long.valueOf(0);
		dynamic.averageStack = Long.valueOf(tournament.startingStack);
		dynamic.actualStartTime = Long.valueOf(tournament.startTime);
		dynamic.playTimeLeftToAddon = Long.valueOf(0);
		dynamic.addonTimeLeft = Long.valueOf(0);
		dynamic.rebuyTimeLeft = Long.valueOf(0);
		dynamic.performedRebuys = Integer.valueOf(0);
		dynamic.performedAddons = Integer.valueOf(0);
		dynamic.isBreakComingUp = Boolean.FALSE;
		dynamic.isAddonComingUp = Boolean.FALSE;
		dynamic.isPlayingHandByHand = Boolean.FALSE;
		dynamic.isRegistrationOpen = Boolean.valueOf(tournament.status == 1);
		StateIndication state = new StateIndication();
		state.tourState = new TourState();
		state.tourState.myState = own;
		state.tourState.dynamicState = dynamic;
		send(domain, tournament, state);

		EntrantsStateIndication entrantList = new EntrantsStateIndication();
		entrantList.entrants = entrants;
		send(domain, tournament, entrantList);
		TablesStateIndication tables = new TablesStateIndication();
		tables.tables = new ArrayList();
		send(domain, tournament, tables);
		CurrentStandingsStateIndication standings = new CurrentStandingsStateIndication();
		standings.currentStandings = new ArrayList();
		send(domain, tournament, standings);
		FinishedPlayersStateIndication finished = new FinishedPlayersStateIndication();
		finished.finishedPlayers = new ArrayList();
		send(domain, tournament, finished);
		send(domain, tournament, new StateCompleteIndication());
	}

	private static TournamentStaticState staticState(Casino.Tournament tournament) {
		TournamentStaticState settings = new TournamentStaticState();
		settings.tournamentReference = new TournamentReference();
		settings.tournamentReference.reference = String.valueOf(tournament.id);
		settings.name = tournament.name;
		settings.about = "";
		settings.operatorGroup = new ArrayList();
		settings.scheduledStartTime = Long.valueOf(tournament.startTime);
		settings.registrationCloseTime = Long.valueOf(tournament.startTime);
		settings.openForRegistrationTime = Long.valueOf(0);
		settings.gameType = new GameType(0);
		settings.bettingType = new BettingType(1);
		settings.buyIn = Long.valueOf(tournament.buyIn);
		settings.fee = Long.valueOf(tournament.fee);
		settings.currencyCode = "EUR";
		settings.maxEntrants = Integer.valueOf(tournament.maxSeats);
		settings.startingStack = Long.valueOf(tournament.startingStack);
		settings.playersPerTable = Integer.valueOf(Math.min(tournament.maxSeats, 9));
		settings.levelStructure = new LevelStructure();
		settings.levelStructure.levels = new ArrayList();
		long[] smallBets = {20, 40, 60, 100, 200};
		for (int i = 0; i < smallBets.length; i++) {
			Level level = new Level();
			level.ante = Long.valueOf(0);
			level.smallBet = Long.valueOf(smallBets[i]);
			settings.levelStructure.levels.add(level);
		}
		settings.levelStructure.levelUpRule = new LevelUpRule();
		settings.levelStructure.levelUpRule.type = new LevelUpType(1);
		settings.levelStructure.levelUpRule.length = Long.valueOf(600000);
		settings.levelStructure.levelUpRule.hands = Integer.valueOf(0);
		settings.paymentType = new PaymentMethod(0);
		settings.startupType = new StartupType(tournament.sitAndGo ? 1 : 0);
		settings.sngWaitingListId = Integer.valueOf(tournament.sitAndGo ? tournament.id : 0);
		settings.monetaryType = new MonetaryType(0);
		settings.addedCash = Long.valueOf(0);
		settings.guaranteedCash = Long.valueOf(0);
		settings.payoutImmediately = Boolean.FALSE;
		settings.countryCodes = new ArrayList();
		settings.passwordProtected = Boolean.FALSE;
		settings.genericFlag0 = Boolean.FALSE;
		settings.genericFlag1 = Boolean.FALSE;
		settings.genericFlag2 = Boolean.FALSE;
		settings.genericFlag3 = Boolean.FALSE;
		settings.genericFlag4 = Boolean.FALSE;
		settings.genericFlag5 = Boolean.FALSE;
		settings.genericFlag6 = Boolean.FALSE;
		settings.genericFlag7 = Boolean.FALSE;
		settings.genericFlag8 = Boolean.FALSE;
		settings.genericFlag9 = Boolean.FALSE;
		return settings;
	}

	private static void send(DomainService domain, Casino.Tournament tournament, ContextMessage message) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			message.write(new DataOutputStream(bytes));
		} catch (IOException cannotHappen) {
			throw new IllegalStateException(cannotHappen);
		}
		domain.sendToContainer(tournament.id, bytes.toByteArray());
	}
}
