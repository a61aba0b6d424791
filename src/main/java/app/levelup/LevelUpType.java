package app.levelup;

import app.util.Preconditions;

/**
 * Level up setting whose type runs from 0 to 3. Only types 0 and 1 have a setting that is
 * validated.
 */
public class LevelUpType {
    private int type;
    private int hands;
    private long length;

    /**
     * Only the setting that belongs to the given type is validated.
     * @param type level up type, from 0 to 3
     * @param hands must be > 0 for type 0
     * @param length must be > 0 for type 1
     */
    public LevelUpType(int type, int hands, long length) {
        Preconditions.failIf(type < 0 ||
                type > 3, "Unknown level up type specified.");

        // Types 2 and 3 validate nothing, so any hands and length values are kept, including zero
        // or negative ones.
        if (type == 0) {
            Preconditions.require(hands > 0, "The hands setting must be > 0");
        } else if (type == 1) {
            Preconditions.require(length > 0, "The length setting must be > 0");
        }

        this.type = type;
        this.hands = hands;
        this.length = length;
    }

    public int getType() {
        return type;
    }

    public int getHands() {
        return hands;
    }

    public long getLength() {
        return length;
    }

}
