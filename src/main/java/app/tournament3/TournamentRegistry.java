package app.tournament3;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import app.block.ExecutionBlocker;
import app.job.SessionId;
import app.logging.Log;
import app.table.Tournament;
import chat.room.ChatCallbacks;
import skin.parse.TextSkin;
import ui.table4.KeyedPanel;
import ui.table4.TableView;

/**
 * The tournament lobby tabs of a lobby view: one closeable tab per tournament the client follows,
 * as wide as the tab label skin, with the tournament's chat channel open while the tab is. A
 * tournament the view reports is given a tab; one the player opens is also shown, once the
 * execution blocker lets it.
 */
public class TournamentRegistry implements TournamentListener {
    private final TournamentComponentFactory factory;
    private final TableView view;
    private final ChatCallbacks chat;
    private final TextSkin tabLabel;
    private final ExecutionBlocker blocker;
    private final Map tabs = new HashMap();

    public TournamentRegistry(TournamentComponentFactory factory, TableView view, ChatCallbacks chat,
            TextSkin tabLabel, ExecutionBlocker blocker) {
        this.factory = factory;
        this.view = view;
        this.chat = chat;
        this.tabLabel = tabLabel;
        this.blocker = blocker;
    }

    /**
     * The view reports the tournament from the connection's thread; its tab is added on the Swing
     * thread, which would otherwise lay the tab pane out between the new tab and its header.
     */
    @Override
    public void onTournamentAdded(final SessionId session, String label, final String name) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                open(session, name);
            }
        });
    }

    /**
     * The player opens the tournament: its tab is added if needed and shown.
     */
    @Override
    public void onTournamentRemoved(final SessionId session, String label, final String name) {
        Tournament tournament = factory.getTournament(session);
        if (tournament == null) {
            Log.getInstance().debug(this, "No tournament followed for " + session);
            return;
        }
        blocker.tryExecute(new Runnable() {
            @Override
            public void run() {
                TournamentTab tab = open(session, name);
                if (tab != null) {
                    view.selectTab(tab.panel);
                }
            }
        }, tournament.getMonetaryType());
    }

    private TournamentTab open(SessionId session, String name) {
        TournamentTab tab = (TournamentTab) tabs.get(session);
        if (tab != null) {
            return tab;
        }
        Tournament tournament = factory.getTournament(session);
        if (tournament == null) {
            return null;
        }
        tab = new TournamentTab(session, this);
        tab.lobby = factory.createLobby(tab.listeners, tab);
        tab.panel = new KeyedPanel(session, name, tabLabel.size.width, (JComponent) tab.lobby.getContainer(), tab);
        tournament.addListener(tab.listeners);
        tabs.put(session, tab);
        view.addTab(tab.panel);
        chat.openChannel(name);
        return tab;
    }

    Tournament getTournament(SessionId session) {
        return factory.getTournament(session);
    }

    /**
     * The tab was closed (its close button has already taken it off the view): it stops following
     * its tournament and its chat channel closes.
     */
    void close(TournamentTab tab) {
        tabs.remove(tab.session);
        Tournament tournament = factory.getTournament(tab.session);
        if (tournament != null) {
            tournament.removeListener(tab.listeners);
        }
        tab.lobby.dispose();
        chat.closeChannel(tab.panel.getName());
    }
}
