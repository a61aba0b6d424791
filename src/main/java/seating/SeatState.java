package seating;

/**
 * The state of a seat at a table. Seats fire a change only when the state object changes, so each
 * state is one shared constant.
 */
public enum SeatState {
    EMPTY, RESERVED, PENDING, PLAYING, SITTING_OUT, ALL_IN, UNAVAILABLE;

    public static SeatState empty() {
        return EMPTY;
    }

    public static SeatState unavailable() {
        return UNAVAILABLE;
    }

    public boolean isEmpty() {
        return this == EMPTY;
    }

    /**
     * A seat a player may take.
     */
    public boolean isOpen() {
        return this == EMPTY;
    }

    public boolean isReserved() {
        return this == RESERVED;
    }

    /**
     * The seat takes no player now: its player is about to play, or no new hand can start.
     */
    public boolean isPending() {
        return this == PENDING || this == UNAVAILABLE;
    }

    public boolean isSitOut() {
        return this == SITTING_OUT;
    }

    /**
     * A player holds the seat, whether playing, sitting out or all-in (Table.isClientSeated reads
     * it as "the user sits at this table").
     */
    public boolean isAllIn() {
        return isOccupied();
    }

    /**
     * A player sits there, playing, sitting out or all-in.
     */
    public boolean isOccupied() {
        return this == PLAYING || this == SITTING_OUT || this == ALL_IN;
    }

    /**
     * Someone holds the seat: reserved, about to play, or sitting there.
     */
    public boolean isTaken() {
        return this == RESERVED || this == PENDING || isOccupied();
    }

    /**
     * The player sitting there may set whether his losing cards are mucked.
     */
    public boolean isMuckable() {
        return isOccupied();
    }
}
