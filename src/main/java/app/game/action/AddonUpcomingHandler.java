/*
 * Marks the addon as pending when the server says it is coming up, then fires ADDON_IS_UPCOMING
 * and a general change notice so views can show it.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.AddonIsComingUp;

public class AddonUpcomingHandler
		extends
			TableActionHandler {
	private AddonIsComingUp source;

	public AddonUpcomingHandler(AddonIsComingUp source,TableRegistry registry){
		super(registry);
		this.source = source;
	}
	
	@Override
	public void handle(){
		Tournament tournament = getTournament(source);
		tournament.getAddonInfo().setPending(true);
		tournament.fireEvent(TournamentEventType.ADDON_IS_UPCOMING, new Object[0]);
		tournament.notifyGeneralChange();
	}
}
