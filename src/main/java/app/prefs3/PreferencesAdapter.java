/*
 * Implements every PreferencesListener callback as an empty method. A subclass can therefore
 * override only the events it handles and ignore the rest.
 */
package app.prefs3;

import app.prefs.TableSettings;

import seating.SeatId;

import java.util.Locale;

public class PreferencesAdapter implements PreferencesListener {

	@Override
	public void onSoundEnabledChanged(boolean soundEnabled) {
	}

	@Override
	public void onDeckTypeChanged(DeckType deckType) {
	}

	@Override
	public void onViewModeChanged(ViewMode viewMode) {
	}

	@Override
	public void onPoppingEnabledChanged(boolean poppingEnabled) {
	}

	@Override
	public void onAnimationsChanged(boolean animationsEnabled) {
	}

	@Override
	public void onHandEvaluationChanged(boolean handEvaluationEnabled) {
	}

	@Override
	public void onShowFoldWarningChanged(boolean showFoldWarning) {
	}

	@Override
	public void onLocaleChanged(Locale locale) {
	}

	@Override
	public void onWaitForBigBlindChanged(boolean waitForBigBlind) {
	}

	@Override
	public void onPreferredSeatEnabledChanged(boolean preferredSeatEnabled) {
	}

	@Override
	public void onPreferredSeatChanged(SeatId preferredSeat) {
	}

	/**
	 * Empty on purpose: the auto-buy snapshot is ignored unless a subclass overrides this method.
	 */
	@Override
	public void onAutoBuyChanged(TableSettings tableSettings) {
	}

	@Override
	public void onAutoPostBlindsChanged(boolean autoPostBlinds) {
	}

	/**
	 * The avatar index is ignored here, as with every other callback.
	 */
	@Override
	public void onAvatarChanged(int avatar) {
	}
}
