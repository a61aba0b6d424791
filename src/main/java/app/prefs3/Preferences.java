/*
 * Holds the client's table preferences in memory, with starting values in the field initialisers.
 * It reports changes through a ListenerBroadcaster. Most setters compare the new value with the
 * stored one and notify only on a real change. setLocale, the four auto-buy setters and setAvatar
 * notify on every call. Each setter updates its field before it notifies, and listeners run
 * synchronously inside the setter, so a listener that reads the getters sees the new value.
 */
package app.prefs3;

import app.prefs.Level;
import app.prefs.TableSettings;
import app.prefs.YesNoFlag;

import seating.SeatId;

import java.util.Locale;

public class Preferences {

	private DeckType deckType = DeckType.DEFAULT;
	private ViewMode viewMode = ViewMode.NORMAL;

	private boolean soundEnabled = true;
	private boolean poppingEnabled = true;
	private boolean showFoldWarning = true;
	private boolean handEvaluationEnabled = true;
	private boolean animationsEnabled = true;
	private boolean autoPostBlinds = false;
	private boolean waitForBigBlind = false;

	private ListenerBroadcaster listeners;
	/**
	 * Null until setLocale is called; there is no default.
	 */
	private Locale locale;

	private boolean preferredSeatEnabled = false;
	private SeatId preferredSeat = SeatId.NONE;

	/**
	 * The auto-buy levels and flags start as null, and their getters return null until a setter
	 * has run.
	 */
	private Level autoBuyPlNl;
	private Level autoBuyFl;

	private YesNoFlag autoBuyPlNlEnabled;
	private YesNoFlag autoBuyFlEnabled;

	/**
	 * -1 marks "no avatar chosen yet"; setAvatarDefault tests for that value.
	 */
	private int avatar = -1;

	public Preferences() {
		// The broadcaster must exist before addListener runs. The logging listener added here is
		// first in delivery order, so it is called before any listener added later.
		listeners = new ListenerBroadcaster();
		addListener(new LoggingPreferencesListener());
	}

	public void addListener(PreferencesListener listener) {
		listeners.addListener(listener);
	}

	public void removeListener(PreferencesListener listener) {
		listeners.removeListener(listener);
	}

	public void setDeckType(DeckType deckType) {
		// Enum values are compared by identity, so setting the current value again does nothing
		// and sends no event.
		if (this.deckType != deckType) {
			this.deckType = deckType;
			listeners.onDeckTypeChanged(deckType);
		}
	}

	public DeckType getDeckType() {
		return deckType;
	}

	public void setViewMode(ViewMode viewMode) {
		if (this.viewMode != viewMode) {
			this.viewMode = viewMode;
			listeners.onViewModeChanged(viewMode);
		}
	}

	public ViewMode getViewMode() {
		return viewMode;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		if (this.soundEnabled != soundEnabled) {
			this.soundEnabled = soundEnabled;
			listeners.onSoundEnabledChanged(soundEnabled);
		}
	}

	public void setHandEvaluationEnabled(boolean handEvaluationEnabled) {
		if (this.handEvaluationEnabled != handEvaluationEnabled) {
			this.handEvaluationEnabled = handEvaluationEnabled;
			listeners.onHandEvaluationChanged(handEvaluationEnabled);
		}
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	public boolean isPoppingEnabled() {
		return poppingEnabled;
	}

	public void setPoppingEnabled(boolean poppingEnabled) {
		if (this.poppingEnabled != poppingEnabled) {
			this.poppingEnabled = poppingEnabled;
			listeners.onPoppingEnabledChanged(poppingEnabled);
		}
	}

	public void setShowFoldWarning(boolean showFoldWarning) {
		if (this.showFoldWarning != showFoldWarning) {
			this.showFoldWarning = showFoldWarning;
			listeners.onShowFoldWarningChanged(showFoldWarning);
		}
	}

	public boolean isShowFoldWarning() {
		return showFoldWarning;
	}

	public void setAnimationsEnabled(boolean animationsEnabled) {
		if (this.animationsEnabled != animationsEnabled) {
			this.animationsEnabled = animationsEnabled;
			listeners.onAnimationsChanged(animationsEnabled);
		}
	}

	public boolean isHandEvaluationEnabled() {
		return handEvaluationEnabled;
	}

	public void setAutoPostBlinds(boolean autoPostBlinds) {
		if (this.autoPostBlinds != autoPostBlinds) {
			this.autoPostBlinds = autoPostBlinds;
			listeners.onAutoPostBlindsChanged(autoPostBlinds);
		}
	}

	public boolean isAnimationsEnabled() {
		return animationsEnabled;
	}

	public void setWaitForBigBlind(boolean waitForBigBlind) {
		if (this.waitForBigBlind != waitForBigBlind) {
			this.waitForBigBlind = waitForBigBlind;
			listeners.onWaitForBigBlindChanged(waitForBigBlind);
		}
	}

	public boolean isAutoPostBlinds() {
		return autoPostBlinds;
	}

	public void setPreferredSeatEnabled(boolean preferredSeatEnabled) {
		if (preferredSeatEnabled != this.preferredSeatEnabled) {
			this.preferredSeatEnabled = preferredSeatEnabled;
			listeners.onPreferredSeatEnabledChanged(preferredSeatEnabled);
		}
	}

	public boolean isWaitForBigBlind() {
		return waitForBigBlind;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		// There is no equality check, so setting the same locale again still notifies every
		// listener. Through PreferencesManager, that also causes a save.
		this.locale = locale;
		listeners.onLocaleChanged(locale);
	}

	public boolean isPreferredSeatEnabled() {
		return preferredSeatEnabled;
	}

	public SeatId getPreferredSeat() {
		return preferredSeat;
	}

	public void setPreferredSeat(SeatId preferredSeat) {
		// equals is called on the argument, so a null seat throws NullPointerException. Equal
		// seats send no event.
		if (!preferredSeat.equals(this.preferredSeat)) {
			this.preferredSeat = preferredSeat;
			listeners.onPreferredSeatChanged(preferredSeat);
		}
	}

	public Level getAutoBuyPlNl() {
		return autoBuyPlNl;
	}

	public Level getAutoBuyFl() {
		return autoBuyFl;
	}

	public void setAutoBuyPlNl(Level level) {
		this.autoBuyPlNl = level;
		// Each call builds a new TableSettings from all four current auto-buy values, so listeners
		// always get a full snapshot. Values not yet set are passed as null.
		listeners.onAutoBuyChanged(new TableSettings(autoBuyPlNl, autoBuyFl, autoBuyPlNlEnabled, autoBuyFlEnabled));
	}

	public void setAutoBuyFl(Level level) {
		this.autoBuyFl = level;
		listeners.onAutoBuyChanged(new TableSettings(autoBuyPlNl, autoBuyFl, autoBuyPlNlEnabled, autoBuyFlEnabled));
	}

	public YesNoFlag getAutoBuyPlNlEnabled() {
		return autoBuyPlNlEnabled;
	}

	public YesNoFlag getAutoBuyFlEnabled() {
		return autoBuyFlEnabled;
	}

	public void setAutoBuyPlNlEnabled(YesNoFlag flag) {
		this.autoBuyPlNlEnabled = flag;
		listeners.onAutoBuyChanged(new TableSettings(autoBuyPlNl, autoBuyFl, autoBuyPlNlEnabled, autoBuyFlEnabled));
	}

	public void setAutoBuyFlEnabled(YesNoFlag flag) {
		this.autoBuyFlEnabled = flag;
		listeners.onAutoBuyChanged(new TableSettings(autoBuyPlNl, autoBuyFl, autoBuyPlNlEnabled, autoBuyFlEnabled));
	}

	public int getAvatar() {
		return avatar;
	}

	public void setAvatarDefault(int avatar) {
		// Only takes effect while no avatar has been set; listeners are not notified.
		if (this.avatar == -1) {
			this.avatar = avatar;
		}
	}
	
	public void setAvatar(int avatarIndex) {
		// There is no change check, unlike most setters; even the same index notifies. This also
		// replaces any value stored by setAvatarDefault.
		this.avatar = avatarIndex;
		listeners.onAvatarChanged(avatarIndex);
	}
}
