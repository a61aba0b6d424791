package app.tournament3;

import app.components.GameComponent;
import app.job.SessionId;
import app.lobby.tour.TourProvider;
import app.promo2.UrlHandler;
import app.table.AbstractTable;
import app.table.LobbyManager;
import app.table.TableRegistry;
import app.table.Tournament;
import app.tablestate.ObservableTableState;
import app.tournament.factory.ListenerGroup;
import app.tournament.factory.TournamentPanelFactory;
import app.ui.actions.ComponentFactory;
import skin.AvatarSource;
import ui.tabs.TabbedView;

/**
 * Builds the lobby of one tournament for its tab: the info, prizes and levels tabs of the specific
 * tournament pane, fed by the events handed to the given listener group.
 */
public class TournamentComponentFactory {
    private final AvatarSource skin;
    private final TableRegistry tables;
    private final TournamentPanelFactory panels;

    public TournamentComponentFactory(GameComponent game, AvatarSource skin, ComponentFactory components,
            UrlHandler urlHandler, ObservableTableState tableState, LobbyManager lobbyManager) {
        this.skin = skin;
        this.tables = game.getTableRegistry();
        this.panels = new TournamentPanelFactory(game.getReportManager(), components, game.getOffsetClock(), urlHandler,
                tableState, lobbyManager);
    }

    /**
     * The tournament of that partition session the client follows, or null.
     */
    public Tournament getTournament(SessionId session) {
        AbstractTable table = tables.getAbstractTable(session);
        return table instanceof Tournament ? (Tournament) table : null;
    }

    public TabbedView createLobby(ListenerGroup listeners, TourProvider provider) {
        return panels.createSngLobby(skin, tables, listeners, provider);
    }
}
