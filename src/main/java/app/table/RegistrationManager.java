package app.table;

import java.util.HashMap;
import java.util.Map;

import javax.swing.event.EventListenerList;

import app.bugreport.ReportManager;
import app.events2.ListenerRegistry;
import app.events2.Transition;
import app.events2.TransitionListener;
import tournament.TournamentKey;
import waitinglist.WaitingListId;

/**
 * Keeps two independent maps: one by tournament key and one by waiting-list id. Keys absent from
 * either map read as UNREGISTERED.
 */
public class RegistrationManager {

	private ReportManager errorReporter;


	public RegistrationManager( ReportManager errorReporter ) {
		this.errorReporter = errorReporter;
	}


	private EventListenerList listeners = new ListenerRegistry();

	private Map registrationsByKey = new HashMap();

	private Map registrationsByPlayer = new HashMap();


	/**
	 * Sets the registration status. If the status is changed, all listeners
	 * will be notified.
	 *
	 * @param key the tournamentkey to change
	 * @param status the status
	 *
	 * @return true if and only if the registration status changed
	 */
	public boolean setRegistration( TournamentKey key, RegistrationStatus status ) {

		RegistrationStatus oldStatus = getRegistration( key );
		// Identity comparison is enough for enum constants. Setting the same status again notifies
		// no one.
		boolean changed = oldStatus != status;
		if( changed ) {
			registrationsByKey.put( key, status );
			fireRegistrationChanged( key, oldStatus, status );
		}

		return changed;
	}


	public RegistrationStatus getRegistration( TournamentKey key ) {

		if( registrationsByKey.containsKey( key ) ) {
			return (RegistrationStatus) registrationsByKey.get( key );
		}
		else {
			return RegistrationStatus.UNREGISTERED;
		}
	}


	/**
	 * Sets the registration status of the player, identified by the given ID.</br>
	 * If the status is changed, all listeners will be notified, with the game key having the numeric value of the ID.
	 *
	 * @param waitingListId controlled player's id
	 * @param status the status to be set
	 *
	 * @return true if and only if the registration status changed
	 */
	public boolean setPlayerRegistration( WaitingListId waitingListId, RegistrationStatus status ) {

		RegistrationStatus oldStatus = getPlayerRegistration( waitingListId );
		boolean changed = oldStatus != status;
		if( changed ) {
			registrationsByPlayer.put( waitingListId, status );
			// Player changes reach listeners as a TournamentKey built from the waiting-list id
			// string. Listeners receive the same key type for both maps.
			fireRegistrationChanged( new TournamentKey( waitingListId.getIdString() ), oldStatus, status );
		}

		return changed;
	}


	/**
	 * Returns the registration status of the given player
	 *
	 * @param waitingListId id of the controlled player
	 */
	public RegistrationStatus getPlayerRegistration( WaitingListId waitingListId ) {

		if( registrationsByPlayer.containsKey( waitingListId ) ) {
			return (RegistrationStatus) registrationsByPlayer.get( waitingListId );
		}
		else {
			return RegistrationStatus.UNREGISTERED;
		}
	}


	/**
	 * Resets all registrations to the specified tournaments and sets them to REGISTERED.
	 *
	 * @param keys list of tournaments
	 */
	public void resetRegistrations( TournamentKey[] keys ) {

		// After the clear, every given key reports UNREGISTERED as its old status, so each fires
		// an event even if it was already registered. Keys dropped by the clear fire nothing. A
		// duplicate key fires a second REGISTERED to REGISTERED event.
		registrationsByKey.clear();

		for( TournamentKey key : keys ) {
			RegistrationStatus oldStatus = getRegistration( key );
			registrationsByKey.put( key, RegistrationStatus.REGISTERED );
			fireRegistrationChanged( key, oldStatus, RegistrationStatus.REGISTERED );
		}
	}


	/**
	 * Resets registrations related to the specified player to REGISTERED. That is, the controlled player will
	 * be registered in all the given waiting lists.
	 *
	 * @param waitingListIds list of IDs of the controlled player
	 */
	public void resetPlayerRegistrations( WaitingListId[] waitingListIds ) {

		// Unlike resetRegistrations, this notifies no listeners.
		registrationsByPlayer.clear();

		for( WaitingListId id : waitingListIds ) {
			registrationsByPlayer.put( id, RegistrationStatus.REGISTERED );
		}
	}


	public void addListener( TransitionListener listener ) {

		listeners.add( TransitionListener.class, listener );
	}


	public void fireRegistrationChanged( TournamentKey key, RegistrationStatus from, RegistrationStatus to ) {

		// Notify listeners of the registration change.
		Object[] listenerList = listeners.getListenerList();

		// EventListenerList stores class/listener pairs in one array. Walking it backwards
		// notifies the last-added listener first.
		for( int i = listenerList.length - 2; i >= 0; i -= 2 ) {

			// Each listener gets its own try block, so a failing listener is reported and the rest
			// still run.
			try {
				if( listenerList[ i ] == TransitionListener.class ) {
					Transition transition = new Transition( key, from, to );
					( (TransitionListener) listenerList[ i + 1 ] ).onTransition( transition );
				}
			}
			catch( Exception e ) {
				errorReporter.reportException( "TourRegistrationManager listener exception", e );
			}
		}
	}
}
