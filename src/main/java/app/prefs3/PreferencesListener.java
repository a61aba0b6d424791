/*
 * Callbacks that Preferences delivers through its ListenerBroadcaster after a value has been
 * stored. Each one receives only the new value. onAutoBuyChanged receives a TableSettings snapshot
 * of all four auto-buy values.
 */
package app.prefs3;

import app.prefs.TableSettings;

import seating.SeatId;

import java.util.Locale;

public interface PreferencesListener {

	void onSoundEnabledChanged(boolean soundEnabled);

	void onDeckTypeChanged(DeckType deckType);

	void onViewModeChanged(ViewMode viewMode);

	void onPoppingEnabledChanged(boolean poppingEnabled);

	void onShowFoldWarningChanged(boolean showFoldWarning);

	void onHandEvaluationChanged(boolean handEvaluationEnabled);

	void onAnimationsChanged(boolean animationsEnabled);
	
	void onLocaleChanged(Locale locale);

	void onWaitForBigBlindChanged(boolean waitForBigBlind);

	void onPreferredSeatEnabledChanged(boolean preferredSeatEnabled);

	void onPreferredSeatChanged(SeatId preferredSeat);

	/**
	 * Fired after any one of the four auto-buy setters runs, whether or not the value changed.
	 */
	void onAutoBuyChanged(TableSettings tableSettings);

	/**
	 * Fired on every setAvatar call, but not by setAvatarDefault.
	 */
	void onAvatarChanged(int avatar);

	void onAutoPostBlindsChanged(boolean autoPostBlinds);
}
