package app.tableresults;

import app.client2.ClientSettings;
import app.table.PlayerInfo;
import app.table.Tournament;

class ReplayAvailability {
    /**
     * True only when the sit-and-go replay setting is on and the tournament is a sit-and-go. Ticket
     * tournaments also need a ticket.
     */
    public static boolean isReplayAllowed(Tournament tournament, PlayerInfo playerInfo, ClientSettings clientSettings) {
        boolean z = true;
        boolean isSitAndGo = tournament.isSitAndGo();
        boolean isTicketMode = tournament.isTicketMode();
        // The ticket is checked for the ticket type, even for non-ticket tournaments.
        boolean hasTicket = playerInfo.hasTicket(tournament.getTicketType());
        // Ticket tournaments can only be replayed with a ticket.
        if (isTicketMode && !hasTicket) {
            z = false;
        }
        return clientSettings.getSngReplayEnabled() && isSitAndGo && z;
    }
}
