/*
 * Enumerates game modes, marking USERINFO and CASINO as restricted, and maps a request address to
 * a mode. Only an address whose scheme is a NamedScheme and whose target is exactly
 * userinfo/rewards or casino yields USERINFO or CASINO; every other address yields NULL.
 */
package app.lobby4;

import app.address.Address;
import app.browser.NamedScheme;

public enum GameMode {
	NULL,
	CASH,
	SIT_AND_GO,
	SCHEDULED,
	TRIAL,
	QUICK_SEAT,
    STROBE,
	USERINFO(true),
	CASINO(true);
	
	private boolean restricted;
	
	private GameMode() {
		this(false);
	}
	
	/**
	 * The parameter is the restricted flag; the no-argument constructor passes false.
	 */
	private GameMode(boolean gameMode) {
		this.restricted = gameMode;
	}
	
	public static GameMode fromRequest(Address request) {
		GameMode result;
		
		if (!(request.getScheme() instanceof NamedScheme)) {
			result = GameMode.NULL;
		} else {
			String value = request.getTarget();
			if (value.equals("userinfo/rewards"))
				result = GameMode.USERINFO;
			else if (value.equals("casino"))
				result = GameMode.CASINO;
			else
				result = GameMode.NULL;
		}
		
		return result;
	}
	
	/**
	 * True only when this is the mode fromRequest yields, so NULL matches every unrecognised
	 * address and no other mode matches it.
	 */
	public boolean matchesRequest(Address request) {
		return this == fromRequest(request);
	}
	
	public boolean isRestricted() {
		return restricted;
	}
}
