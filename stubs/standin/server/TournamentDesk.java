// Part of the stand-in for the operator's game server (see StandinServer): a tournament's game
// container. It answers the client's state request (the snapshot the client's PartitionProxy
// waits for) with the tournament's settings (levels, breaks, rebuys and add-on), its state, its
// entrants, tables, standings and results, in the project's tournament messages (net.soltetix,
// values of model2); TournamentPlay runs the tournament and keeps that state.
package standin.server;

import java.util.ArrayList;
import model2.AddonSettings;
import model2.BettingType;
import model2.BreakRule;
import model2.BreakRuleType;
import model2.ChipStackTopUpConfiguration;
import model2.GameType;
import model2.Level;
import model2.LevelStructure;
import model2.LevelUpRule;
import model2.LevelUpType;
import model2.MonetaryType;
import model2.PaymentMethod;
import model2.RebuySettings;
import model2.StartupType;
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

	/**
	 * The state snapshot: settings, state, entrants, tables, standings and results, then complete
	 * (and the start, to a client that joined the running tournament).
	 */
	static void sendState(Casino casino, Casino.Tournament tournament, Casino.Player player, DomainService domain) {
		TournamentPlay play = tournament.play;
		StaticStateIndication settings = new StaticStateIndication();
		settings.staticState = staticState(tournament);
		play.send(domain, settings);
		StateIndication state = new StateIndication();
		state.tourState = play.state(player);
		play.send(domain, state);
		EntrantsStateIndication entrantList = new EntrantsStateIndication();
		entrantList.entrants = play.entrantTuples();
		play.send(domain, entrantList);
		TablesStateIndication tables = new TablesStateIndication();
		tables.tables = play.tableInfos();
		play.send(domain, tables);
		CurrentStandingsStateIndication standings = new CurrentStandingsStateIndication();
		standings.currentStandings = play.standings();
		play.send(domain, standings);
		FinishedPlayersStateIndication finished = new FinishedPlayersStateIndication();
		finished.finishedPlayers = play.finishedTuples();
		play.send(domain, finished);
		play.send(domain, new StateCompleteIndication());
		play.startedFor(domain);
	}

	private static TournamentStaticState staticState(Casino.Tournament tournament) {
		TournamentStaticState settings = new TournamentStaticState();
		settings.tournamentReference = new TournamentReference();
		// the reference the client registers with: a scheduled tournament's name, a sit & go's id
		settings.tournamentReference.reference = tournament.sitAndGo ? String.valueOf(tournament.id) : tournament.name;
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
		settings.playersPerTable = Integer.valueOf(Math.min(tournament.maxSeats, 6));
		settings.levelStructure = new LevelStructure();
		settings.levelStructure.levels = new ArrayList();
		for (int i = 0; i < TournamentPlay.BIG_BLINDS.length; i++) {
			Level level = new Level();
			level.ante = Long.valueOf(0);
			level.smallBet = Long.valueOf(TournamentPlay.BIG_BLINDS[i]);
			settings.levelStructure.levels.add(level);
		}
		long levelLength = tournament.levelSeconds * 1000L;
		settings.levelStructure.levelUpRule = new LevelUpRule();
		settings.levelStructure.levelUpRule.type = new LevelUpType(1);
		settings.levelStructure.levelUpRule.length = Long.valueOf(levelLength);
		settings.levelStructure.levelUpRule.hands = Integer.valueOf(0);
		// a break of breakSeconds after every levelsBetweenBreaks levels
		settings.breakRule = new BreakRule();
		settings.breakRule.type = new BreakRuleType(0);
		settings.breakRule.playLength = Long.valueOf(levelLength * tournament.levelsBetweenBreaks);
		settings.breakRule.interval = Long.valueOf(tournament.breakSeconds * 1000L);
		settings.breakRule.startTime = Long.valueOf(0);
		if (tournament.rebuys) {
			// rebuys (and their fee) until the first break, the add-on in it, each for a starting stack
			settings.rebuySettings = new RebuySettings();
			settings.rebuySettings.chipStackTopUpConfigurations = new ArrayList();
			settings.rebuySettings.chipStackTopUpConfigurations.add(topUp(tournament));
			settings.rebuySettings.chipStackLimitForSpontaneousRebuy = Long.valueOf(tournament.startingStack);
			settings.rebuySettings.noStackLimitForSpontaneousRebuy = Boolean.FALSE;
			settings.rebuySettings.maxNumberOfRebuys = Integer.valueOf(TournamentPlay.MAX_REBUYS);
			settings.rebuySettings.rebuyTimePeriod = Long.valueOf(levelLength * tournament.levelsBetweenBreaks);
			settings.addonSettings = new AddonSettings();
			settings.addonSettings.chipStackTopUpConfiguration = topUp(tournament);
			settings.addonSettings.addonTimePeriod = Long.valueOf(tournament.breakSeconds * 1000L);
			settings.addonSettings.addonStartTime = Long.valueOf(levelLength * tournament.levelsBetweenBreaks);
		}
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

	private static ChipStackTopUpConfiguration topUp(Casino.Tournament tournament) {
		ChipStackTopUpConfiguration topUp = new ChipStackTopUpConfiguration();
		topUp.fee = Long.valueOf(tournament.fee);
		topUp.amountAddedToPrizePool = Long.valueOf(tournament.buyIn);
		topUp.amountAddedToChipStack = Long.valueOf(tournament.startingStack);
		return topUp;
	}
}
