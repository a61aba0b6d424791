package util;

import java.util.Arrays;

/**
 * Equality of ChipCollection values: the other object is of the same class and has equal
 * components (arrays among them compared by content).
 */
public final class Equality {
    private Equality() {
    }

    public static boolean isEqual(ChipCollection value, Object other) {
        if (value == other) {
            return true;
        }
        if (other == null || other.getClass() != value.getClass()) {
            return false;
        }
        return Arrays.deepEquals(value.getComponents().toArray(),
                ((ChipCollection) other).getComponents().toArray());
    }

    public static boolean areEqual(ChipCollection value, Object other) {
        return isEqual(value, other);
    }

    public static boolean componentsEqual(ChipCollection value, Object other) {
        return isEqual(value, other);
    }

    public static boolean equal(ChipCollection value, Object other) {
        return isEqual(value, other);
    }

    public static boolean sameFields(ChipCollection value, Object other) {
        return isEqual(value, other);
    }
}
