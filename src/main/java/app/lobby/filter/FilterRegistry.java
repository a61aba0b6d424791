/*
 * Builds every lobby table filter the client offers, once at construction, and indexes each by its
 * filter type so panels can fetch a shared instance later. Each entry pairs a GameFilterType with
 * one or two GameOption values and one or two display labels. The labels are formatted through the
 * MessageFormatter right here, and the registry never formats them again. The groups cover betting
 * rules, table sizes, game families with their limits, real-money buy-ins and stakes, play-money
 * stakes and numbered tournament types. Callers read the registry through findFilter, and through
 * getGameType, which maps an Omaha filter back to its game family.
 */
package app.lobby.filter;

import app.game.rules.GameOption;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import credits.CreditsFormatter;
import credits.CreditsType;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the filter instances and offers lookup by type; register is private and only the
 * constructor calls it, so the contents are fixed once the constructor returns.
 */
public class FilterRegistry {

    /**
     * Raw map from each filter's getTableType value to the filter itself; findFilter casts values
     * back to SngTableFilter, which holds because register accepts only that type.
     */
    private final Map filters;

    /**
     * Every label is resolved during construction, so the formatter must be usable here; the
     * registry keeps no reference to it afterwards.
     */
    public FilterRegistry(MessageFormatter messageFormatter) {
        // Read once for the real-money credits type and prefixed to every buy-in bound below; the
        // play-money stakes labels take no such argument.
        final String currencySign = CreditsFormatter.currencySignFor(CreditsType.REAL_MONEY_TYPE);
        // Created before the first register call because register writes into it.
        filters = new HashMap();

        //register all game rules filter
        register(new SngTableFilter
                (GameFilterType.RULE_ANY, GameOption.ANY_LIMIT,
                        messageFormatter.format(LocalizationKey.FILTER_RULES_ANY)));
        register(new SngTableFilter
                (GameFilterType.RULE_ANY, GameOption.ANY_LIMIT,
                        messageFormatter.format(LocalizationKey.FILTER_RULES_ANY)));

        // The betting-type entries from here to the table-size block each carry a single
        // GameOption and no game family.
        register(new SngTableFilter
                (GameFilterType.GAME_ANY, GameOption.ANY_GAME,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_ALL)));
        register(new SngTableFilter
                (GameFilterType.TYPE_NO_LIMIT, GameOption.NO_LIMIT,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT_FULL)));
        register(new SngTableFilter
                (GameFilterType.TYPE_POT_LIMIT, GameOption.POT_LIMIT,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL)));
        register(new SngTableFilter
                (GameFilterType.TYPE_FIXED_LIMIT, GameOption.LIMIT,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL)));
        //table size
        register(new SngTableFilter(GameFilterType.SEATS_ANY, GameOption.ANY_SEATS,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL1)));
        register(new SngTableFilter(GameFilterType.SEATS_2, GameOption.HEADS_UP,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL2)));
        // Table-size entries may share an option: SEATS_3_TO_7 and SEATS_5_TO_6 both map to
        // SHORT_HANDED, and three larger ranges map to MULTI_TABLE, so only the filter type, not
        // the option, tells which range was picked.
        register(new SngTableFilter(GameFilterType.SEATS_3_TO_7, GameOption.SHORT_HANDED,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL3)));
        register(new SngTableFilter(GameFilterType.SEATS_8_TO_10, GameOption.FULL_TABLE,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL4)));
        register(new SngTableFilter(GameFilterType.SEATS_5_TO_6, GameOption.SHORT_HANDED,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL5)));
        register(new SngTableFilter(GameFilterType.SEATS_9_TO_10, GameOption.MULTI_TABLE,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL6)));
        register(new SngTableFilter(GameFilterType.SEATS_10_PLUS, GameOption.MULTI_TABLE,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL7)));
        register(new SngTableFilter(GameFilterType.SEATS_7_PLUS, GameOption.MULTI_TABLE,
                messageFormatter.format(LocalizationKey.FILTERS_TABLESIZE_LABEL6)));

        //Texas Hold' Em
        register(new SngTableFilter
                (GameFilterType.TEXAS_ANY_LIMIT, GameOption.ANY_LIMIT, GameOption.TEXAS_HOLDEM,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        // Entries with two options pass the betting limit first and the game family second; those
        // with two labels pass the betting-type label before the game label.
        register(new SngTableFilter
                (GameFilterType.TEXAS_NO_LIMIT, GameOption.NO_LIMIT, GameOption.TEXAS_HOLDEM,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        register(new SngTableFilter
                (GameFilterType.TEXAS_POT_LIMIT, GameOption.POT_LIMIT, GameOption.TEXAS_HOLDEM,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        register(new SngTableFilter
                (GameFilterType.TEXAS_FIXED_LIMIT, GameOption.LIMIT, GameOption.TEXAS_HOLDEM,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        //Omaha & Omaha Hi/Lo
        register(new SngTableFilter
                (GameFilterType.OMAHA_ANY, GameOption.ANY_LIMIT, GameOption.ANY_OMAHA,
                        messageFormatter.format(LocalizationKey.FILTER_RULES_ANY)));
        // Shares ANY_LIMIT and ANY_OMAHA with OMAHA_ANY and differs only in its type key and
        // label.
        register(new SngTableFilter
                (GameFilterType.OMAHA_ANY_SCHEDULED, GameOption.ANY_LIMIT,
                        GameOption.ANY_OMAHA,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI)));
        // The Omaha hi and hi-lo any-rule entries use HI_ANY_RULE and HILO_ANY_RULE instead of
        // ANY_LIMIT.
        register(new SngTableFilter
                (GameFilterType.OMAHA_HI_ANY, GameOption.HI_ANY_RULE, GameOption.OMAHA_HI,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL)));
        register(new SngTableFilter
                (GameFilterType.OMAHA_HILO_ANY, GameOption.HILO_ANY_RULE,
                        GameOption.OMAHA_HI_LO,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));
        // This entry and OMAHA_FIXED_LIMIT are the two that getGameType recognises as OMAHA_HI;
        // together with the two hi-lo entries below they fill the Omaha panel's game combo.
        register(new SngTableFilter
                (GameFilterType.OMAHA_POT_LIMIT, GameOption.POT_LIMIT, GameOption.OMAHA_HI,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL)));
        register(new SngTableFilter
                (GameFilterType.OMAHA_FIXED_LIMIT, GameOption.LIMIT, GameOption.OMAHA_HI,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_OMAHA_HI_FULL)));

        // The hi-lo entries get OMAHA_HI_LO from getGameType only by missing both of its checks.
        register(new SngTableFilter
                (GameFilterType.OMAHA_HILO_POT_LIMIT, GameOption.POT_LIMIT,
                        GameOption.OMAHA_HI_LO,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
                        messageFormatter
                                .format(LocalizationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));
        register(new SngTableFilter
                (GameFilterType.OMAHA_HILO_FIXED_LIMIT, GameOption.LIMIT,
                        GameOption.OMAHA_HI_LO,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
                        messageFormatter
                                .format(LocalizationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));


        //7 Card Stud
        register(new SngTableFilter
                (GameFilterType.SEVEN_CARD_ANY, GameOption.ANY_LIMIT,
                        GameOption.ANY_SEVEN_CARD_STUD,
                        messageFormatter.format(LocalizationKey.FILTER_RULES_ANY)));
        register(new SngTableFilter
                (GameFilterType.SEVEN_CARD_ANY_SCHEDULED, GameOption.ANY_LIMIT,
                        GameOption.ANY_SEVEN_CARD_STUD,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARD_STUD)));

        // Both stud entries carry LIMIT as their betting option, which matches the constant LIMIT
        // that the seven-card panel puts in its result.
        register(new SngTableFilter
                (GameFilterType.SEVEN_CARD, GameOption.LIMIT, GameOption.SEVEN_CARD_STUD,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_SEVEN_CARD_STUD_FULL)));
        register(new SngTableFilter
                (GameFilterType.SEVEN_CARD_HILO, GameOption.LIMIT,
                        GameOption.SEVEN_CARD_STUD_HI_LO,
                        messageFormatter
                                .format(LocalizationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL)));

        //Five Card draw
        register(new SngTableFilter
                (GameFilterType.FIVE_CARD_ANY, GameOption.ANY_LIMIT,
                        GameOption.FIVE_CARD_DRAW,
                        messageFormatter.format(LocalizationKey.FILTER_RULES_ANY),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));
        register(new SngTableFilter
                (GameFilterType.FIVE_CARD_ANY_SCHEDULED, GameOption.ANY_LIMIT,
                        GameOption.FIVE_CARD_DRAW,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW)));
        register(new SngTableFilter
                (GameFilterType.FIVE_CARD_FL, GameOption.LIMIT, GameOption.FIVE_CARD_DRAW,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));
        register(new SngTableFilter
                (GameFilterType.FIVE_CARD_PL, GameOption.POT_LIMIT, GameOption.FIVE_CARD_DRAW,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));

        //Telesina
        register(new SngTableFilter
                (GameFilterType.TELESINA_ANY, GameOption.ANY_LIMIT, GameOption.TELESINA,
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TELESINA_FULL)));
        register(new SngTableFilter
                (GameFilterType.TELESINA_NL, GameOption.NO_LIMIT, GameOption.TELESINA,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_NO_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TELESINA_FULL)));
        register(new SngTableFilter
                (GameFilterType.TELESINA_FL, GameOption.LIMIT, GameOption.TELESINA,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TELESINA_FULL)));
        register(new SngTableFilter
                (GameFilterType.TELESINA_PL, GameOption.POT_LIMIT, GameOption.TELESINA,
                        messageFormatter.format(LocalizationKey.BETTING_TYPE_POT_LIMIT_FULL),
                        messageFormatter.format(LocalizationKey.GAME_TYPE_TELESINA_FULL)));

        // BuyIns
        register(new SngTableFilter(GameFilterType.BUYIN_ANY, GameOption.ANY_STAKES,
                messageFormatter.format(LocalizationKey.FILTERS_BUYIN_ANY)));
        // Buy-in bounds are passed to FILTERS_BUYIN_MIDDLE as text with the currency sign
        // prefixed; with a dollar sign this entry passes "$0" and "$6".
        register(new SngTableFilter(GameFilterType.BUYIN_0_TO_6, GameOption.MICRO,
                messageFormatter
                        .format(LocalizationKey.FILTERS_BUYIN_MIDDLE, currencySign + "0",
                                currencySign + "6")));
        // Each buy-in entry shares its GameOption with the stakes entry of the same level, LOW
        // here and in STAKES_LOW, so code that has only the option cannot tell a buy-in filter
        // from a stakes filter.
        register(new SngTableFilter(GameFilterType.BUYIN_5_TO_25, GameOption.LOW,
                messageFormatter
                        .format(LocalizationKey.FILTERS_BUYIN_MIDDLE, currencySign + "5",
                                currencySign + "25")));
        register(new SngTableFilter(GameFilterType.BUYIN_20_TO_70, GameOption.MEDIUM,
                messageFormatter
                        .format(LocalizationKey.FILTERS_BUYIN_MIDDLE, currencySign + "20",
                                currencySign + "70")));
        // The top buy-in uses FILTERS_BUYIN_LAST with a lower bound only, so it passes one
        // argument instead of two.
        register(new SngTableFilter(GameFilterType.BUYIN_50_PLUS, GameOption.HIGH,
                messageFormatter.format(LocalizationKey.FILTERS_BUYIN_LAST,
                        currencySign + "50")));

        //stakes filters
        register(new SngTableFilter(GameFilterType.STAKES_ANY, GameOption.ANY_STAKES,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL1)));

        register(new SngTableFilter(GameFilterType.STAKES_MICRO, GameOption.MICRO,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL2)));
        register(new SngTableFilter(GameFilterType.STAKES_LOW, GameOption.LOW,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL3)));
        register(new SngTableFilter(GameFilterType.STAKES_MEDIUM, GameOption.MEDIUM,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL4)));
        register(new SngTableFilter(GameFilterType.STAKES_HIGH, GameOption.HIGH,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL5)));


        //play money stakes filters
        register(new SngTableFilter(GameFilterType.STAKES_PM_ANY, GameOption.PM_ANY_STAKES,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL1)));

        // Play-money stakes have their own PM options but reuse the real-money label keys, so each
        // shows the same text as its real-money counterpart; there are three PM levels and no
        // medium one.
        register(new SngTableFilter(GameFilterType.STAKES_PM_LOW, GameOption.PM_LOW,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL3)));

        register(new SngTableFilter(GameFilterType.STAKES_PM_HIGH, GameOption.PM_HIGH,
                messageFormatter.format(LocalizationKey.FILTERS_STAKES_LABEL5)));


        //registering generics
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_ALL,
                GameOption.ANY_TOURNAMENT_TYPE,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_ALL)));
        // Numbering is off by one between keys: the filter types and GENERIC options count from 0
        // and the label keys from 1, so TOURNAMENT_TYPE_0 shows LOBBY_TOUR_TYPE_1 and
        // TOURNAMENT_TYPE_9 shows LOBBY_TOUR_TYPE_10.
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_0,
                GameOption.GENERIC_0,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_1)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_1,
                GameOption.GENERIC_1,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_2)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_2,
                GameOption.GENERIC_2,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_3)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_3,
                GameOption.GENERIC_3,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_4)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_4,
                GameOption.GENERIC_4,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_5)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_5,
                GameOption.GENERIC_5,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_6)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_6,
                GameOption.GENERIC_6,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_7)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_7,
                GameOption.GENERIC_7,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_8)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_8,
                GameOption.GENERIC_8,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_9)));
        register(new SngTableFilter(GameFilterType.TOURNAMENT_TYPE_9,
                GameOption.GENERIC_9,
                messageFormatter.format(LocalizationKey.LOBBY_TOUR_TYPE_10)));


    }

    /**
     * Keys the filter by its own getTableType; a later filter reporting the same key replaces the
     * earlier one, because HashMap.put keeps only the latest value.
     */
    private void register(final SngTableFilter filter) {
        filters.put(filter.getTableType(), filter);
    }

    /**
     * Returns the stored filter, or null when nothing was registered under the type; repeated
     * calls return the same stored reference because the map is never changed after construction.
     */
    public SngTableFilter findFilter(final GameFilterType type) {
        return (SngTableFilter) filters.get(type);
    }

    /**
     * Compares the argument with the registered Omaha entries. OMAHA_POT_LIMIT and
     * OMAHA_FIXED_LIMIT give OMAHA_HI, and OMAHA_ANY gives ANY_OMAHA. Every other filter falls
     * through to OMAHA_HI_LO, including filters of other games; the OMAHA_HILO_POT_LIMIT filter,
     * for instance, misses both checks and returns OMAHA_HI_LO.
     */
    public GameOption getGameType(SngTableFilter filter) {
        // All three looked-up types are registered by the constructor, so equals is called on a
        // real filter and not on null.
        if (findFilter(GameFilterType.OMAHA_POT_LIMIT).equals(filter) ||
                findFilter(GameFilterType.OMAHA_FIXED_LIMIT).equals(filter))
            return GameOption.OMAHA_HI;
        else if (findFilter(GameFilterType.OMAHA_ANY).equals(filter))
            return GameOption.ANY_OMAHA;

        return GameOption.OMAHA_HI_LO;
    }


}
