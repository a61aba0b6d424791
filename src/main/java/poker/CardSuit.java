/*
 * Enum of the four suits plus UNDEFINED, each holding a name, a one-letter symbol and an index
 * from 0 to 4. Both fromIndex and localize switch on that index, and localize returns null for
 * UNDEFINED because it has no key.
 */
package poker;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

public enum CardSuit {
	/**
	 * Declaration order matches the index values (hearts 0, clubs 1, diamonds 2, spades 3,
	 * UNDEFINED 4), so ordinal() equals getIndex().
	 */
	HEARTS("HEARTS", "h", 0), CLUBS("CLUBS", "c", 1), DIAMONDS("DIAMONDS", "d", 2), SPADES(
			"SPADES", "s", 3), UNDEFINED("UNDEFINED", "U", 4);;

	private String name;
	private String symbol;
	private int index;

	private CardSuit(String name, String symbol, int index) {
		this.name = name;
		this.symbol = symbol;
		this.index = index;
	}

	@Override
	public String toString() {
		return name;
	}

	public String getName() {
		return name;
	}

	public int getIndex() {
		return index;
	}

	public String getSymbol() {
		return symbol;
	}

	public String localize(MessageFormatter formatter) {
		switch (index) {
		case 0:
			return formatter.format(LocalizationKey.SUITS_HEARTS);
		case 1:
			return formatter.format(LocalizationKey.SUITS_CLUBS);
		case 2:
			return formatter.format(LocalizationKey.SUITS_DIAMONDS);
		case 3:
			return formatter.format(LocalizationKey.SUITS_SPADES);
		default:
			return null;
		}
	}

	/**
	 * Inverse of getIndex for 0 to 3; any other value, including 4, gives UNDEFINED.
	 */
	public static CardSuit fromIndex(final int suit) {
		switch (suit) {
		case 0:
			return HEARTS;
		case 1:
			return CLUBS;
		case 2:
			return DIAMONDS;
		case 3:
			return SPADES;
		default:
			return UNDEFINED;
		}
	}
}
