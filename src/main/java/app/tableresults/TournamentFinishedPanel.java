/*
 * Table layer that shows final tournament standings. The constructor pairs a
 * TournamentFinishedController with a TournamentResultsTable. dismiss copies the winner text and
 * ranked rows into the table, the OK button hides the panel, and dispose stops the controller
 * listening to the tournament.
 */
package app.tableresults;

import app.view.PanelLayer;
import app.view.StringListener;
import table.TableContext;

public class TournamentFinishedPanel extends PanelLayer implements StringListener {
    public TournamentFinishedPanel(TableContext tableContext) {
        super(false, PanelLayer.ZORDER_30, tableContext.getMessageFormatter());
        setController(new TournamentFinishedController(this, tableContext));
        TournamentResultsTable tournamentResultsTable = new TournamentResultsTable(this, tableContext.getService(), tableContext.getComponentFactory(), tableContext.getSettings());
        tournamentResultsTable.layoutFor(tableContext.getAvatarSource());
        setLayer(tournamentResultsTable);
    }

    @Override
    public void dispose() {
        ((TournamentFinishedController) getController()).unregister();
    }

    @Override
    public void dismiss() {
        ((TournamentResultsTable) getLayer()).setMessage(((TournamentFinishedController) getController()).getWinnerText());
        ((TournamentResultsTable) getLayer()).getResultsModel().setRows(((TournamentFinishedController) getController()).getRanks());
    }

    @Override
    public void accept(String str) {
        // Only the results table's OK button sends ACTION_BUTTON_CLICKED; other strings are
        // ignored.
        if (str.equals("ACTION_BUTTON_CLICKED")) {
            ((TournamentFinishedController) getController()).setVisible(false);
        }
    }
}
