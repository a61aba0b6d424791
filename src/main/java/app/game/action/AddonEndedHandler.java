/*
 * Closes the addon window of the tournament the message belongs to: the addon info becomes
 * inactive but allowed, then listeners get an ADDON_ENDED event with no arguments.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.TableRegistry;
import app.table.Tournament;
import messaging.ContextMessage;
import net.soltetix.AddonEnd;

public class AddonEndedHandler
		extends
			TableActionHandler {
	private ContextMessage source;

	public AddonEndedHandler(AddonEnd source,TableRegistry registry){
		super(registry);
		this.source = source;
	}
	
	@Override
	public void handle(){
		Tournament tournament = getTournament(source);
		tournament.getAddonInfo().setActive(false);
		tournament.getAddonInfo().setAllowed(true);
		tournament.fireEvent(TournamentEventType.ADDON_ENDED, new Object[0]);
	}
}
