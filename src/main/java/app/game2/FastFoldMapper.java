/*
 * Maps each model FoldType to its FastFoldType and returns the results in a new list, keeping the
 * input order.
 */
package app.game2;

import app.model2.FoldType;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple mapper utility. Converts model fast fold types to app domain types.
 */
public class FastFoldMapper {

    /**
     * Raw collections: each element must be a FoldType, or the loop throws ClassCastException. An
     * empty input gives an empty list.
     */
    public static Collection toFastFoldTypes(Collection foldTypes) {
        List fastFoldTypes = new LinkedList();
        for (FoldType type : (Collection<FoldType>) foldTypes) {
            fastFoldTypes.add(toFastFoldType(type));
        }
        return fastFoldTypes;
    }

    private static FastFoldType toFastFoldType(FoldType type) {
        switch (type) {
            case NoValue:
                return FastFoldType.NO_VALUE;
            case FastFold:
                return FastFoldType.FAST_FOLD;
            case DorvaVik:
                return FastFoldType.VIEW_FOLD;
            default:
                // Any FoldType outside the three mapped cases aborts the whole conversion.
                throw new IllegalArgumentException("Unknown fast fold type: " + type);
        }
    }

}
