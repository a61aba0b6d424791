package poker.translate;

import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsType;

/**
 * Converts message credits into credits created by the factory.
 */
public class PlayerLookup {

	private CreditsFactory store;

	public PlayerLookup(CreditsFactory store) {
		assert store != null;

		this.store = store;
	}

	/**
	 * A null message falls back to a zero amount created by the factory.
	 */
	public Credits convert(poker.messages2.Credits pcredits) {
		if (pcredits == null) {
			if (store == null) {
				return new Credits(0, CreditsType.DONT_CARE_TYPE);
			}

			// defaults to 0 when no credits are given
			return store.create(0);
		}

		// The factory decides the credits type; only the amount is passed to it.
		return store.create(pcredits.getAmount());
	}

}
