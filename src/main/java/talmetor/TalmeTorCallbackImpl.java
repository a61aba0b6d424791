/*
 * Applies state and announce results to the repository. When a listed player is known to
 * TalmeTorSource, it activates the tracker and sends every table id from that source as a
 * talrotix. Games state replaces the repository's tables and tournaments, while player state and
 * announces only add names.
 */
package talmetor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.table.TalmeTorRepository;

class TalmeTorCallbackImpl implements TalmeTorCallback {
    final TalmeTorSource starPlayers;
    final TalmeTorRepository store;
    final TalmeTorTracker tracker;

    TalmeTorCallbackImpl(final TalmeTorTracker tracker, final TalmeTorSource starPlayers, final TalmeTorRepository store) {
        this.tracker = tracker;
        this.starPlayers = starPlayers;
        this.store = store;
    }

    @Override
    public void onPlayerState(final Map map) {
        // Keys are Integer user ids and values PlayerInfo, as TalmeTorStateIq.addPlayer builds
        // them.
        for (Object e : map.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            if (starPlayers.isTalmeTor((Integer) entry.getKey())) {
                TalmeTorTracker.LOG.debug(this, "Client is star player!");
                // addTalrotix does not check active; the tracker's games set keeps a second
                // matching player from sending the same ids again.
                tracker.activate();

                Set tableIds = starPlayers.getTableIds();
                for (Object i : tableIds) {
                    tracker.addTalrotix((Long) i);
                }
            }

            // Every listed player is added by nick, whether known to the source or not.
            store.addPlayer(((PlayerInfo) entry.getValue()).nick);
        }
    }

    @Override
    public void onGamesState(final List cashgames, final List tournaments) {
        // Cleared first, so a state with empty lists leaves the repository with no tables or
        // tournaments.
        store.clearTournaments();
        store.clearTables();
        for (Object i : cashgames) {
            store.addTable((Long) i);
        }
        for (Object i : tournaments) {
            store.addTournament((String) i);
        }
    }

    @Override
    public void onAnnounce(String player) {
        if (player != null && !player.isEmpty()) {
            store.announcePlayer(player);
        }
    }
}
