package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.UnregistrationIndication;

/**
 * On an unregistration indication, marks this client as not registered and notifies listeners.
 */
public class TournamentLockUpdateHandler
		extends
			TableActionHandler {
	private UnregistrationIndication source;

	public TournamentLockUpdateHandler(UnregistrationIndication source,TableRegistry registry){
		super(registry);
		this.source = source;
	}
	
	@Override
	public void handle(){
		Tournament tournament = getTournament(source);
		tournament.setRegistered(false);
		tournament.notifyGeneralChange();
	}
}
