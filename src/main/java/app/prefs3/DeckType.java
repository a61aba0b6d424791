/*
 * Two deck styles with a text form used as a stored value. fromString returns FOUR_COLOR_DECK only
 * for that text in any letter case; any other text, null included, gives DEFAULT.
 */
package app.prefs3;

public enum DeckType {

	DEFAULT,
	FOUR_COLOR_DECK;

	public boolean isFourColorDeck() {
		return this == FOUR_COLOR_DECK ? true : false;
	}

	public static DeckType fromString(String text) {
		if ("FOUR_COLOR_DECK".equalsIgnoreCase(text)) return FOUR_COLOR_DECK;
		else return DEFAULT;
	}

	@Override
	public String toString() {
		if (this == FOUR_COLOR_DECK) return "FOUR_COLOR_DECK";
		else return "DEFAULT";
	}

}
