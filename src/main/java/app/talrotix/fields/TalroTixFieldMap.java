/*
 * Builds the lookup the cash-game table reader uses to find the parser for each MessageTypes id.
 * Each entry pairs a message-type key with a field parser built from that same key and, for most
 * entries, the TournamentField it fills; the finished map is wrapped in a FieldMap. Seat entries
 * also carry a SeatId, and one PairField entry ties two further types together.
 */
package app.talrotix.fields;

import tabledata.TournamentField;

import app.fields.types.BettingTypeField;
import app.fields.types.DecimalField;
import app.fields.types.FieldMap;
import app.fields.types.GameTypeField;
import lobby.monetary.MonetaryTypeReader;
import app.fields.types.NumberField;
import app.fields.types.PairField;
import app.fields.types.SeatField;
import app.fields.types.StringField;

import app.protocol.types.MessageTypes;

import seating.SeatId;

import java.util.HashMap;
import java.util.Map;

public class TalroTixFieldMap {

    /**
     * Creates a new HashMap on each call, so callers never share or alter one another's map.
     * HashMap.put replaces an existing value, so a key listed twice would keep only its last
     * parser.
     */
    public static FieldMap buildFieldMap() {
        Map parserMap = new HashMap<>();
        // The map key and the parser's first constructor argument are the same constant in every
        // entry; changing one without the other leaves the key a parser is found by differing from
        // the type it was built with.
        parserMap.put(MessageTypes.TYPE_1011, new StringField(MessageTypes.TYPE_1011, TournamentField.CASH_GAME_TABLE_NAME));
        parserMap.put(MessageTypes.TYPE_1001, new MonetaryTypeReader(MessageTypes.TYPE_1001, TournamentField.MONETARY_TYPE));
        // This entry is keyed by NONE rather than by a type of its own, and its PairField takes
        // TYPE_2009 and TYPE_2010 instead of a TournamentField; neither of those two types has its
        // own entry in this map.
        parserMap.put(MessageTypes.NONE, new PairField(MessageTypes.NONE, MessageTypes.TYPE_2009, MessageTypes.TYPE_2010));
        parserMap.put(MessageTypes.TYPE_2001, new NumberField(MessageTypes.TYPE_2001, TournamentField.CASH_GAME_SEATED_PLAYERS));
        // TYPE_1006 fills CASH_GAME_MAX_SEATS, the same target the tournament map fills from its
        // MAX_SEATS type.
        parserMap.put(MessageTypes.TYPE_1006, new NumberField(MessageTypes.TYPE_1006, TournamentField.CASH_GAME_MAX_SEATS));
        parserMap.put(MessageTypes.TYPE_2002, new DecimalField(MessageTypes.TYPE_2002, TournamentField.CASH_GAME_AVERAGE_POT));
        parserMap.put(MessageTypes.TYPE_2003, new NumberField(MessageTypes.TYPE_2003, TournamentField.CASH_GAME_FLOP_PERCENTAGE));
        parserMap.put(MessageTypes.TYPE_2004, new NumberField(MessageTypes.TYPE_2004, TournamentField.CASH_GAME_HANDS_PER_HOUR));
        parserMap.put(MessageTypes.TYPE_1003, new GameTypeField(MessageTypes.TYPE_1003, TournamentField.GAME_TYPE));
        parserMap.put(MessageTypes.TYPE_1004, new BettingTypeField(MessageTypes.TYPE_1004, TournamentField.BETTING_TYPE));
        // The ten seat types map in order to seat indexes 0 to 9: TYPE_3001 is seat 0 and
        // TYPE_3010 is seat 9. Each also has its own seat TournamentField.
        parserMap.put(MessageTypes.TYPE_3001, new SeatField(MessageTypes.TYPE_3001, TournamentField.CASH_GAME_SEAT0, SeatId.forIndex(0)));
        parserMap.put(MessageTypes.TYPE_3002, new SeatField(MessageTypes.TYPE_3002, TournamentField.CASH_GAME_SEAT1, SeatId.forIndex(1)));
        parserMap.put(MessageTypes.TYPE_3003, new SeatField(MessageTypes.TYPE_3003, TournamentField.CASH_GAME_SEAT2, SeatId.forIndex(2)));
        parserMap.put(MessageTypes.TYPE_3004, new SeatField(MessageTypes.TYPE_3004, TournamentField.CASH_GAME_SEAT3, SeatId.forIndex(3)));
        parserMap.put(MessageTypes.TYPE_3005, new SeatField(MessageTypes.TYPE_3005, TournamentField.CASH_GAME_SEAT4, SeatId.forIndex(4)));
        parserMap.put(MessageTypes.TYPE_3006, new SeatField(MessageTypes.TYPE_3006, TournamentField.CASH_GAME_SEAT5, SeatId.forIndex(5)));
        parserMap.put(MessageTypes.TYPE_3007, new SeatField(MessageTypes.TYPE_3007, TournamentField.CASH_GAME_SEAT6, SeatId.forIndex(6)));
        parserMap.put(MessageTypes.TYPE_3008, new SeatField(MessageTypes.TYPE_3008, TournamentField.CASH_GAME_SEAT7, SeatId.forIndex(7)));
        parserMap.put(MessageTypes.TYPE_3009, new SeatField(MessageTypes.TYPE_3009, TournamentField.CASH_GAME_SEAT8, SeatId.forIndex(8)));
        parserMap.put(MessageTypes.TYPE_3010, new SeatField(MessageTypes.TYPE_3010, TournamentField.CASH_GAME_SEAT9, SeatId.forIndex(9)));
        parserMap.put(MessageTypes.TYPE_1014, new StringField(MessageTypes.TYPE_1014, TournamentField.OPERATOR_GROUP));
        // The dealer button position is read as a plain NumberField, like the seated-player count
        // above.
        parserMap.put(MessageTypes.TYPE_3015, new NumberField(MessageTypes.TYPE_3015, TournamentField.CASH_GAMES_DEALER_BUTTON));
        parserMap.put(MessageTypes.TYPE_3017, new StringField(MessageTypes.TYPE_3017, TournamentField.CASH_GAMES_TABLE_REFERENCE));
        return new FieldMap(parserMap);
    }
}
