package app.tournament3;

import app.job.SessionId;
import app.lobby.tour.TourProvider;
import app.table.Tournament;
import app.tabs2.CloseableTab;
import app.tournament.factory.ListenerGroup;
import ui.table4.KeyedPanel;
import ui.tabs.TabbedView;

/**
 * One tournament's lobby tab. Its panels read the tournament of the session through the registry;
 * selecting the tab refreshes them, closing it hands it back to the registry.
 */
class TournamentTab implements CloseableTab, TourProvider {
    final SessionId session;
    final ListenerGroup listeners = new ListenerGroup();
    TabbedView lobby;
    KeyedPanel panel;
    private final TournamentRegistry registry;

    TournamentTab(SessionId session, TournamentRegistry registry) {
        this.session = session;
        this.registry = registry;
    }

    @Override
    public Tournament getTour() {
        return registry.getTournament(session);
    }

    @Override
    public void onAction() {
        Tournament tournament = getTour();
        if (tournament != null) {
            tournament.notifyStateChanged();
        }
    }

    @Override
    public void onClose() {
        registry.close(this);
    }
}
