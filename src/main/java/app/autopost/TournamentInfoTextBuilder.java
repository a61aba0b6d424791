/*
 * Extends the hand summary with tournament data. The tournament label follows the hand label, the
 * buy-in comes before the currency line, and the bracketed tournament name is appended after the
 * formatted text.
 */
package app.autopost;

import credits.Credits;
import credits.CreditsFormatter;
import app.messages.MessageFormatter;
import app.table.Table;
import app.table.Tournament;

public class TournamentInfoTextBuilder extends InfoTextBuilder {
    private Tournament tournament;

    public TournamentInfoTextBuilder(String title, Table hand, MessageFormatter textFormatter) {
        super(title, hand, textFormatter);
        // The hand's variant must be a Tournament; any other variant makes this cast throw
        // ClassCastException.
        this.tournament = (Tournament) hand.getVariant();

    }

    @Override
    public void addHandIdLine() {
        super.addHandIdLine();
        addTournamentLine();
    }

    @Override
    public void addCurrencyLine() {
        addBuyInLine();
        super.addCurrencyLine();
    }

    @Override
    public String build() {
        String nameLine = "[" + tournament.getName() + "]";
        return super.build() + nameLine;
    }

    private void addTournamentLine() {
        addLine(tournament.getLabel());
    }


    public void addBuyInLine() {
        Credits buyIn = tournament.getBuyIn();
        // A missing buy-in still adds an empty line, so the number of pattern arguments stays the
        // same.
        if (buyIn != null) {
            addLine(buyIn.formatWith(CreditsFormatter.TRUNCATED));
        } else {
            addLine("");
        }
    }


}
