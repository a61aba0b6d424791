/*
 * Parses a colon-separated list of integers into consecutive IntPairs, two values per pair.
 */
package app.session2;

import java.util.LinkedList;
import java.util.List;

public class PairParser {

    public static List parsePairs(String input) {
        String[] chunksToPair = input.split(":");
        List pairs = new LinkedList();
        IntPair pair = new IntPair();
        String[] chunks = chunksToPair;
        for (int i = 0; i < chunks.length; i++) {
            String chunk = chunks[i];
            // A chunk that is not an integer throws NumberFormatException.
            Integer value = Integer.valueOf(chunk);

            /* -1 is mapped to Integer.MAX_VALUE */

            if (value.intValue() == -1) {
                value = Integer.MAX_VALUE;
            }

            pair.add(value);
            if (pair.isFull()) {
                // Only full pairs are kept, so an odd trailing value is dropped: "1:2:-1:4:5"
                // gives <1, 2> and <2147483647, 4>.
                pairs.add(pair);
                pair = new IntPair();
            }
        }
        return pairs;
    }
}
