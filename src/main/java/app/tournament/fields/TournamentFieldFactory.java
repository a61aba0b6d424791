/*
 * Builds the parser map for tournament lobby data: each TournamentMessageTypes id is paired with a
 * parser that reads that id into one TournamentField. The parser class chosen decides how the
 * value is read, for example as text, boolean, whole number, long, decimal, time or chip stack.
 * Thirty-four named entries are added first, then ten generic boolean ones, and the whole map is
 * wrapped in a FieldMap.
 */
package app.tournament.fields;


import app.fields.types.BooleanField;
import app.fields.types.ChipStackField;
import app.fields.types.DecimalField;
import app.fields.types.FieldMap;
import app.fields.types.LevelUpRuleField;
import app.fields.types.LongField;
import app.fields.types.NumberField;
import app.fields.types.StringField;
import app.fields.types.TimeField;
import app.fields.types.TournamentBettingTypeField;
import app.fields.types.TournamentGameTypeField;
import app.fields.types.TournamentStatusField;

import app.lobby2.PropertyId;
import lobby.monetary.MonetaryTypeReader;
import tabledata.TournamentField;

import app.tournament.protocol.TournamentMessageTypes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TournamentFieldFactory {
    /**
     * Makes a new HashMap on each call. Because HashMap.put keeps only the last value for a key,
     * the generic entries added at the end would replace any earlier entry with an equal key.
     */
    public static FieldMap buildTournamentMap() {
        Map parserMap = new HashMap<>();

        parserMap.put(TournamentMessageTypes.NAME, new StringField(TournamentMessageTypes.NAME, TournamentField.TOURNAMENT_NAME));
        parserMap.put(TournamentMessageTypes.ABOUT, new StringField(TournamentMessageTypes.ABOUT, TournamentField.TOURNAMENT_ABOUT));
        // Uses the same MonetaryTypeReader class and MONETARY_TYPE target as the cash-game map, so
        // both kinds of lobby fill that one field.
        parserMap.put(TournamentMessageTypes.MONETARY_TYPE, new MonetaryTypeReader(TournamentMessageTypes.MONETARY_TYPE, TournamentField.MONETARY_TYPE));
        parserMap.put(TournamentMessageTypes.ENROLLED, new NumberField(TournamentMessageTypes.ENROLLED, TournamentField.TOURNAMENT_ENROLLED));
        // Buy-in, fee and prize pool are read with DecimalField, while the rebuy and add-on
        // amounts further down use LongField, so the two groups are read by different parser
        // classes.
        parserMap.put(TournamentMessageTypes.BUY_IN, new DecimalField(TournamentMessageTypes.BUY_IN, TournamentField.TOURNAMENT_BUY_IN));
        parserMap.put(TournamentMessageTypes.GAME_TYPE, new TournamentGameTypeField(TournamentMessageTypes.GAME_TYPE, TournamentField.GAME_TYPE));
        parserMap.put(TournamentMessageTypes.BETTING_TYPE, new TournamentBettingTypeField(TournamentMessageTypes.BETTING_TYPE, TournamentField.BETTING_TYPE));
        parserMap.put(TournamentMessageTypes.STATUS, new TournamentStatusField(TournamentMessageTypes.STATUS, TournamentField.TOURNAMENT_STATUS));
        parserMap.put(TournamentMessageTypes.START_TIME, new TimeField(TournamentMessageTypes.START_TIME, TournamentField.TOURNAMENT_START_TIME));
        parserMap.put(TournamentMessageTypes.CLOSE_REGISTRATION_TIME, new TimeField(TournamentMessageTypes.CLOSE_REGISTRATION_TIME, TournamentField.TOURNAMENT_CLOSE_REGISTRATION_TIME));
        parserMap.put(TournamentMessageTypes.WAITING_LIST_ID, new LongField(TournamentMessageTypes.WAITING_LIST_ID, TournamentField.WAITING_LIST_ID));
        parserMap.put(TournamentMessageTypes.TICKET_TYPE, new NumberField(TournamentMessageTypes.TICKET_TYPE, TournamentField.TOURNAMENT_TICKET_TYPE));
        // Tournament seat counts go into CASH_GAME_MAX_SEATS, the same target the cash-game map
        // fills, not into a tournament-specific field.
        parserMap.put(TournamentMessageTypes.MAX_SEATS, new NumberField(TournamentMessageTypes.MAX_SEATS, TournamentField.CASH_GAME_MAX_SEATS));
        parserMap.put(TournamentMessageTypes.FEE, new DecimalField(TournamentMessageTypes.FEE, TournamentField.TOURNAMENT_FEE));
        parserMap.put(TournamentMessageTypes.PRIZE_POOL, new DecimalField(TournamentMessageTypes.PRIZE_POOL, TournamentField.TOURNAMENT_PRIZE_POOL));
        // Only the starting stack uses ChipStackField; the rebuy chip stack and the add-on chip
        // count below are read as LongField.
        parserMap.put(TournamentMessageTypes.STARTING_STACK, new ChipStackField(TournamentMessageTypes.STARTING_STACK, TournamentField.TOURNAMENT_STARTING_STACK));
        parserMap.put(TournamentMessageTypes.TOP_POSITIONS_PAID, new NumberField(TournamentMessageTypes.TOP_POSITIONS_PAID, TournamentField.TOURNAMENT_TOP_POSITIONS_PAID));
        parserMap.put(TournamentMessageTypes.ONLY_TICKET_REGISTRATION, new BooleanField(TournamentMessageTypes.ONLY_TICKET_REGISTRATION, TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION));
        parserMap.put(TournamentMessageTypes.LEVEL_UP_RULE_TYPE, new LevelUpRuleField(TournamentMessageTypes.LEVEL_UP_RULE_TYPE, TournamentField.TOURNAMENT_LEVEL_UP_RULE_TYPE));
        parserMap.put(TournamentMessageTypes.LEVEL_UP_LENGTH, new NumberField(TournamentMessageTypes.LEVEL_UP_LENGTH, TournamentField.TOURNAMENT_LEVEL_UP_LENGTH));
        parserMap.put(TournamentMessageTypes.LEVEL_UP_HANDS, new NumberField(TournamentMessageTypes.LEVEL_UP_HANDS, TournamentField.TOURNAMENT_LEVEL_UP_HANDS));
        parserMap.put(TournamentMessageTypes.PASSWORD_PROTECTED, new BooleanField(TournamentMessageTypes.PASSWORD_PROTECTED, TournamentField.TOURNAMENT_PASSWORD_PROTECTED));
        parserMap.put(TournamentMessageTypes.REGISTRATION_ALLOWED, new BooleanField(TournamentMessageTypes.REGISTRATION_ALLOWED, TournamentField.TOURNAMENT_REGISTRATION_ALLOWED));
        parserMap.put(TournamentMessageTypes.REBUY_FEE, new LongField(TournamentMessageTypes.REBUY_FEE, TournamentField.TOURNAMENT_REBUY_FEE));
        parserMap.put(TournamentMessageTypes.REBUY_CHIPSTACK, new LongField(TournamentMessageTypes.REBUY_CHIPSTACK, TournamentField.TOURNAMENT_REBUY_CHIPSTACK));
        parserMap.put(TournamentMessageTypes.REBUY_QUOTA, new NumberField(TournamentMessageTypes.REBUY_QUOTA, TournamentField.TOURNAMENT_REBUY_QUOTA));
        parserMap.put(TournamentMessageTypes.REBUY_LENGTH, new LongField(TournamentMessageTypes.REBUY_LENGTH, TournamentField.TOURNAMENT_REBUY_LENGTH));
        parserMap.put(TournamentMessageTypes.AMOUNT_ADDED_TO_PRIZEPOOL, new LongField(TournamentMessageTypes.AMOUNT_ADDED_TO_PRIZEPOOL, TournamentField.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL));
        // The CHIPSTACK_LIMIT type fills a target whose name does not match the type's own name.
        parserMap.put(TournamentMessageTypes.CHIPSTACK_LIMIT, new LongField(TournamentMessageTypes.CHIPSTACK_LIMIT, TournamentField.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS));
        parserMap.put(TournamentMessageTypes.ADDON_FEE, new LongField(TournamentMessageTypes.ADDON_FEE, TournamentField.TOURNAMENT_ADDON_FEE));
        parserMap.put(TournamentMessageTypes.ADDON_NUMBER_OF_CHIPS, new LongField(TournamentMessageTypes.ADDON_NUMBER_OF_CHIPS, TournamentField.TOURNAMENT_ADDON_NUMBER_OF_CHIPS));
        parserMap.put(TournamentMessageTypes.ADDON_PERIOD_LENGTH, new LongField(TournamentMessageTypes.ADDON_PERIOD_LENGTH, TournamentField.TOURNAMENT_ADDON_PERIOD_LENGTH));
        parserMap.put(TournamentMessageTypes.ADDON_PERIOD_START, new LongField(TournamentMessageTypes.ADDON_PERIOD_START, TournamentField.TOURNAMENT_ADDON_PERIOD_START));
        parserMap.put(TournamentMessageTypes.ADDON_AMOUNT_ADDED_TO_PRIZEPOOL, new LongField(TournamentMessageTypes.ADDON_AMOUNT_ADDED_TO_PRIZEPOOL, TournamentField.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL));
        // Generic fields are added after all named ones, so on any key clash they take the place
        // of the earlier entry.
        addGenericFields(parserMap);

        return new FieldMap(parserMap);
    }

    // Pairs each generic field with the key at the same position.
    private static void addGenericFields(Map parserMap) {
        // Ten ids, GENERIC_0 to GENERIC_9, in order; position n here is matched with position n in
        // keys.
        List<PropertyId> fields = Arrays.asList(new PropertyId[]{TournamentMessageTypes.GENERIC_0, TournamentMessageTypes.GENERIC_1,
                TournamentMessageTypes.GENERIC_2, TournamentMessageTypes.GENERIC_3, TournamentMessageTypes.GENERIC_4,
                TournamentMessageTypes.GENERIC_5, TournamentMessageTypes.GENERIC_6, TournamentMessageTypes.GENERIC_7,
                TournamentMessageTypes.GENERIC_8, TournamentMessageTypes.GENERIC_9});
        // Must stay as long as fields and in the same order: a shorter list makes keys.get throw
        // IndexOutOfBoundsException, and any extra keys are left unused.
        List<TournamentField> keys = Arrays.asList(new TournamentField[]{TournamentField.TOURNAMENT_GENERIC_0, TournamentField.TOURNAMENT_GENERIC_1,
                TournamentField.TOURNAMENT_GENERIC_2, TournamentField.TOURNAMENT_GENERIC_3, TournamentField.TOURNAMENT_GENERIC_4, TournamentField.TOURNAMENT_GENERIC_5,
                TournamentField.TOURNAMENT_GENERIC_6, TournamentField.TOURNAMENT_GENERIC_7, TournamentField.TOURNAMENT_GENERIC_8, TournamentField.TOURNAMENT_GENERIC_9});
        // The post-increment below reads the current position before advancing: the first pass
        // uses keys.get(0), pairing GENERIC_0 with TOURNAMENT_GENERIC_0, and the tenth uses
        // keys.get(9).
        int index = 0;
        for (PropertyId field : fields) {
            // Every generic entry is a BooleanField, keyed by the id itself, like the named
            // entries.
            parserMap.put(field, new BooleanField(field, keys.get(index++)));
        }
    }
}
