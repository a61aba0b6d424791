/*
 * Produces buy-in and register-button text for tournaments. format treats registration as
 * ticket-only only when the flag is present and true, then passes that with the strategy's buy-in
 * to buyInText; buyInDisplay feeds the buyInText result into registerText to build a button
 * caption.
 */
package app.tablecolumns;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import credits.Credits;
import app.game.model.GameStrategy;
import tabledata.TournamentData;
import tabledata.TournamentField;

public class RegistrationColumn implements CellFormatter {
    private MessageFormatter formatter;

    public RegistrationColumn(MessageFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(GameStrategy strategy) {
        TournamentData data = strategy.getData();
        boolean ticketOnlyTournament = data.contains(TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION) &&
                                       data.getBoolean(TournamentField.TOURNAMENT_ONLY_TICKET_REGISTRATION);
        return buyInText(ticketOnlyTournament, strategy.getBuyIn());
    }

    public String buyInText(boolean ticketOnlyTournament, Credits buyInAmount) {
        // Ticket-only wins over any amount; otherwise a null or zero buy-in gives the freeroll
        // caption and any other amount its formatted value.
        if (!ticketOnlyTournament) {
            if (buyInAmount == null || buyInAmount.isZero()) {
                return formatter.format(LocalizationKey.LOBBY_TOUR_BUYIN_FREEROLL_CAPTION);
            }
            return buyInAmount.format();
        }
        return formatter.format(LocalizationKey.LOBBY_TOUR_BUYIN_TICKET_ONLY_CAPTION);
    }

    public String buyInDisplay(boolean ticketOnlyTournament, Credits buyInAmount) {
        String buyInText = buyInText(ticketOnlyTournament, buyInAmount);
        return registerText(ticketOnlyTournament, buyInText);
    }

    public String registerText(boolean ticketOnlyTournament, String buyInText) {
        if (!ticketOnlyTournament) {
            // Only the non-ticket caption takes the buy-in text as an argument; the ticket caption
            // ignores it.
            return formatter.format(LocalizationKey.REGISTER_BUTTON_CAPTION, buyInText);
        }
        return formatter.format(LocalizationKey.REGISTER_WITH_TICKET_BUTTON_CAPTION);
    }
}
