/*
 * Lists three protocol kinds, each with a fixed numeric code that is read from two bits.
 */
package app.protocol.model;

public enum ProtocolType {
    POOL(0),
    TABLE_LEGACY(1),
    TABLE_STROBE(2);

    private final int code;

    ProtocolType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Inverse of getCode, so 1 returns TABLE_LEGACY. Code 3 fits in two bits yet throws
     * IllegalArgumentException, as does any other unknown code.
     */
    public static ProtocolType fromCode(int code) {
        switch (code) {
            case 0:
                return POOL;
            case 1:
                return TABLE_LEGACY;
            case 2:
                return TABLE_STROBE;
            default:
                throw new IllegalArgumentException("Unknown index for enum ProtocolType: " + code);}
    }
}
