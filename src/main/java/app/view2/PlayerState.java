package app.view2;

import credits.Credits;
import seating.SeatId;

/**
 * A player of the seat list as the views show it. A frozen player counts as not seated.
 */
public class PlayerState {
	private final int playerId;
	private final String nickName;
	private final SeatId seat;
	private final Credits amount;
	private final boolean frozen;

	public PlayerState(final int playerId, final String nickName, final SeatId seat, final Credits amount, final boolean frozen) {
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

	public Credits getAmount() {
		return amount;
	}

	public boolean isSeated() {
		return !frozen;
	}
}
