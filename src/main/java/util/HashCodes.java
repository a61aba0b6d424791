package util;

import java.util.Arrays;

/**
 * Hash codes of ChipCollection values from their components (arrays among them by content), so
 * that values Equality finds equal hash alike.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int compute(ChipCollection value) {
        return Arrays.deepHashCode(value.getComponents().toArray());
    }

    public static int hash(ChipCollection value) {
        return compute(value);
    }

    public static int hashFields(ChipCollection value) {
        return compute(value);
    }

    public static int hashOf(ChipCollection value) {
        return compute(value);
    }

    public static int of(ChipCollection value) {
        return compute(value);
    }
}
