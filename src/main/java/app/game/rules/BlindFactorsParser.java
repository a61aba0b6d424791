/*
 * Turns a response map of string-array queries into blind-factor queries and keeps only those
 * whose factors differ from the defaults. Each array holds key=value items that are read through
 * FilterUtils. An entry is skipped when it has no categories, uses limit betting or throws while
 * being parsed. The result is a set, so equal queries collapse.
 */
package app.game.rules;

import app.logging.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class BlindFactorsParser {

    private static Log LOG = Log.getInstance();


    public static Collection parseTorraTroBlindFactors(Map response) {
        List queries = new ArrayList();

        for (Object o : response.entrySet()) {
            Map.Entry item = (Map.Entry) o;
            // Map keys are ignored; only the value arrays are read.
            String[] facts = ((String[]) item.getValue());

            try {
                GameOption bettingType = FilterUtils.findEnumValue(facts, "bettingType");

                GameOption monetaryType = FilterUtils.findEnumValue(facts, "monetaryType");

                GameOption gameType = FilterUtils.findEnumValue(facts, "gameType");


                List categories = GameTypeResolver
                        .resolveCategories(facts, GameOption.QUICK_SEAT, monetaryType, gameType, bettingType);

                if (categories.size() <= 0 || GameOption.LIMIT.equals(bettingType)) {
                    continue;
                }

                // Pot limit defaults the small blind to 100 and other betting types to 50. For
                // example, no limit with smallBlindFactor=50 and bigBlindFactor=100 equals the
                // defaults and is dropped.
                int defaultSmallFactor = GameOption.POT_LIMIT.equals(bettingType) ? 100 : 50;

                int smallBlindFactor = parseFactor(FilterUtils.findValue(facts,
                        "smallBlindFactor"), defaultSmallFactor);

                int bigBlindFactor = parseFactor(FilterUtils.findValue(facts,
                        "bigBlindFactor"), 100);


                if (!(bigBlindFactor == 100 && smallBlindFactor == defaultSmallFactor)) {
                    queries.add(new BlindFactorsQuery(monetaryType, gameType,
                            bettingType, categories, smallBlindFactor, bigBlindFactor));
                }

            } catch (Exception e) {
                LOG.warn(String.format("createTorraTroBlindFactors: Query malformed, skipping it! query: %s",
                        Arrays.asList(facts)));
            }
        }

        // HashSet relies on BlindFactorsQuery equality, which ignores the factors, so two queries
        // differing only in factors count as one.
        return new HashSet(queries);
    }


    private static int parseFactor(String value, int defaultValue) {
        // Only plain digit strings are parsed; null, signs or any other text fall back to the
        // default. A digit string too large for an int makes parseInt throw, and the caller's
        // catch then skips the query.
        if (value != null && value.matches("[0-9]+")) {
            return Integer.parseInt(value);
        }

        return defaultValue;
    }
}
