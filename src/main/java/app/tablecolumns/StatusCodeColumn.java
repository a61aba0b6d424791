/*
 * Reduces a tournament's data to a one-letter code for a lobby cell by checking registration,
 * ticket, ticket-only entry and password in a fixed priority.
 */
package app.tablecolumns;

import app.game.model.GameStrategy;
import tabledata.TournamentData;
import tabledata.TournamentField;
import app.table.RegistrationStatus;
import tournament.TournamentStatus;

public class StatusCodeColumn implements CellFormatter {

	@Override
	public String format(GameStrategy row) {

        TournamentData data = row.getData();

        TournamentField regField = TournamentField.TOURNAMENT_USER_REGISTRATION_STATUS;
        TournamentField ticketField = TournamentField.TOURNAMENT_TICKET;
        TournamentField ticketRegOnlyField = TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION;
        TournamentField statusField = TournamentField.TOURNAMENT_STATUS;
        TournamentField pwField = TournamentField.TOURNAMENT_PASSWORD_PROTECTED;

        // A missing status field counts as UNAVAILABLE, so the T and F branches then hinge on
        // whether UNAVAILABLE reports itself open.
        TournamentStatus tournamentStatus =
            data.contains(statusField) ? data.getStatus(statusField) : TournamentStatus.UNAVAILABLE;

        String retval;

        // The first matching branch wins: a registered user sees R even when the tournament is
        // password protected, and P appears only if R, T and F all fail.
        if ((data.contains(regField)) && ((RegistrationStatus) data.getValue(
                    regField) == RegistrationStatus.REGISTERED)) {
            retval = "R";
        } else if (
            (data.contains(ticketField)) && (data.getBoolean(ticketField)) && 
            ((tournamentStatus == TournamentStatus.ANNOUNCED) || (tournamentStatus == TournamentStatus.ACTIVE) || tournamentStatus.isOpen())) {
            retval = "T";
        } else if (
            (data.contains(ticketRegOnlyField)) && (data.getBoolean(ticketRegOnlyField)) && 
            ((tournamentStatus == TournamentStatus.ANNOUNCED) || (tournamentStatus == TournamentStatus.ACTIVE) || tournamentStatus.isOpen())) {
            retval = "F";
        } else if (
            (data.contains(pwField)) && (data.getBoolean(pwField))) {
            retval = "P";
        } else {
            // The dash covers everything else, including a held ticket for a tournament that is
            // not announced, not active and not open.
            retval = "-";
        }

        return retval;
    }
}
