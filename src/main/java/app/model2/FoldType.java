/*
 * Names three fold kinds, each tied to a fixed index that travels on the wire in two bits.
 */
package app.model2;

public enum FoldType {
    FastFold(0),
    NoValue(1),
    DorvaVik(2);

    private final int index;

   FoldType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Inverse of getIndex, so 2 returns DorvaVik. Index 3, which two bits can carry, throws
     * IllegalArgumentException, as does any other value outside 0 to 2.
     */
    public static FoldType fromIndex(int index) {
        switch (index) {
            case 0:
                return FastFold;
            case 1:
                return NoValue;
            case 2:
                return DorvaVik;
            default:
                throw new IllegalArgumentException("Unknown index for enum FastFoldType: " + index);}
    }
}
