/*
 * Replaces a tournament's prizes with an update's list, converted with its credits builder, marks
 * them current and notifies listeners.
 */
package app.game.action;

import app.convert.ModelConverter;
import app.table.Tournament;
import app.table.TableRegistry;
import net.soltetix.PrizeListUpdate;

/**
 * The tournament's prize list changed; an empty list keeps the one it has.
 */
public class BoardCardsHandler extends TableActionHandler {
    private final PrizeListUpdate source;

    public BoardCardsHandler(PrizeListUpdate source, TableRegistry registry) {
        super(registry);
        this.source = source;
    }

    @Override
    void handle() {
        // A missing or empty list returns before anything changes, so the old prizes stay and the
        // up-to-date flag is left as it was.
        if (source.getPrizeList() == null || source.getPrizeList().getPrizes().isEmpty()) {
            return;
        }
        Tournament tournament = getTournament(source);
        tournament.setPrizes(new ModelConverter(getTable()).convertNodes(source.getPrizeList(), tournament.getCreditsBuilder()));
        tournament.setPrizesUpToDate(true);
        tournament.notifyGeneralChange();
    }
}
