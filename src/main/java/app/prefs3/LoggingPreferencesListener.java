/*
 * Writes a debug log line for each preference change, giving the name and new value. The
 * Preferences constructor registers one of these, so every Preferences instance, including
 * temporary ones, logs its own changes. The methods only log and hold no state besides the logger.
 */
package app.prefs3;

import app.logging.Log;

import app.prefs.TableSettings;

import seating.SeatId;

import java.util.Locale;

public class LoggingPreferencesListener implements PreferencesListener {

	/**
	 * Fetched once, when the instance is created, from the shared Log singleton.
	 */
	private final Log logger = Log.getInstance();

	public LoggingPreferencesListener() {
	}

	@Override
	public void onSoundEnabledChanged(boolean soundEnabled) {
		logger.debug(this, "Preferences changed, soundEnabled = " + soundEnabled);
	}

	@Override
	public void onDeckTypeChanged(DeckType deckType) {
		logger.debug(this, "Preferences changed, deckType = " + deckType);
	}

	@Override
	public void onViewModeChanged(ViewMode viewMode) {
		logger.debug(this, "Preferences changed, viewMode = " + viewMode);
	}

	@Override
	public void onPoppingEnabledChanged(boolean poppingEnabled) {
		logger.debug(this, "Preferences changed, poppingEnabled = " + poppingEnabled);
	}

	@Override
	public void onShowFoldWarningChanged(boolean showFoldWarning) {
		logger.debug(this, "Preferences changed, showFoldWarning = " + showFoldWarning);
	}

	@Override
	public void onHandEvaluationChanged(boolean handEvaluationEnabled) {
		logger.debug(this, "Preferences changed, handEvaluationEnabled = " + handEvaluationEnabled);
	}

	@Override
	public void onAnimationsChanged(boolean animationsEnabled) {
		logger.debug(this, "Preferences changed, animationsEnabled = " + animationsEnabled);
	}

	@Override
	public void onLocaleChanged(Locale locale) {
		// The new locale is logged under the label languageSelection.
		logger.debug(this, "Preferences changed, languageSelection = " + locale);
	}

	@Override
	public void onWaitForBigBlindChanged(boolean waitForBigBlind) {
		logger.debug(this, "Preferences changed, waitForBigBlind = " + waitForBigBlind);
	}

	@Override
	public void onPreferredSeatEnabledChanged(boolean preferredSeatEnabled) {
		logger.debug(this, "Preferences changed, preferredSeatEnabled = " + preferredSeatEnabled);
	}

	@Override
	public void onPreferredSeatChanged(SeatId newPreferredSeat) {
		logger.debug(this, "Preferences changed, newPreferredSeat = " + newPreferredSeat);
	}

	@Override
	public void onAutoBuyChanged(TableSettings tableSettings) {
		// The TableSettings argument is not included in the message, so the log shows only that an
		// auto-buy value changed.
		logger.debug(this, "Preferences changed, ");
	}

	@Override
	public void onAutoPostBlindsChanged(boolean autoPostBlinds) {
		logger.debug(this, "Preferences changed, auto post blinds = " + autoPostBlinds);
	}

	@Override
	public void onAvatarChanged(int avatar) {
		// Uses an "Avatar changed" prefix instead of the "Preferences changed" prefix used by the
		// other entries.
		logger.debug(this, "Avatar changed, avatar="+avatar);
	}
}
