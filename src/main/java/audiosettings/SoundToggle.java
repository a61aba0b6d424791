package audiosettings;

/**
 * The client-wide play-money balance switch (PLAY_MONEY_BALANCE_ENABLED), set once from the display settings.
 */
public final class SoundToggle {
	private static volatile boolean enabled;

	private SoundToggle() {
	}

	public static void setEnabled(boolean on) {
		enabled = on;
	}
}
