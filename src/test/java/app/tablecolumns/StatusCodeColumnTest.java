/*
 * Checks the one-letter status code shown for a tournament row, and which condition wins when
 * several hold. A registered user gives R over everything else. A ticket gives T, and ticket-only
 * registration gives F, only while the status still allows registration. A password gives P when
 * nothing else applies, and "-" is the fallback. Rows are built from alternating field and value
 * pairs.
 */
package app.tablecolumns;

import static org.junit.Assert.assertEquals;

import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import app.table.RegistrationStatus;
import tabledata.TournamentData;
import tabledata.TournamentField;
import tournament.TournamentStatus;

import org.junit.Test;

public class StatusCodeColumnTest {

    private final StatusCodeColumn column = new StatusCodeColumn();

    /**
     * Reads arguments as field, value pairs, so an odd count fails on fieldsAndValues[i + 1]. Each
     * row uses key 1 and no subscription.
     */
    private static GameStrategy row(Object... fieldsAndValues) {
        TournamentData data = new TournamentData();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            data.put((TournamentField) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        return new GameStrategy(new RowKey(1), null, data);
    }

    @Test
    public void aRegisteredTournamentShowsRWhateverElseHolds() {
        // Password, ticket and an open status are all present, yet registration decides first.
        assertEquals("R", column.format(row(
                TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, RegistrationStatus.REGISTERED,
                TournamentField.TOURNAMENT_PASSWORD_PROTECTED, Boolean.TRUE,
                TournamentField.TOURNAMENT_TICKET, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.OPEN)));
    }

    @Test
    public void ticketsCountOnlyWhileRegistrationCanStillHappen() {
        // OPEN_UNREGISTRATION_CLOSED still lets a ticket count, because only unregistration is
        // closed.
        assertEquals("T", column.format(row(
                TournamentField.TOURNAMENT_TICKET, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.OPEN_UNREGISTRATION_CLOSED)));
        // Ticket-only registration gives F while the tournament is ANNOUNCED.
        assertEquals("F", column.format(row(
                TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.ANNOUNCED)));
        // The same ticket flag under RUNNING falls through to "-".
        assertEquals("-", column.format(row(
                TournamentField.TOURNAMENT_TICKET, Boolean.TRUE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.RUNNING)));
        // a row without a status counts as unavailable
        assertEquals("-", column.format(row(
                TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS, RegistrationStatus.UNREGISTERED,
                TournamentField.TOURNAMENT_TICKET, Boolean.TRUE)));
    }

    @Test
    public void aPasswordShowsPWhenNothingElseApplies() {
        // The password counts even while the tournament is RUNNING, since no other letter applies.
        assertEquals("P", column.format(row(
                TournamentField.TOURNAMENT_PASSWORD_PROTECTED, Boolean.TRUE,
                TournamentField.TOURNAMENT_TICKET, Boolean.FALSE,
                TournamentField.TOURNAMENT_STATUS, TournamentStatus.RUNNING)));
        // A row with no fields at all gives "-".
        assertEquals("-", column.format(row()));
    }
}
