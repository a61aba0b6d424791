package seating;

/**
 * A seat at a table, 0 to count() - 1. Instances are shared, so ids compare by reference.
 * NONE (-1, the wire value for "no seat") and UNDEFINED are not valid seats; DEFAULT is seat 0
 * marked special, which views keep unrotated.
 */
public final class SeatId implements Comparable<SeatId>
{
    private static final int COUNT = 10;

    private static final SeatId[] SEATS = new SeatId[COUNT];

    static
    {
        for (int i = 0; i < COUNT; i++)
        {
            SEATS[i] = new SeatId(i, false);
        }
    }

    public static final SeatId NONE = new SeatId(-1, false);

    public static final SeatId UNDEFINED = new SeatId(-2, false);

    public static final SeatId DEFAULT = new SeatId(0, true);

    private final int index;

    private final boolean special;

    private SeatId(int index, boolean special)
    {
        this.index = index;
        this.special = special;
    }

    /** The seat with this index; NONE for -1 or any index outside the table. */
    public static SeatId of(int index)
    {
        return index >= 0 && index < COUNT ? SEATS[index] : NONE;
    }

    public static SeatId fromIndex(int index)
    {
        return of(index);
    }

    public static SeatId forIndex(int index)
    {
        return of(index);
    }

    public static SeatId fromValue(int value)
    {
        return of(value);
    }

    public static SeatId fromByte(byte value)
    {
        return of(value);
    }

    public static int count()
    {
        return COUNT;
    }

    /** The real seats, in index order. */
    public static SeatId[] all()
    {
        return SEATS.clone();
    }

    /** NONE followed by the real seats. */
    public static SeatId[] values()
    {
        SeatId[] values = new SeatId[COUNT + 1];
        values[0] = NONE;
        System.arraycopy(SEATS, 0, values, 1, COUNT);
        return values;
    }

    public int getIndex()
    {
        return index;
    }

    public int index()
    {
        return index;
    }

    public boolean isValid()
    {
        return index >= 0 && index < COUNT;
    }

    public boolean isSet()
    {
        return isValid();
    }

    public boolean isPresent()
    {
        return isValid();
    }

    /** True for NONE, UNDEFINED and any id that is no seat at the table. */
    public boolean isNone()
    {
        return !isValid();
    }

    public boolean isUnset()
    {
        return !isValid();
    }

    public int getNumber()
    {
        return index;
    }

    public boolean isSpecial()
    {
        return special;
    }

    public int compareTo(SeatId other)
    {
        return Integer.compare(index, other.index);
    }

    public String toString()
    {
        return this == NONE ? "NONE" : this == UNDEFINED ? "UNDEFINED" : special ? "DEFAULT" : String.valueOf(index);
    }
}
