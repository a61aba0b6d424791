/*
 * Enum of the thirteen card ranks plus an UNDEFINED fallback. Each rank carries a name, a
 * one-character symbol and an index from 0 (ace) to 13. The index drives the rest: fromIndex turns
 * an int back into a constant, and the three localize methods pick a LocalizationKey from it and
 * pass that key to the supplied MessageFormatter. UNDEFINED has no localization key, so all three
 * localize methods return null for it.
 */
package poker;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;

public enum CardRank {
	/**
	 * Declaration order matches the index values, so ordinal() and getIndex() agree for every
	 * constant, with ACE lowest at 0 and UNDEFINED at 13; ten uses "T" so that every symbol stays
	 * one character.
	 */
	ACE("ACE", "A", 0), TWO("TWO", "2", 1), THREE("THREE", "3", 2), FOUR("FOUR", "4", 3), FIVE("FIVE", "5", 4), SIX(
			"SIX", "6", 5), SEVEN("SEVEN", "7", 6), EIGHT("EIGHT", "8", 7), NINE("NINE", "9", 8), TEN("TEN", "T",
					9), JACK(
							"JACK", "J", 10), QUEEN("QUEEN", "Q", 11), KING("KING", "K", 12), UNDEFINED("UNDEFINED", "U",
									13);

	/**
	 * The stored name is identical to the constant's identifier, so toString and getName return
	 * the same text as name().
	 */
	private String name;
	private String symbol;
	private int index;

	private CardRank(String name, String symbol, int index) {
		this.name = name;
		this.symbol = symbol;
		this.index = index;
	}

	/**
	 * Indexes 0 to 12 each select one RANKS_SINGULAR key; UNDEFINED (index 13) falls through to
	 * default and yields null, which callers must handle.
	 */
	public String localizeSingular(MessageFormatter formatter) {
		switch (index) {
		case 0:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_ACE);
		case 1:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_TWO);
		case 2:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_THREE);
		case 3:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_FOUR);
		case 4:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_FIVE);
		case 5:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_SIX);
		case 6:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_SEVEN);
		case 7:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_EIGHT);
		case 8:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_NINE);
		case 9:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_TEN);
		case 10:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_JACK);
		case 11:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_QUEEN);
		case 12:
			return formatter.format(LocalizationKey.RANKS_SINGULAR_KING);
		default:
			return null;
		}
	}

	/**
	 * Uses the same index-to-key scheme as localizeSingular but with the RANKS_PLURAL keys, and
	 * also returns null for UNDEFINED.
	 */
	public String localizePlural(MessageFormatter formatter) {
		switch (index) {
			case 0:
				return formatter.format(LocalizationKey.RANKS_PLURAL_ACE);
			case 1:
				return formatter.format(LocalizationKey.RANKS_PLURAL_TWO);
			case 2:
				return formatter.format(LocalizationKey.RANKS_PLURAL_THREE);
			case 3:
				return formatter.format(LocalizationKey.RANKS_PLURAL_FOUR);
			case 4:
				return formatter.format(LocalizationKey.RANKS_PLURAL_FIVE);
			case 5:
				return formatter.format(LocalizationKey.RANKS_PLURAL_SIX);
			case 6:
				return formatter.format(LocalizationKey.RANKS_PLURAL_SEVEN);
			case 7:
				return formatter.format(LocalizationKey.RANKS_PLURAL_EIGHT);
			case 8:
				return formatter.format(LocalizationKey.RANKS_PLURAL_NINE);
			case 9:
				return formatter.format(LocalizationKey.RANKS_PLURAL_TEN);
			case 10:
				return formatter.format(LocalizationKey.RANKS_PLURAL_JACK);
			case 11:
				return formatter.format(LocalizationKey.RANKS_PLURAL_QUEEN);
			case 12:
				return formatter.format(LocalizationKey.RANKS_PLURAL_KING);
			default:
				return null;
		}
	}

	/**
	 * Uses the same index scheme with the RANKS_LOWRANK keys, and returns null for UNDEFINED.
	 */
	public String localizeShort(MessageFormatter formatter) {
		switch (index) {
		case 0:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_ACE);
		case 1:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_TWO);
		case 2:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_THREE);
		case 3:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_FOUR);
		case 4:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_FIVE);
		case 5:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_SIX);
		case 6:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_SEVEN);
		case 7:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_EIGHT);
		case 8:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_NINE);
		case 9:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_TEN);
		case 10:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_JACK);
		case 11:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_QUEEN);
		case 12:
			return formatter.format(LocalizationKey.RANKS_LOWRANK_KING);
		default:
			return null;
		}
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

	/**
	 * Inverse of getIndex for 0 to 12, so fromIndex(12) gives KING; any other value, such as 13 or
	 * -1, gives UNDEFINED rather than throwing.
	 */
	public static CardRank fromIndex(final int rank) {
		switch (rank) {
		case 0:
			return ACE;
		case 1:
			return TWO;
		case 2:
			return THREE;
		case 3:
			return FOUR;
		case 4:
			return FIVE;
		case 5:
			return SIX;
		case 6:
			return SEVEN;
		case 7:
			return EIGHT;
		case 8:
			return NINE;
		case 9:
			return TEN;
		case 10:
			return JACK;
		case 11:
			return QUEEN;
		case 12:
			return KING;
		default:
			return UNDEFINED;
		}
	}

	/**
	 * Returns the one-character code, for example "T" for TEN and "U" for UNDEFINED.
	 */
	public String getSymbol() {
		return symbol;
	}

}
