package poker;

/**
 * The rank of a poker hand, lowest first. NULL is no hand; LOW_HAND is the low half of a split
 * pot.
 */
public enum HandRank {
	NULL(""), HIGH_CARD("HIGH CARD"), PAIR("PAIR"), TWO_PAIR("TWO PAIR"), THREE_OF_A_KIND("THREE OF A KIND"),
	STRAIGHT("STRAIGHT"), FLUSH("FLUSH"), FULL_HOUSE("FULL HOUSE"), FOUR_OF_A_KIND("FOUR OF A KIND"),
	STRAIGHT_FLUSH("STRAIGHT FLUSH"), ROYAL_FLUSH("ROYAL FLUSH"), LOW_HAND("LOW HAND");

	private final String description;

	private HandRank(String description) {
		this.description = description;
	}

	/**
	 * The rank's name as the hand history writes it.
	 */
	public String getDescription() {
		return description;
	}
}
