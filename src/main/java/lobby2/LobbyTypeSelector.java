/*
 * Reacts to a lobby change by refreshing the lobby if it was already marked connected and then
 * marking it connected. For the scheduled-tournament and waiting-list lobbies, it also asks the
 * registration poller for status.
 */
package lobby2;

import app.busted.RegistrationPoller;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.table.LobbyManager;

public class LobbyTypeSelector implements LobbyTypeListener {

	private final LobbyView lobbyActions;
	private final LobbyManager lobbyManager;
	private final RegistrationPoller registrationPoller;

	public LobbyTypeSelector(LobbyView lobbyActions,
							RegistrationPoller registrationPoller,
							LobbyManager lobbyManager) {	
		this.lobbyActions = lobbyActions;
		this.lobbyManager = lobbyManager;
		this.registrationPoller = registrationPoller;			
	}
	
	@Override
	public void onLobbyChanged(LobbyId id) {
		selectLobby(id);
		
		if (LobbyId.SCHEDULED_TOURNAMENTS.equals(id)) 
			registrationPoller.requestTourStatus();		
		else if (LobbyId.WAITING_LISTS.equals(id))
			registrationPoller.requestRegistrationStatus();
	}

	private boolean isLobbyActive(LobbyId id) {
		return lobbyManager.getConnectionTracker().isConnected(id);		
	}		
	
	private void selectLobby(LobbyId id) {
		// The first selection of a lobby only marks it connected; the second and later selections
		// resubscribe it through switchLobby.
		if (isLobbyActive(id))
			lobbyActions.switchLobby(id);
		
		lobbyManager.getConnectionTracker().setConnected(id, true);
	}
}
