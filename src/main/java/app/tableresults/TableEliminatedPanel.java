/*
 * Table layer for the elimination dialog. The constructor builds a TableEliminatedController and
 * an EliminatedDialog. dismiss copies the controller's texts and replay availability into the
 * dialog. Any button click hides the panel, and REPLAY_SNG also builds tournament info through
 * TournamentStarter and hands it to the table view. dispose detaches the controller's table
 * listener.
 */
package app.tableresults;

import app.lobby7.TournamentStarter;
import app.table.LobbyManager;
import app.table5.TableView;
import app.view.PanelLayer;
import app.view.StringListener;
import table.TableContext;
import tournament.TournamentInfo;

public class TableEliminatedPanel extends PanelLayer implements StringListener {
    private TableView dialogHost;
    private TournamentStarter replayBuilder;
    private TableContext tableSession;

    public TableEliminatedPanel(TableContext tableContext, TableView tableView, LobbyManager lobbyManager1) {
        super(true, PanelLayer.ZORDER_350, tableContext.getMessageFormatter());
        this.dialogHost = tableView;
        this.tableSession = tableContext;
        this.replayBuilder = new TournamentStarter(lobbyManager1);
        // The controller gets this panel as its state listener and subscribes to the table
        // immediately.
        setController(new TableEliminatedController(this, this.tableSession));
        EliminatedDialog finishedDialog = new EliminatedDialog(this, tableContext.getComponentFactory());
        finishedDialog.layoutFor(tableContext.getAvatarSource());
        setLayer(finishedDialog);
    }

    @Override
    public void dismiss() {
        ((EliminatedDialog) getLayer()).setMessage(((TableEliminatedController) getController()).getEliminatedText());
        ((EliminatedDialog) getLayer()).setInfo(((TableEliminatedController) getController()).getDelayedWinningsText());
        ((EliminatedDialog) getLayer()).updateStack(((TableEliminatedController) getController()).isEliminated());
        // The result picks the button set. For example, a ticket sit-and-go without a ticket shows
        // only OK.
        boolean isReplayAllowed = ReplayAvailability.isReplayAllowed(((TableEliminatedController) getController()).getTournament(), this.tableSession.getPlayerInfo(), this.tableSession.getClientSettings());
        ((EliminatedDialog) getLayer()).setButtonsVisible(isReplayAllowed);
    }

    @Override
    public void accept(String str) {
        ((TableEliminatedController) getController()).setVisible(false);
        if (str.equals("REPLAY_SNG")) {
            assert ((TableEliminatedController) getController()).getTournament().isSitAndGo() : "we should not show the REPLAY button unless it is a SnG";
            // The ticket check result is passed to start as its second argument.
            boolean canReplay = ((TableEliminatedController) getController()).canReplay();
            TournamentInfo tournamentInfo = this.replayBuilder.start(((TableEliminatedController) getController()).getTournament(), canReplay);
            this.dialogHost.showAction(tournamentInfo);
        }
    }

    @Override
    public void dispose() {
        ((TableEliminatedController) getController()).dispose();
    }
}
