/*
 * Opens the addon window when the server starts it. The addon info becomes active, not yet
 * allowed, not performed and no longer pending, and then an ADDON_STARTED event and a general
 * change notice go out.
 */
package app.game.action;

import app.events2.TournamentEventType;
import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.AddonStart;
import poker.game.AddonInfo;

/**
 * Activates the addon clock and announces the start of the addon.
 */
public class AddonStartedHandler extends TableActionHandler {
	
	private AddonStart source;
	
	public AddonStartedHandler(AddonStart source, TableRegistry registry) {
		super(registry);
		this.source = source;
	}
	@Override
	public void handle() {
		Tournament tournament = getTournament(source);
		AddonInfo clock = tournament.getAddonInfo();
		clock.setActive(true);
		clock.setAllowed(false);
		clock.setClientPerformed(false);
		clock.setPending(false);
		tournament.fireEvent(TournamentEventType.ADDON_STARTED, new Object[0]);
		tournament.notifyGeneralChange();
	}
}
