package app.table;

import seating.SeatId;

/**
 * A player seated at a cash table, as the lobby lists it: who sits where, with how much.
 */
public class SeatedPlayer {
    private final int playerId;
    private final String nickName;
    private final SeatId seat;
    private final long amount;
    private final boolean frozen;

    public SeatedPlayer(int playerId, String nickName, SeatId seat, long amount, boolean frozen) {
        this.playerId = playerId;
        this.nickName = nickName;
        this.seat = seat;
        this.amount = amount;
        this.frozen = frozen;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getNickName() {
        return nickName;
    }

    public SeatId getSeat() {
        return seat;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * A frozen player keeps the seat but sits out.
     */
    public boolean isFrozen() {
        return frozen;
    }
}
