/*
 * Builds one fixed map of lobby quick-select filters in the constructor. It covers seat counts,
 * game and betting-limit pairs, and blind stakes for real-money and PM rows, each stored under the
 * key its getTableType returns. Every group filter is built from individual filters fetched back
 * out of that map, so each individual row must be stored before the group line that gathers it.
 * Callers read the map through getPreset or through the seat, stake and game getters, which ask a
 * stored group to narrow itself to a selection. updateStakes repeats the stake lookup for each
 * BlindFactorsQuery and rewrites the blind text of every numeric stake preset it gets back.
 */
package app.lobby.filter;

import app.game.rules.BlindFactorsQuery;
import app.game.rules.GameOption;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import credits.CreditsFormatter;
import credits.CreditsType;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds every quick-select filter once and keys it by its GameFilterType. Group presets such as
 * QS_ALL_SEATS hold the individual presets, and the get methods narrow a group to the options or
 * game keys of the caller's selection.
 */
public class QuickSelectPresets {

	/**
	 * Raw map from the key each preset reports through getTableType to that SngTableFilter. It is
	 * filled only inside the constructor, and every read casts the returned Object back to
	 * SngTableFilter. A second put under a key already present replaces the earlier preset, and a
	 * key never stored reads back as null.
	 */
	private final Map presets;

	/**
	 * The formatter is used only to resolve the full betting-type and game-type labels for the
	 * game rows, and is handed to each stake row. All stores happen here in source order, and that
	 * order is what lets each group line below find its members already in the map.
	 */
	public QuickSelectPresets(final MessageFormatter messageFormatter) {
		// The real-money currency sign goes into every stake row built below, the PM rows
		// included, so all stake descriptions made here share the same sign.
		String realMoneysign = CreditsFormatter.currencySignFor(CreditsType.REAL_MONEY_TYPE);

		// The map has to exist before the first matchingPresets call, because that helper writes
		// straight into this field.
		presets = new HashMap();

		// Each seat row pairs one seat-count option with a null second option and the plain count
		// as text. QS_ALL_SEATS below gathers all nine rows, from 2 through 10 seats, and
		// getSeatPresets narrows that group.
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_2, GameOption.HEADS_UP, null, "2"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_3, GameOption.THREE_SEATS, null, "3"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_4, GameOption.FOUR_SEATS, null, "4"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_5, GameOption.FIVE_SEATS, null, "5"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_6, GameOption.SIX_SEATS, null, "6"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_7, GameOption.SEVEN_SEATS, null, "7"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_8, GameOption.EIGHT_SEATS, null, "8"));
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_9, GameOption.NINE_SEATS, null, "9"));
		// The ten-seat row is the last individual seat row and must stay above the group line,
		// like the other eight.
		matchingPresets(new SngTableFilter(GameFilterType.QS_SEATS_10, GameOption.TEN_SEATS, null, "10"));

		// Each presets.get in this call must find a row already stored above. If a seat row were
		// moved below this line, its get would return null, and the group would receive null in
		// that slot.
		matchingPresets(new SngTableFilter(GameFilterType.QS_ALL_SEATS,
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_3), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_4), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_5),
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_6), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_7), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_8),
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_9), 
				(SngTableFilter) presets.get(GameFilterType.QS_SEATS_10)));

		// -------------------------------------------------------------
		// GAMES AND BETTING LIMITS
		matchingPresets(new SngTableFilter(GameFilterType.TEXAS_NO_LIMIT, GameOption.NO_LIMIT, 
				GameOption.TEXAS_HOLDEM,
				messageFormatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT_FULL),
				messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
		// The three Texas rows differ only in the betting-limit option and full label they carry.
		// All three share the Texas Hold'em option and label, and each serves as a selector that
		// getStakePresets compares against.
		matchingPresets(new SngTableFilter(GameFilterType.TEXAS_POT_LIMIT, GameOption.POT_LIMIT, 
				GameOption.TEXAS_HOLDEM,
				messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
				messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
		// The Texas fixed-limit row uses GameOption.LIMIT. It selects QS_ALL_FIXED_LIMIT_STAKES or
		// QS_PM_ALL_FIXED_LIMIT_STAKES in getStakePresets.
		matchingPresets(new SngTableFilter(GameFilterType.TEXAS_FIXED_LIMIT, GameOption.LIMIT, 
				GameOption.TEXAS_HOLDEM,
				messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
				messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
		// The Omaha pot-limit row pairs the same pot-limit option and label as the Texas row with
		// the Omaha option. getStakePresets tells the two apart by equals on the stored objects,
		// and sends this one to the Omaha stake groups.
		matchingPresets(new SngTableFilter(GameFilterType.OMAHA_POT_LIMIT, GameOption.POT_LIMIT, 
				GameOption.OMAHA_HI,
				messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
				messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL)));
		// OMAHA_FIXED_LIMIT is stored here and returned by gameFilterFor. It is not among the
		// members of QS_GAMES_AND_LIMITS, and no branch in getStakePresets tests it, so a query
		// that maps to it gets an empty stake list.
		matchingPresets(new SngTableFilter(GameFilterType.OMAHA_FIXED_LIMIT, GameOption.LIMIT, 
				GameOption.OMAHA_HI,
				messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
				messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL)));

		// No-limit rows carry two amounts, and the second equals the row's number divided by 100.
		// For example, this row gives 0.01 and 0.02, and the 25 row gives 0.12 and 0.25.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.01", "0.02", "2", realMoneysign, messageFormatter));
		// QS_NO_LIMIT_STAKES_4 exists only in the real-money no-limit set. The pot-limit,
		// fixed-limit and PM sets have no 4 row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_4, GameOption.SMALL_BET_4, "0.02", "0.04", "4", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.02", "0.05", "5", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.05", "0.10", "10", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.07", "0.15", "15", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.10", "0.20", "20", realMoneysign, messageFormatter));
		// The 0.12 here is 0.125 cut to two decimals. That is the same text updateStakes prints
		// with FLOOR rounding for a base of 0.25 and a small-blind factor of 50.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.12", "0.25", "25", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.15", "0.30", "30", realMoneysign, messageFormatter));				
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.25", "0.50", "50", realMoneysign, messageFormatter));
		// From the 100 row upward the second amount is a whole number, written without decimals.
		// updateStakes would instead print it with two decimals, for example 1.00.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "0.50", "1", "100", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "1", "2", "200", realMoneysign, messageFormatter));
		// The 300 row pairs 1.50 with 3, so the first amount is half the second in this row too.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "1.50", "3", "300", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "2", "4", "400", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "5", "10", "1000", realMoneysign, messageFormatter));
		// The 2000 row is the last no-limit row and must be stored before the group line that
		// follows.
		matchingPresets(new SngTableFilter(GameFilterType.QS_NO_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "10", "20", "2000", realMoneysign, messageFormatter));		

		// The no-limit group lists its fifteen rows from 2 through 2000 in ascending order.
		// getStakePresets picks it when realMoney is true and the filter equals the stored
		// TEXAS_NO_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_ALL_NO_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_4), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_NO_LIMIT_STAKES_2000)));

		// Pot-limit rows repeat one amount in both positions, equal to the row's number divided by
		// 100. For example, this row gives 0.02 and 0.02, and the 25 row gives 0.25 and 0.25.
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.02", "0.02", "2", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.05", "5", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.10", "10", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.15", "15", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.20", "20", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.25", "25", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.30", "30", realMoneysign, messageFormatter));					
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "0.50", "50", realMoneysign, messageFormatter));
		// From 100 upward the repeated amount is a whole number, such as 1 and 1 here.
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "1", "100", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "2", "200", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "3", "300", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "4", "400", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "10", "1000", realMoneysign, messageFormatter));
		// The 2000 row gives 20 and 20 and closes the fourteen Texas pot-limit rows.
		matchingPresets(new SngTableFilter(GameFilterType.QS_POT_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "20", "2000", realMoneysign, messageFormatter));		

		// The Texas pot-limit group gathers fourteen rows, 2 through 2000, without a 4 row.
		// getStakePresets picks it when realMoney is true and the filter equals the stored
		// TEXAS_POT_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_ALL_POT_LIMIT_STAKES,
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_POT_LIMIT_STAKES_2000)));
		

		// These Omaha rows carry the same amounts as the Texas pot-limit rows. They are separate
		// objects under their own types, so a later updateDescription call on one set does not touch the
		// other.
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.02", "0.02", "2", realMoneysign, messageFormatter));
		// Each Omaha row is keyed by its own QS_OMAHA type, so storing it cannot overwrite the
		// Texas pot-limit row that carries the same amounts.
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.05", "5", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.10", "10", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.15", "15", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.20", "20", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.25", "25", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.30", "30", realMoneysign, messageFormatter));					
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "0.50", "50", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "1", "100", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "2", "200", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "3", "300", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "4", "400", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "10", "1000", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "20", "2000", realMoneysign, messageFormatter));		
		
		// The Omaha pot-limit group gathers only the QS_OMAHA rows. A stake lookup for
		// OMAHA_POT_LIMIT therefore narrows these objects, and any blind rewrite lands on them and
		// not on the Texas pot-limit rows.
		matchingPresets(new SngTableFilter(GameFilterType.QS_ALL_OMAHA_POT_LIMIT_STAKES,
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_30),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_OMAHA_POT_LIMIT_STAKES_2000)));		
		
		// Fixed-limit rows hold two amounts, and from the 5 row on the second is twice the first,
		// which itself is the row's number divided by 100. For example, 25 gives 0.25 and 0.50,
		// while this 2 row holds 0.01 and 0.02.
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.01", "0.02", "2", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.10", "5", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.20", "10", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.30", "15", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.40", "20", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.50", "25", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.60", "30", realMoneysign, messageFormatter));				
		// At 50 the second amount reaches a whole number, so this row holds 0.50 and 1.
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "1", "50", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "2", "100", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "4", "200", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "6", "300", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "8", "400", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "20", "1000", realMoneysign, messageFormatter));
		// The 2000 row gives 20 and 40 and is the last fixed-limit row stored before its group.
		matchingPresets(new SngTableFilter(GameFilterType.QS_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "40", "2000", realMoneysign, messageFormatter));		
		
		// The fixed-limit group holds fourteen rows in ascending order. getStakePresets picks it
		// when realMoney is true and the filter equals the stored TEXAS_FIXED_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_ALL_FIXED_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_LIMIT_STAKES_2000)));

		// -------------------------------------------------------------
		// PM STAKES
		// -------------------------------------------------------------
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_2, GameOption.SMALL_BET_2, "0.01", "0.02", "PM", realMoneysign, messageFormatter));
		// Each PM no-limit row copies the amounts of the real-money no-limit row with the same
		// number. It passes the text PM where the real-money row passes that number, and it still
		// uses the real-money currency sign.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_5, GameOption.SMALL_BET_5, "0.02", "0.05", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_10, GameOption.SMALL_BET_10, "0.05", "0.10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_15, GameOption.SMALL_BET_15, "0.07", "0.15", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_20, GameOption.SMALL_BET_20, "0.10", "0.20", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_25, GameOption.SMALL_BET_25, "0.12", "0.25", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_30, GameOption.SMALL_BET_30, "0.15", "0.30", "PM", realMoneysign, messageFormatter));				
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_50, GameOption.SMALL_BET_50, "0.25", "0.50", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_100, GameOption.SMALL_BET_100, "0.50", "1", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_200, GameOption.SMALL_BET_200, "1", "2", "PM", realMoneysign, messageFormatter));
		// Like the real-money 300 row, this row pairs 1.50 with 3.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_300, GameOption.SMALL_BET_300, "1.50", "3", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_400, GameOption.SMALL_BET_400, "2", "4", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_1000, GameOption.SMALL_BET_1000, "5", "10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_STAKES_2000, GameOption.SMALL_BET_2000, "10", "20", "PM", realMoneysign, messageFormatter));		

		// The PM no-limit group holds fourteen rows with no 4 row. getStakePresets reaches it only
		// when realMoney is false and the filter equals the stored TEXAS_NO_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_ALL_NO_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_STAKES_2000)));
		
		// PM pot-limit rows repeat one amount in both positions, as the real-money pot-limit rows
		// do, and pass PM as their text.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.02", "0.02", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.05", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.15", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.20", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.25", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.30", "PM", realMoneysign, messageFormatter));					
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "0.50", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "1", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "2", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "3", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "4", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_POT_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "20", "PM", realMoneysign, messageFormatter));	
		
		// getStakePresets returns this group, narrowed to the caller's selection, for a false
		// realMoney flag and the stored TEXAS_POT_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_ALL_POT_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_POT_LIMIT_STAKES_2000)));		
	
		// The PM Omaha rows have their own types and objects, apart from the PM Texas pot-limit
		// rows, even though every amount matches.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.02", "0.02", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.05", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.15", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.20", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.25", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.30", "PM", realMoneysign, messageFormatter));					
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "0.50", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "1", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "2", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "3", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "4", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "20", "PM", realMoneysign, messageFormatter));

		// getStakePresets returns this group for a false realMoney flag and the stored
		// OMAHA_POT_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_ALL_OMAHA_POT_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_OMAHA_POT_LIMIT_STAKES_2000)));

		// PM fixed-limit rows copy the real-money fixed-limit amounts, including the 0.01 and 0.02
		// pair on this 2 row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_2, GameOption.SMALL_BET_2, "0.01", "0.02", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_5, GameOption.SMALL_BET_5, "0.05", "0.10", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_10, GameOption.SMALL_BET_10, "0.10", "0.20", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_15, GameOption.SMALL_BET_15, "0.15", "0.30", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_20, GameOption.SMALL_BET_20, "0.20", "0.40", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_25, GameOption.SMALL_BET_25, "0.25", "0.50", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_30, GameOption.SMALL_BET_30, "0.30", "0.60", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_50, GameOption.SMALL_BET_50, "0.50", "1", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_100, GameOption.SMALL_BET_100, "1", "2", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_200, GameOption.SMALL_BET_200, "2", "4", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_300, GameOption.SMALL_BET_300, "3", "6", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_400, GameOption.SMALL_BET_400, "4", "8", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_1000, GameOption.SMALL_BET_1000, "10", "20", "PM", realMoneysign, messageFormatter));
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_LIMIT_STAKES_2000, GameOption.SMALL_BET_2000, "20", "40", "PM", realMoneysign, messageFormatter));

		// The PM fixed-limit group holds fourteen rows. getStakePresets reaches it for a false
		// realMoney flag and the stored TEXAS_FIXED_LIMIT row.
		matchingPresets(new SngTableFilter(GameFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES, 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_2), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_5), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_10), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_15), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_20),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_25),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_30), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_50), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_100), 
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_200),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_300),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_400),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_1000),
				(SngTableFilter) presets.get(GameFilterType.QS_PM_LIMIT_STAKES_2000)));

		// The games group is built last, from four game rows in this order: Texas no-limit, Texas
		// fixed-limit, Texas pot-limit, then Omaha pot-limit. getGamePresets narrows it by type
		// pair.
		matchingPresets(new SngTableFilter(GameFilterType.QS_GAMES_AND_LIMITS, 
				(SngTableFilter) presets.get(GameFilterType.TEXAS_NO_LIMIT), 
				(SngTableFilter) presets.get(GameFilterType.TEXAS_FIXED_LIMIT), 
				(SngTableFilter) presets.get(GameFilterType.TEXAS_POT_LIMIT), 
				(SngTableFilter) presets.get(GameFilterType.OMAHA_POT_LIMIT)));
	}

	/**
	 * Stores a preset under its own table type, so the key always comes from the preset rather
	 * than from the caller.
	 */
	private void matchingPresets(SngTableFilter preset) {
		// put replaces any earlier preset that reported the same type. Only the last one stored is
		// then reachable through getPreset.
		presets.put(preset.getTableType(), preset);
	}

	/**
	 * Public read access to the map. Callers that need the exact stored game rows for
	 * getStakePresets obtain them here.
	 */
	public SngTableFilter getPreset(GameFilterType type) {
		// The cast is needed because the map is raw. A type that was never stored returns null.
		return (SngTableFilter) presets.get(type);
	}

	/**
	 * Narrows the stored seat group to the caller's selection. What counts as a match is decided
	 * entirely by filterByGameType.
	 */
	public List getSeatPresets(Collection selection) {
		return getPreset(GameFilterType.QS_ALL_SEATS).filterByGameType(selection);
	}

	/**
	 * Picks a stake group from the realMoney flag and the caller's game filter, testing equals
	 * against the stored game rows one by one, then narrows that group to the selection. For
	 * example, realMoney true with the stored TEXAS_POT_LIMIT row narrows QS_ALL_POT_LIMIT_STAKES,
	 * and false with the same row narrows QS_PM_ALL_POT_LIMIT_STAKES. gameFilter must not be null,
	 * because equals is called on it.
	 */
	public List getStakePresets(Collection selection, SngTableFilter gameFilter, boolean realMoney) {
		if (realMoney) {
			// equals runs on the caller's filter. The instance returned by getPreset therefore
			// matches itself under the equals contract, while a different object matches only if
			// SngTableFilter.equals says so.
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_NO_LIMIT))) {
				return getPreset(GameFilterType.QS_ALL_NO_LIMIT_STAKES).filterByGameType(selection);
			}
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_POT_LIMIT))) {
				return getPreset(GameFilterType.QS_ALL_POT_LIMIT_STAKES).filterByGameType(selection);
			}
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_FIXED_LIMIT))) {
				return getPreset(GameFilterType.QS_ALL_FIXED_LIMIT_STAKES).filterByGameType(selection);
			}
			if (gameFilter.equals(getPreset(GameFilterType.OMAHA_POT_LIMIT))) {
				return getPreset(GameFilterType.QS_ALL_OMAHA_POT_LIMIT_STAKES).filterByGameType(selection);
			}
		} else {
			// The PM branch tests fixed-limit first and the real-money branch tests no-limit
			// first. The order changes the result only if one filter equals more than one stored
			// game row.
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_FIXED_LIMIT))) {
				return getPreset(GameFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES).filterByGameType(selection);
			}
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_POT_LIMIT))) {
				return getPreset(GameFilterType.QS_PM_ALL_POT_LIMIT_STAKES).filterByGameType(selection);
			}
			if (gameFilter.equals(getPreset(GameFilterType.TEXAS_NO_LIMIT))) {
				return getPreset(GameFilterType.QS_PM_ALL_NO_LIMIT_STAKES).filterByGameType(selection);
			}
			// This Omaha test is the last one in the PM branch. A filter that fails it, like one
			// that fails every real-money test, drops through to the empty list below.
			if (gameFilter.equals(getPreset(GameFilterType.OMAHA_POT_LIMIT))) {
				return getPreset(GameFilterType.QS_PM_ALL_OMAHA_POT_LIMIT_STAKES).filterByGameType(selection);
			}
		}
		// Reached for OMAHA_FIXED_LIMIT and for any filter equal to none of the four game rows.
		// Each call returns a new empty list, so updateStakes has nothing to rewrite for such a
		// query.
		return new ArrayList();
	}

	/**
	 * Narrows the stored games group with filterByTypePair over the caller's list. The result
	 * depends on that method, and OMAHA_FIXED_LIMIT is never among the candidates.
	 */
	public List getGamePresets(List selection) {
		return getPreset(GameFilterType.QS_GAMES_AND_LIMITS).filterByTypePair(selection);
	}

	/**
	 * Recalculates the blinds of every stake preset with a numeric value
	 * from the blind factors of the given queries.
	 */
	public void updateStakes(Collection queries) {
		// The pattern always prints at least one integer digit and exactly two decimals. So 0.125
		// prints as 0.12, 1 prints as 1.00, and 0.5 prints as 0.50.
		DecimalFormat format = new DecimalFormat("######0.00");
		// FLOOR replaces DecimalFormat's default HALF_EVEN, so extra digits are dropped rather
		// than rounded. For example, 0.129 prints as 0.12 here, not 0.13.
		format.setRoundingMode(RoundingMode.FLOOR);
		// The unchecked cast means an element that is not a BlindFactorsQuery throws
		// ClassCastException when the loop reaches it. Queries handled before that element keep
		// their updates.
		for (BlindFactorsQuery query : (Collection<BlindFactorsQuery>) queries) {
			// Each query gets the same list a caller would get from getStakePresets for the
			// query's categories, derived game filter and money flag. A query with no game row, or
			// one that matches no branch, yields an empty list and changes nothing.
			for (SngTableFilter preset : (Collection<SngTableFilter>) stakePresetsFor(query)) {
				// Presets whose value is not all digits are skipped and keep the amounts they were
				// built with.
				if (hasNumericValue(preset)) {
					// parseDouble cannot fail here, because hasNumericValue has just required
					// digits only. Worked example: a value of 25 gives a base of 0.25; with a
					// small-blind factor of 50 and a big-blind factor of 100, the blinds are 0.25
					// × 50 / 100 = 0.125 and 0.25 × 100 / 100 = 0.25.
					double base = Double.parseDouble(preset.getGameType().getValue()) / 100.0;
					double smallBlind = base * query.getSmallBlindFactor() / 100.0;
					double bigBlind = base * query.getBigBlindFactor() / 100.0;
					// With the format above, the example prints as 0.12 and 0.25. Both strings are
					// written into this preset object, so a preset reached by several queries ends
					// up with the values from the last one processed.
					preset.updateDescription(format.format(smallBlind), format.format(bigBlind));
				}
			}
		}
	}

	/**
	 * True only for a non-null game type whose value consists entirely of one or more ASCII
	 * digits, because String.matches requires the whole string to match. A decimal such as 0.5, a
	 * sign, or any letters make it false.
	 */
	private boolean hasNumericValue(SngTableFilter preset) {
		return preset.getGameType() != null && preset.getGameType().getValue() != null
				&& preset.getGameType().getValue().matches("[0-9]+");
	}

	/**
	 * Returns an empty list when the query maps to no game row. Otherwise it returns the stake
	 * group chosen by getStakePresets, narrowed to query.getCategories().
	 */
	private Collection stakePresetsFor(BlindFactorsQuery query) {
		SngTableFilter gameFilter = gameFilterFor(query);
		if (gameFilter == null) {
			return new ArrayList();
		}
		// The game filter passed here is always a stored instance taken from getPreset, so the
		// equals checks in getStakePresets can match it.
		return getStakePresets(query.getCategories(), gameFilter, query.isRealMoney());
	}

	/**
	 * Maps a query to one stored game row. Texas is tested before Omaha, and within a game
	 * no-limit comes before pot-limit and pot-limit before limit, so a query that reports several
	 * limits takes the first one that matches.
	 */
	private SngTableFilter gameFilterFor(BlindFactorsQuery query) {
		if (query.isTexasHoldem()) {
			if (query.isNoLimit()) {
				return getPreset(GameFilterType.TEXAS_NO_LIMIT);
			}
			if (query.isPotLimit()) {
				return getPreset(GameFilterType.TEXAS_POT_LIMIT);
			}
			if (query.isLimit()) {
				return getPreset(GameFilterType.TEXAS_FIXED_LIMIT);
			}
		} else if (query.isOmaha()) {
			// Omaha has no no-limit branch, so an Omaha no-limit query falls through to null.
			if (query.isPotLimit()) {
				return getPreset(GameFilterType.OMAHA_POT_LIMIT);
			}
			if (query.isLimit()) {
				return getPreset(GameFilterType.OMAHA_FIXED_LIMIT);
			}
		}
		// Returned when the query is neither Texas nor Omaha, or when no limit test matched;
		// stakePresetsFor turns this into an empty list.
		return null;
	}
}
