/*
 * Drives the lobby's trial-game tab panel. It initialises and hides the panel, subscribes to
 * connection results, maps sub-view ids to game types, and reports trial tables to the tournament
 * listener. A result for a session looks the table up in the registry and announces it as added if
 * it is a trial table; navigate announces a trial table as removed. Showing and hiding on lobby
 * changes comes from LobbyViewBase with GameMode.TRIAL.
 */
package ui.talrotix;

import app.job.SessionId;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import app.lobby4.TournamentKind;
import app.messages.MessageFormatter;
import app.navigation.TournamentNavigator;
import app.table.LobbySelection;
import app.table.TableRegistry;
import app.table.Tournament;
import app.tournament3.TournamentListener;
import app.view.PanelController;
import app.view.StringListener;
import skin.AvatarSource;
import connection2.ConnectionManager;
import connection2.ResultListener;
import ui.table4.LobbyViewBase;
import ui.table4.TableViewPanel;

public class TalroTixTableView extends LobbyViewBase implements ResultListener, StringListener, TournamentNavigator {
    private TournamentListener gameLinkHandler;
    private ConnectionManager eventBus;
    private TableRegistry tableRegistry;
    
    public TalroTixTableView(TableViewPanel panel, AvatarSource image, LobbySelection model, MessageFormatter f, TournamentListener gameLinkHandler, ConnectionManager bus, TableRegistry tableRegistry) {
        super(f, model, GameMode.TRIAL);
        this.gameLinkHandler = gameLinkHandler;
        this.eventBus = bus;
        this.tableRegistry = tableRegistry;
        
        setController(new PanelController());

        // init runs before the panel is used as the layer, because the panel's tab methods depend
        // on the tab panel that init creates.
        panel.init(image);
        panel.setVisible(false);
        
        setLayer(panel);
        
        // The listener stays registered until dispose removes it.
        subscribe();
    }
    
    private void subscribe() {
        eventBus.addResultListener(this);
    }
    
    private void unsubscribe() {
        eventBus.removeResultListener(this);
    }

    @Override
    public void dispose() {
        unsubscribe();
    }
    
    @Override
    public void accept(String id) {
        // Each known id selects one GameType; for example, omaha selects CASH_PLAY_OMAHA. Unknown
        // ids match no case and leave the sub-view unchanged.
        switch (id) {
            case "texas":
                tableModel.setSubView(GameType.CASH_PLAY_TEXAS);
                break;
            case "omaha":
                tableModel.setSubView(GameType.CASH_PLAY_OMAHA);
                break;
            case "5cd":
                tableModel.setSubView(GameType.CASH_PLAY_5CD);
                break;
            case "7cs":
                tableModel.setSubView(GameType.CASH_PLAY_7CS);
                break;
            case "telesina":
                tableModel.setSubView(GameType.CASH_PLAY_TELESINA);
                break;
            case "sng_waiting":
                tableModel.setSubView(GameType.SNG_WAITING_PLAY);
                break;
            case "sng_running":
                tableModel.setSubView(GameType.SNG_RUNNING_PLAY);
                break;
            case "scheduled":
                tableModel.setSubView(GameType.SCHEDULED_PLAY);
                break;
        }
    }
    
    @Override
    public void onResult(SessionId tableInfo) {
        // The registry entry must be a Tournament or null. Any other type makes the cast throw,
        // while null is rejected by isTrialTable.
        Tournament table = (Tournament) tableRegistry.getAbstractTable(tableInfo);
        
        if (isTrialTable(table)) {
            String label = table.getLabel();
            String name = table.getName();
            
            gameLinkHandler.onTournamentAdded(tableInfo, label, name);
        }
    }
    
    private boolean isTrialTable(Tournament table) {
        // A null table counts as non-trial, so callers need no separate null check. Trial tables are
        // the kind neither scheduled nor sit-and-go (NULL, as TournamentRowModel sorts them).
        return table != null && table.getKind() == TournamentKind.NULL;
    }
    
    @Override
    public boolean canHandle(Tournament game) {
        // Accepts exactly the tables that navigate acts on.
        return isTrialTable(game);
    }
    
    @Override
    public void navigate(Tournament table) {
        if (isTrialTable(table)) {
            String label = table.getLabel();
            String name = table.getName();
            
            // The removal is reported with the table's own session id, while onResult uses the id
            // it receives.
            gameLinkHandler.onTournamentRemoved(table.getSessionId(), label, name);
        }
    }
}
