/*
 * Forwards each preference callback to every registered listener, in the order they were added.
 * Preferences owns one instance and calls it from its setters. The listeners live in a
 * CopyOnWriteArrayList, whose iterators walk a snapshot. A listener added or removed while an
 * event is being delivered therefore takes effect only from the next event, and no
 * ConcurrentModificationException occurs. An exception thrown by one listener propagates to the
 * caller, and the listeners after it are not called for that event.
 */
package app.prefs3;

import app.prefs.TableSettings;

import seating.SeatId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerBroadcaster implements PreferencesListener {

	/**
	 * Raw list of PreferencesListener instances; every dispatch loop casts each element back to
	 * that interface.
	 */
	private List listeners;

	public ListenerBroadcaster() {
		listeners = new CopyOnWriteArrayList();
	}

	public void addListener(PreferencesListener listener) {
		// Appends without a duplicate check, so a listener added twice receives each event twice.
		listeners.add(listener);
	}

	public void removeListener(PreferencesListener listener) {
		// Removes only the first matching entry; a listener added twice stays registered once.
		listeners.remove(listener);
	}

	@Override
	public void onSoundEnabledChanged(boolean soundEnabled) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onSoundEnabledChanged(soundEnabled);
		}
	}

	@Override
	public void onHandEvaluationChanged(boolean handEvaluationEnabled) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onHandEvaluationChanged(handEvaluationEnabled);
		}
	}

	@Override
	public void onDeckTypeChanged(DeckType deckType) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onDeckTypeChanged(deckType);
		}
	}

	@Override
	public void onViewModeChanged(ViewMode viewMode) {
		// Iterates a separate ArrayList copy of the current listeners, so changes made to the list
		// during the callbacks do not alter this pass.
		List copied = new ArrayList(listeners);
		for (Iterator i = copied.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onViewModeChanged(viewMode);
		}
	}

	@Override
	public void onAutoBuyChanged(TableSettings tableSettings) {
		// Same snapshot approach as onViewModeChanged; every listener receives the same
		// TableSettings instance.
		List copied = new ArrayList(listeners);
		for (Iterator i = copied.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onAutoBuyChanged(tableSettings);
		}
	}

	@Override
	public void onAvatarChanged(int avatar) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onAvatarChanged(avatar);
		}
	}

	@Override
	public void onPoppingEnabledChanged(boolean poppingEnabled) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onPoppingEnabledChanged(poppingEnabled);
		}
	}

	@Override
	public void onShowFoldWarningChanged(boolean showFoldWarning) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onShowFoldWarningChanged(showFoldWarning);
		}
	}

	@Override
	public void onAnimationsChanged(boolean animationsEnabled) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onAnimationsChanged(animationsEnabled);
		}
	}
	
	@Override
	public void onLocaleChanged(Locale locale) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onLocaleChanged(locale);
		}
	}

	@Override
	public void onWaitForBigBlindChanged(boolean waitForBigBlind) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onWaitForBigBlindChanged(waitForBigBlind);
		}
	}

	@Override
	public void onAutoPostBlindsChanged(boolean autoPostBlinds) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onAutoPostBlindsChanged(autoPostBlinds);
		}
	}

	@Override
	public void onPreferredSeatEnabledChanged(boolean preferredSeatEnabled) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onPreferredSeatEnabledChanged(preferredSeatEnabled);
		}
	}

	@Override
	public void onPreferredSeatChanged(SeatId preferredSeat) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PreferencesListener) i.next()).onPreferredSeatChanged(preferredSeat);
		}
	}

}
