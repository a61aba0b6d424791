package app.game.action;

import app.events2.TournamentEventType;
import app.table.TableRegistry;
import app.table.Tournament;
import messaging.ContextMessage;
import net.soltetix.PartitionFinished;
import net.soltetix.TourCancelled;
import net.soltetix.TourFrozen;
import net.soltetix.TourOpened;
import net.soltetix.UnregistrationClosedBroadcast;
import tournament.TournamentStatus;

/**
 * This class represents the message from the server, per tournament, to
 * indicate that the state of the tournament has changed.
 */
public class TournamentStateUpdateHandler
		extends
			TableActionHandler {
	private ContextMessage source;

	/**
	 * Constructor to set the message to handle.
	 * 
	 * @param source
	 *            The state message; its type tells the new tournament state.
	 */
	public TournamentStateUpdateHandler(ContextMessage source,
			TableRegistry registry) {
		super(registry);
		this.source = source;
	}

	@Override
	public void handle() {
		Tournament tournament = getTournament(source);
		final TournamentStatus state;
		// Only the concrete type of the message decides the new status.
		if (source instanceof TourOpened) {
			state = TournamentStatus.OPEN;
		} else if (source instanceof TourCancelled) {
			state = TournamentStatus.CANCELLED;
		} else if (source instanceof TourFrozen) {
			state = TournamentStatus.FROZEN;
		} else if (source instanceof UnregistrationClosedBroadcast) {
			state = TournamentStatus.OPEN_UNREGISTRATION_CLOSED;
		} else if (source instanceof PartitionFinished) {
			state = TournamentStatus.FINISHED;
		} else {
			// Any other message type throws before setStatus, so the status stays unchanged.
			throw new RuntimeException("Illegal state of tournament");
		}
		tournament.setStatus(state);
		// Listeners are notified only after the status is set.
		tournament.notifyGeneralChange();
		if (state == TournamentStatus.FINISHED) {
			tournament.fireEvent(TournamentEventType.TOURNAMENT_FINISHED);
		}
	}
}
