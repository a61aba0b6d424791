package sessionmessage;

import messaging.Message2;

/**
 * A rebuy for a tournament partition: the fee, the chips added to the player's stack and the amount
 * added to the prize pool.
 */
public class ChipStackTopUpMessage extends Message2 {
	private long fee;
	private long amountAddedToChipStack;
	private long amountAddedToPrizePool;

	public ChipStackTopUpMessage(long fee, long amountAddedToChipStack, long amountAddedToPrizePool) {
		super();
		this.fee = fee;
		this.amountAddedToChipStack = amountAddedToChipStack;
		this.amountAddedToPrizePool = amountAddedToPrizePool;
	}

	public long getFee() {
		return fee;
	}

	public long getAmountAddedToChipStack() {
		return amountAddedToChipStack;
	}

	public long getAmountAddedToPrizePool() {
		return amountAddedToPrizePool;
	}
}
