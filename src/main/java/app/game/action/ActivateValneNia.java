/*
 * Handles a registration indication by finding the tournament it belongs to, marking that
 * tournament's seating active and then announcing a general change so observers pick up the new
 * state.
 */
package app.game.action;

import app.table.TableRegistry;
import app.table.Tournament;
import net.soltetix.RegistrationIndication;

/**
 *
 * Activates the seat/Table in response to a {@code RegistrationIndication} message.
 *
 */

public class ActivateValneNia extends TableActionHandler {

    private RegistrationIndication indication;

    public ActivateValneNia(RegistrationIndication indication, TableRegistry registry){
        super(registry);
        this.indication = indication;
    }

    @Override
    public void execute() {
        Tournament tournament = getTournament(indication);
        tournament.setSeatingActive(true);
        tournament.notifyGeneralChange();
    }
}
