/*
 * Copies the broadcast's registrationAllowed flag onto the tournament found for that broadcast
 * through setRegistrationAllowed; no other tournament state changes.
 */
package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.RegistrationAllowedBroadcast;

public class SetSittingOutAction extends TableActionHandler {

    private RegistrationAllowedBroadcast broadcast;


    public SetSittingOutAction(RegistrationAllowedBroadcast registrationAllowedBroadcast, TableRegistry registry) {
        super(registry);
        this.broadcast = registrationAllowedBroadcast;
    }

    @Override
    void execute() {
        Tournament tournament = getTournament(broadcast);
        tournament.setRegistrationAllowed(broadcast.registrationAllowed.booleanValue());
    }
}
