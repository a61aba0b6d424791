/*
 * Enumerates lobby game types and groups them into category sets that back the predicate methods.
 * Each category set is a static TreeSet filled by its accessor on the first call that finds it
 * empty, and the same shared instance is returned every time. A caller that adds to a returned set
 * therefore changes later checks for everyone, while a caller that empties it causes a refill on
 * the next accessor call. The predicates test membership in one or two of these sets.
 * getWaitingVariant maps the four REAL running SNG types to the matching waiting types.
 */
package app.lobby4;

import java.util.Set;
import java.util.TreeSet;

public enum GameType {
	NULL,
	
	CASH_REAL_TEXAS,
	CASH_PLAY_TEXAS,
	
	CASH_REAL_OMAHA,
	CASH_PLAY_OMAHA,
	
	CASH_REAL_7CS,
	CASH_PLAY_7CS,
	
	CASH_REAL_5CD,
	CASH_PLAY_5CD,
	
	CASH_REAL_TELESINA,
	CASH_PLAY_TELESINA,
	
	SCHEDULED_REAL,
	SCHEDULED_PLAY,
	
	SNG_WAITING_REAL_TEXAS,
	SNG_WAITING_REAL_OMAHA,
	SNG_WAITING_REAL_7CS,
	SNG_WAITING_REAL_5CD,
	SNG_RUNNING_REAL_TEXAS,
	SNG_RUNNING_REAL_OMAHA,
	SNG_RUNNING_REAL_7CS,
	SNG_RUNNING_REAL_5CD,
	
	SNG_WAITING_PLAY,
	SNG_RUNNING_PLAY,
	
	QUICK_SEAT,
    STROBE;
	
	/**
	 * TreeSet orders enum constants by ordinal, since Enum.compareTo compares declaration order,
	 * so iteration follows the constant list above and not the order of the add calls.
	 */
	private static Set cashRealSet = new TreeSet();
	private static Set cashPlaySet = new TreeSet();
	private static Set scheduledRealSet = new TreeSet();
	private static Set scheduledPlaySet = new TreeSet();
	private static Set realSngSet = new TreeSet();
	private static Set playSngSet = new TreeSet();
	private static Set sngWaitingSet = new TreeSet();
	private static Set sngRunningSet = new TreeSet();
	
	public static Set sngWaitingTypes() {
		// The size check is the only guard: filling happens when the set is empty, whether on
		// first use or after a caller cleared it.
		if (sngWaitingSet.size() == 0) {
			sngWaitingSet.add(SNG_WAITING_PLAY);
			sngWaitingSet.add(SNG_WAITING_REAL_5CD);
			sngWaitingSet.add(SNG_WAITING_REAL_7CS);
			sngWaitingSet.add(SNG_WAITING_REAL_OMAHA);
			sngWaitingSet.add(SNG_WAITING_REAL_TEXAS);
		}
		return sngWaitingSet;
	}
	
	public static Set sngRunningTypes() {
		if (sngRunningSet.size() == 0) {
			sngRunningSet.add(SNG_RUNNING_PLAY);
			sngRunningSet.add(SNG_RUNNING_REAL_5CD);
			sngRunningSet.add(SNG_RUNNING_REAL_7CS);
			sngRunningSet.add(SNG_RUNNING_REAL_OMAHA);
			sngRunningSet.add(SNG_RUNNING_REAL_TEXAS);
		}
		return sngRunningSet;
	}
	
	public static Set scheduledRealTypes() {
		if (scheduledRealSet.size() == 0) {
			scheduledRealSet.add(SCHEDULED_REAL);
		}
		return scheduledRealSet;
	}
	
	public static Set scheduledPlayTypes() {
		if (scheduledPlaySet.size() == 0) {
			scheduledPlaySet.add(SCHEDULED_PLAY);
		}
		return scheduledPlaySet;
	}
	
	/**
	 * Union of the eight REAL SNG types, waiting and running; the two PLAY SNG types live in
	 * playSngTypes instead.
	 */
	public static Set realSngTypes() {
		if (realSngSet.size() == 0) {
			realSngSet.add(SNG_RUNNING_REAL_5CD);
			realSngSet.add(SNG_RUNNING_REAL_7CS);
			realSngSet.add(SNG_RUNNING_REAL_OMAHA);
			realSngSet.add(SNG_RUNNING_REAL_TEXAS);
			realSngSet.add(SNG_WAITING_REAL_5CD);
			realSngSet.add(SNG_WAITING_REAL_7CS);
			realSngSet.add(SNG_WAITING_REAL_OMAHA);
			realSngSet.add(SNG_WAITING_REAL_TEXAS);
		}
		return realSngSet;
	}
	
	public static Set playSngTypes() {
		if (playSngSet.size() == 0) {
			playSngSet.add(SNG_RUNNING_PLAY);
			playSngSet.add(SNG_WAITING_PLAY);
		}
		return playSngSet;
	}
	
	/**
	 * Five entries, TELESINA included; cashPlayTypes holds the matching five PLAY types.
	 */
	public static Set cashRealTypes() {
		if (cashRealSet.size() == 0) {
			cashRealSet.add(CASH_REAL_5CD);
			cashRealSet.add(CASH_REAL_7CS);
			cashRealSet.add(CASH_REAL_OMAHA);
			cashRealSet.add(CASH_REAL_TEXAS);
			cashRealSet.add(CASH_REAL_TELESINA);
		}
		return cashRealSet;
	}
	
	public static Set cashPlayTypes() {
		if (cashPlaySet.size() == 0) {
			cashPlaySet.add(CASH_PLAY_5CD);
			cashPlaySet.add(CASH_PLAY_7CS);
			cashPlaySet.add(CASH_PLAY_OMAHA);
			cashPlaySet.add(CASH_PLAY_TEXAS);
			cashPlaySet.add(CASH_PLAY_TELESINA);
		}
		return cashPlaySet;
	}

	/**
	 * NULL, QUICK_SEAT and STROBE are in no set, so isCash, isScheduled and isIxdeBex are all
	 * false for them.
	 */
	public boolean isCash() {
		// Example: CASH_PLAY_OMAHA is absent from cashRealTypes but present in cashPlayTypes, so
		// the result is true.
		return cashRealTypes().contains(this) || cashPlayTypes().contains(this);
	}
	
	public boolean isScheduled() {
		return scheduledPlayTypes().contains(this)
		|| scheduledRealTypes().contains(this);
	}
	
	/**
	 * True for exactly ten constants: the eight REAL SNG types plus SNG_WAITING_PLAY and
	 * SNG_RUNNING_PLAY.
	 */
	public boolean isIxdeBex() {
		return playSngTypes().contains(this) || realSngTypes().contains(this);
	}

	/**
	 * True for five types: the four REAL waiting types and SNG_WAITING_PLAY.
	 */
	public boolean isSngWaiting() {
		return sngWaitingTypes().contains(this);
	}
	
	public boolean isSngRunning() {
		return sngRunningTypes().contains(this);
	}
	
	/**
	 * Only the four REAL running types are mapped. Example: SNG_RUNNING_REAL_7CS yields
	 * SNG_WAITING_REAL_7CS, while SNG_RUNNING_PLAY, waiting types and every other constant return
	 * themselves.
	 */
	public GameType getWaitingVariant() {
		if (this.equals(SNG_RUNNING_REAL_TEXAS))
		{
			return SNG_WAITING_REAL_TEXAS;
		}
		if (this.equals(SNG_RUNNING_REAL_OMAHA))
		{
			return SNG_WAITING_REAL_OMAHA;
		}
		if (this.equals(SNG_RUNNING_REAL_5CD))
		{
			return SNG_WAITING_REAL_5CD;
		}
		if (this.equals(SNG_RUNNING_REAL_7CS))
		{
			return SNG_WAITING_REAL_7CS;
		}
		return this;
	}

    /**
     * STROBE belongs to no category set, so isSngWaiting and isSngRunning are false for it as
     * well, leaving this as the only predicate true for it.
     */
    public boolean isStrobe() {
        return STROBE.equals(this);
    }
}
