/*
 * Keeps PlayerNotePresenter objects in an index-ordered list and registers itself with the tracker
 * on construction. A rotation change tells every presenter its note was edited. sendToSeat opens a
 * note in the presenter at the seat's index. reset asks every presenter for its note and then
 * empties the list.
 */
package app.seats;

import app.evrerio.RotationListener;
import app.evrerio.EvreRioTracker;

import tablemodel.ViewSeatIndex;

import ui.playernote.PlayerNotePresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a listener to a group of PlayerNotePresenter objects
 * 
 * 
 */
public class ListenerGroup implements RotationListener {

	private List listeners = new ArrayList();

	public ListenerGroup(EvreRioTracker tracker) {
		tracker.addListener(this);
	}

	@Override
	public void onRotationChanged() {
		for( Iterator notifyiter = listeners.iterator(); notifyiter.hasNext(); ) {
			( (PlayerNotePresenter) notifyiter.next()).onNoteEdited();
		}		
	}

	public void addListener( PlayerNotePresenter listener ) {
		listeners.add( listener);
	}

	/**
	 * The seat index is used directly as the list position, so presenters must be added in seat
	 * order.
	 */
	public void sendToSeat(ViewSeatIndex seat, String note) {
		PlayerNotePresenter listener = getListener( seat.getIndex());
		listener.open(note);
	}

	public void reset() {
		for( Iterator notifyiter = listeners.iterator(); notifyiter.hasNext(); ) {
			((PlayerNotePresenter) notifyiter.next()).requestNote();
		}
		// The list is cleared only after the loop, so every presenter is asked for its note before
		// it is dropped.
		listeners.clear();
	}

	private PlayerNotePresenter getListener(int index) {
		return (PlayerNotePresenter) listeners.get(index);
	}
}
