/*
 * Image panel that remembers its avatar image and the visibility callers ask for, and shows itself
 * only while the view mode is NORMAL. A view mode change re-applies the remembered request, so the
 * panel comes back when NORMAL returns. Of the preference callbacks only the view mode one does
 * anything. The scale is stored and passed on as the panel's alpha.
 */
package app.seatview;

import app.prefs.TableSettings;

import app.prefs3.DeckType;
import app.prefs3.PreferencesListener;
import app.prefs3.ViewMode;

import app.swing.ImagePanel;

import seating.SeatId;

import java.awt.Image;
import java.util.Locale;

public class ScalableSeatPanel extends ImagePanel implements PreferencesListener {

	/**
	 * Null until the first view mode change, so before that every setVisible keeps the panel
	 * hidden.
	 */
	private ViewMode visibilityState;

	/**
	 * The last visibility asked for, kept even while the view mode forces the panel hidden.
	 */
	private boolean wantVisible;

	private float scale = 1.0F;

	/**
	 * The avatar image last set, which TableSeatPanel reads back to place the avatar.
	 */
	private Image image;

	@Override
	public void setImage(Image image) {
		this.image = image;
		super.setImage(image);
	}

	public Image getImage() {
		return image;
	}

	public ScalableSeatPanel() {
		wantVisible = isVisible();
	}

	@Override
	public void setVisible(boolean b) {
		wantVisible = b;
		// The request is remembered first so a later return to NORMAL can honour it.
		if (visibilityState == ViewMode.NORMAL) {
			super.setVisible(wantVisible);
		} else {
			super.setVisible(false);
		}
	}

	@Override
	public void onViewModeChanged(ViewMode viewMode) {
		visibilityState = viewMode;
		// Replays the stored request under the new mode.
		setVisible(wantVisible);
	}

	@Override
	public void onSoundEnabledChanged(boolean soundEnabled) {
	}

	@Override
	public void onDeckTypeChanged(DeckType deckType) {
	}

	@Override
	public void onPoppingEnabledChanged(boolean enableEffects) {

	}

	@Override
	public void onShowFoldWarningChanged(boolean showFoldWarning) {
	}

	@Override
	public void onHandEvaluationChanged(boolean showHand) {
	}

	@Override
	public void onAnimationsChanged(boolean enableAnimations) {
	}

	@Override
	public void onLocaleChanged(Locale locale) {
	}

	@Override
	public void onWaitForBigBlindChanged(boolean waitForBigBlind) {
	}

	@Override
	public void onPreferredSeatEnabledChanged(boolean value) {
	}

	@Override
	public void onPreferredSeatChanged(SeatId value) {
	}

	@Override
	public void onAutoBuyChanged(TableSettings tableSettings) {
	}

	@Override
	public void onAvatarChanged(int value) {
	}

	@Override
	public void onAutoPostBlindsChanged(boolean value) {
	}

	public void setScale(float scale) {
		this.scale = scale;
		// The scale doubles as the panel's alpha, so a scale of 0.5 draws it half transparent.
		this.setAlpha(scale);
	}
}
