package audiosettings;

/**
 * The client-wide switch for the display's balance sounds, set once from the display settings.
 */
public final class SoundToggle {
	private static volatile boolean enabled;

	private SoundToggle() {
	}

	public static void setEnabled(boolean on) {
		enabled = on;
	}
}
