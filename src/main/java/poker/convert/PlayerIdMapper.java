package poker.convert;

import poker.messages2.Credits;

/**
 * Converts credits into message credits.
 */
public class PlayerIdMapper {

	/** Wraps the amount of the given credits into message credits. */
	public Credits convert(credits.Credits credits) {
		// Only the amount is read from the given credits.
		return new Credits(credits.getAmount());
	}

}
