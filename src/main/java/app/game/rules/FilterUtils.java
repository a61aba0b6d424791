/*
 * Provides static helpers for reading key=value query arrays, checking for nulls and filtering by
 * operator id and betting limit. The operator pattern is shared static state, so setGameIdFilter
 * must run before isExcluded reads it.
 */
package app.game.rules;

import app.client2.ClientSettings;

import app.job.BettingType;

import util.collect.ListUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class FilterUtils {

    private static final List SUPPORTED_LIMITS = Collections.unmodifiableList(Arrays.asList(GameOption.NO_LIMIT,
            GameOption.POT_LIMIT,
            GameOption.LIMIT,
            GameOption.ANY_LIMIT));
    private static Pattern gameIdPattern;


    public static void setGameIdFilter(ClientSettings clientSettings) {
        // For example, operator 7 matches "1,7,9" but not "7,9", because the id must sit between
        // commas.
        gameIdPattern = Pattern.compile(String.format(".*,%s,.*", clientSettings.getOperatorId()));
    }

    public static String extractNumberAfterPrefix(String key, String prefix) {
        // Letters may come before the prefix. For example, key "tableId42" with prefix "Id" gives
        // "42", because the split leaves an empty first element and the digits second.
        String prefixPattern = "[a-zA-Z]*" + prefix;
        if (key.matches(prefixPattern + "[0-9]+")) {
            return key.split(prefixPattern)[1];
        }

        return null;
    }

    public static String findValue(String[] query, String key) {
        for (String item : query) {
            // The key is used as a regex and the first matching item wins. The limit of 2 keeps
            // later '=' signs in the value, so "a=b=c" gives "b=c" for key "a".
            if (item.matches(key + "=.*")) {
                return item.split(key + "=", 2)[1];
            }
        }

        return null;
    }

    public static GameOption findEnumValue(String[] query, String key) {
        String newSubscriptionJson = findValue(query, key);
        if (newSubscriptionJson == null) {
            return null;
        }
        return GameOption.parse(newSubscriptionJson);
    }

    public static void addIfNotNull(List list, Object possibleItem) {
        if (possibleItem == null) {
            return;
        }

        list.add(possibleItem);
    }

    public static boolean allNotNull(Object ... possibleItems) {
        for (Object item : possibleItems) {
            if (item == null) {
                return false;
            }
        }

        return true;
    }

    public static boolean containsId(int id, String text) {
        return text.matches(String.format(".*,%s,.*", id));
    }

    public static boolean isExcluded(String s) {
        // Null, empty, containing the operator id, or containing -1 between commas all count as
        // excluded.
        return s == null
                || s.length() == 0
                || s.matches(gameIdPattern.pattern())
                || containsId(-1, s);
    }

    public static boolean matchesLimit(BettingType bettingType, GameOption[] limits) {
        List options = Arrays.asList(limits);
        // When the given limits share nothing with the supported ones, any betting type is
        // accepted.
        if (ListUtils.disjoint(options, SUPPORTED_LIMITS)) {
            return true;

        }
        return options.contains(GameOption.ANY_LIMIT)
                || options.contains(GameOption.fromBettingType(bettingType));
    }
}
