/*
 * Builds the lookup table that binds each tournament property id to a field object, which pairs
 * the id with its TournamentField tag in a field type chosen by the kind of value: strings,
 * integers, money, booleans, times and so on. createFieldMap fills a plain map with the fixed
 * entries, then appends the ten generic boolean entries, and wraps the result in a
 * TournamentFieldMap. Nothing is cached, so each call builds fresh field objects.
 */
package tournament.fields;

import app.lobby2.PropertyId;
import app.net.ports.Ports;

import fieldtypes.AmountField;
import fieldtypes.BettingTypeField;
import fieldtypes.BooleanField;
import fieldtypes.GameTypeField;
import fieldtypes.IntegerField;
import fieldtypes.MoneyField;
import fieldtypes.MonetaryTypeField;
import fieldtypes.PlaceholderField;
import fieldtypes.RuleTypeField;
import fieldtypes.StackField;
import fieldtypes.StatusField;
import fieldtypes.StringField;
import fieldtypes.TimeField;
import fieldtypes.TournamentFieldMap;

import tabledata.TournamentField;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TournamentFieldRegistry {

	/**
	 * Makes 48 put calls on a new map: 38 fixed entries here and 10 generic ones in
	 * putGenericFields.
	 */
	public static TournamentFieldMap createFieldMap() {
		// A raw HashMap keyed by PropertyId; putting the same id twice keeps only the later field,
		// so each id must appear once across this method and putGenericFields.
		Map fieldMap = new HashMap();

		// Each entry uses the same id as map key and as first constructor argument, together with
		// the TournamentField tag of the matching name.
		fieldMap.put(Ports.TOURNAMENT_NAME, new StringField(Ports.TOURNAMENT_NAME, TournamentField.TOURNAMENT_NAME));
		// The placeholder entry is the only fixed one built without an id or tag.
		fieldMap.put(Ports.PLACEHOLDER, new PlaceholderField());
		fieldMap.put(Ports.MONETARY_TYPE, new MonetaryTypeField(Ports.MONETARY_TYPE, TournamentField.MONETARY_TYPE));
		fieldMap.put(Ports.TOURNAMENT_ENROLLED, new IntegerField(Ports.TOURNAMENT_ENROLLED, TournamentField.TOURNAMENT_ENROLLED));
		fieldMap.put(Ports.TOURNAMENT_REFERENCE, new StringField(Ports.TOURNAMENT_REFERENCE, TournamentField.TOURNAMENT_REFERENCE));
		fieldMap.put(Ports.TOURNAMENT_STATUS, new StatusField(Ports.TOURNAMENT_STATUS, TournamentField.TOURNAMENT_STATUS));
		// Buy-in, fee and prize pool amounts use MoneyField, whereas most rebuy and addon values
		// further down use AmountField.
		fieldMap.put(Ports.TOURNAMENT_BUY_IN, new MoneyField(Ports.TOURNAMENT_BUY_IN, TournamentField.TOURNAMENT_BUY_IN));
		fieldMap.put(Ports.GAME_TYPE, new GameTypeField(Ports.GAME_TYPE, TournamentField.GAME_TYPE));
		fieldMap.put(Ports.BETTING_TYPE, new BettingTypeField(Ports.BETTING_TYPE, TournamentField.BETTING_TYPE));
		fieldMap.put(Ports.TOURNAMENT_START_TIME, new TimeField(Ports.TOURNAMENT_START_TIME, TournamentField.TOURNAMENT_START_TIME));
		fieldMap.put(Ports.TOURNAMENT_TICKET_TYPE, new IntegerField(Ports.TOURNAMENT_TICKET_TYPE, TournamentField.TOURNAMENT_TICKET_TYPE));
		fieldMap.put(Ports.CASH_GAME_MAX_SEATS, new IntegerField(Ports.CASH_GAME_MAX_SEATS, TournamentField.CASH_GAME_MAX_SEATS));
		fieldMap.put(Ports.TOURNAMENT_FEE, new MoneyField(Ports.TOURNAMENT_FEE, TournamentField.TOURNAMENT_FEE));
		fieldMap.put(Ports.TOURNAMENT_PRIZE_POOL, new MoneyField(Ports.TOURNAMENT_PRIZE_POOL, TournamentField.TOURNAMENT_PRIZE_POOL));
		fieldMap.put(Ports.TOURNAMENT_PRIZE_POOL_ADDED, new MoneyField(Ports.TOURNAMENT_PRIZE_POOL_ADDED, TournamentField.TOURNAMENT_PRIZE_POOL_ADDED));
		fieldMap.put(Ports.TOURNAMENT_PRIZE_POOL_GUARANTEED, new MoneyField(Ports.TOURNAMENT_PRIZE_POOL_GUARANTEED, TournamentField.TOURNAMENT_PRIZE_POOL_GUARANTEED));
		// The starting stack has its own StackField type, while the rebuy and addon chip counts
		// below are AmountFields.
		fieldMap.put(Ports.TOURNAMENT_STARTING_STACK, new StackField(Ports.TOURNAMENT_STARTING_STACK, TournamentField.TOURNAMENT_STARTING_STACK));
		fieldMap.put(Ports.TOURNAMENT_ABOUT, new StringField(Ports.TOURNAMENT_ABOUT, TournamentField.TOURNAMENT_ABOUT));
		fieldMap.put(Ports.TOURNAMENT_TOP_POSITIONS_PAID, new IntegerField(Ports.TOURNAMENT_TOP_POSITIONS_PAID, TournamentField.TOURNAMENT_TOP_POSITIONS_PAID));
		fieldMap.put(Ports.TOURNAMENT_ONLY_TICKET_REGISTRATION, new BooleanField(Ports.TOURNAMENT_ONLY_TICKET_REGISTRATION, TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION));
		fieldMap.put(Ports.TOURNAMENT_LEVEL_UP_RULE_TYPE, new RuleTypeField(Ports.TOURNAMENT_LEVEL_UP_RULE_TYPE, TournamentField.TOURNAMENT_LEVEL_UP_RULE_TYPE));
		fieldMap.put(Ports.TOURNAMENT_LEVEL_UP_LENGTH, new IntegerField(Ports.TOURNAMENT_LEVEL_UP_LENGTH, TournamentField.TOURNAMENT_LEVEL_UP_LENGTH));
		fieldMap.put(Ports.TOURNAMENT_LEVEL_UP_HANDS, new IntegerField(Ports.TOURNAMENT_LEVEL_UP_HANDS, TournamentField.TOURNAMENT_LEVEL_UP_HANDS));
		fieldMap.put(Ports.TOURNAMENT_OPEN_REGISTRATION_TIME, new TimeField(Ports.TOURNAMENT_OPEN_REGISTRATION_TIME, TournamentField.TOURNAMENT_OPEN_REGISTRATION_TIME));
		fieldMap.put(Ports.TOURNAMENT_CLOSE_REGISTRATION_TIME, new TimeField(Ports.TOURNAMENT_CLOSE_REGISTRATION_TIME, TournamentField.TOURNAMENT_CLOSE_REGISTRATION_TIME));
		fieldMap.put(Ports.TOURNAMENT_REGISTRATION_ALLOWED, new BooleanField(Ports.TOURNAMENT_REGISTRATION_ALLOWED, TournamentField.TOURNAMENT_REGISTRATION_ALLOWED));
		fieldMap.put(Ports.TOURNAMENT_PASSWORD_PROTECTED, new BooleanField(Ports.TOURNAMENT_PASSWORD_PROTECTED, TournamentField.TOURNAMENT_PASSWORD_PROTECTED));

		fieldMap.put(Ports.TOURNAMENT_REBUY_FEE, new AmountField(Ports.TOURNAMENT_REBUY_FEE, TournamentField.TOURNAMENT_REBUY_FEE));
		fieldMap.put(Ports.TOURNAMENT_REBUY_CHIPSTACK, new AmountField(Ports.TOURNAMENT_REBUY_CHIPSTACK, TournamentField.TOURNAMENT_REBUY_CHIPSTACK));
		// Within the rebuy group only the quota is an IntegerField; the fee, chip stack and length
		// are AmountFields.
		fieldMap.put(Ports.TOURNAMENT_REBUY_QUOTA, new IntegerField(Ports.TOURNAMENT_REBUY_QUOTA, TournamentField.TOURNAMENT_REBUY_QUOTA));
		fieldMap.put(Ports.TOURNAMENT_REBUY_LENGTH, new AmountField(Ports.TOURNAMENT_REBUY_LENGTH, TournamentField.TOURNAMENT_REBUY_LENGTH));

		fieldMap.put(Ports.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL, new AmountField(Ports.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL, TournamentField.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL));
		fieldMap.put(Ports.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS, new AmountField(Ports.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS, TournamentField.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS));

		fieldMap.put(Ports.TOURNAMENT_ADDON_FEE, new AmountField(Ports.TOURNAMENT_ADDON_FEE, TournamentField.TOURNAMENT_ADDON_FEE));
		fieldMap.put(Ports.TOURNAMENT_ADDON_NUMBER_OF_CHIPS, new AmountField(Ports.TOURNAMENT_ADDON_NUMBER_OF_CHIPS, TournamentField.TOURNAMENT_ADDON_NUMBER_OF_CHIPS));
		fieldMap.put(Ports.TOURNAMENT_ADDON_PERIOD_LENGTH, new AmountField(Ports.TOURNAMENT_ADDON_PERIOD_LENGTH, TournamentField.TOURNAMENT_ADDON_PERIOD_LENGTH));
		fieldMap.put(Ports.TOURNAMENT_ADDON_PERIOD_START, new AmountField(Ports.TOURNAMENT_ADDON_PERIOD_START, TournamentField.TOURNAMENT_ADDON_PERIOD_START));
		fieldMap.put(Ports.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL, new AmountField(Ports.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL, TournamentField.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL));

		// Generic entries are added last, after all fixed ones, into the same map.
		putGenericFields(fieldMap);

		// Wrapping happens only after every entry is in place.
		return new TournamentFieldMap(fieldMap);
	}

	private static void putGenericFields(Map fieldMap) {
		// The two lists are read in step: the id at index i is paired with the tag at index i, so
		// both must keep the same length and order; for example TOURNAMENT_GENERIC_3 gets
		// TournamentField.TOURNAMENT_GENERIC_3.
		List ids = Arrays.asList(new PropertyId[] {Ports.TOURNAMENT_GENERIC_0, Ports.TOURNAMENT_GENERIC_1, Ports.TOURNAMENT_GENERIC_2, Ports.TOURNAMENT_GENERIC_3, Ports.TOURNAMENT_GENERIC_4, Ports.TOURNAMENT_GENERIC_5, Ports.TOURNAMENT_GENERIC_6, Ports.TOURNAMENT_GENERIC_7, Ports.TOURNAMENT_GENERIC_8, Ports.TOURNAMENT_GENERIC_9});
		List xmlTags = Arrays.asList(new TournamentField[] {TournamentField.TOURNAMENT_GENERIC_0, TournamentField.TOURNAMENT_GENERIC_1, TournamentField.TOURNAMENT_GENERIC_2, TournamentField.TOURNAMENT_GENERIC_3, TournamentField.TOURNAMENT_GENERIC_4, TournamentField.TOURNAMENT_GENERIC_5, TournamentField.TOURNAMENT_GENERIC_6, TournamentField.TOURNAMENT_GENERIC_7, TournamentField.TOURNAMENT_GENERIC_8, TournamentField.TOURNAMENT_GENERIC_9});

		// i counts the ids already taken and indexes the tag list; if the tag list were shorter
		// than the id list, get would throw IndexOutOfBoundsException.
		int i = 0;
		for (Iterator iterator = ids.iterator(); iterator.hasNext();) {
			PropertyId id = (PropertyId) iterator.next();

			// Every generic field is a BooleanField; there is no per-id choice of type as in the
			// fixed entries.
			fieldMap.put(id, new BooleanField(id, (TournamentField) xmlTags.get(i++)));
		}
	}
}
