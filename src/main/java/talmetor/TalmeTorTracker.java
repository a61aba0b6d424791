package talmetor;

import java.util.HashSet;
import java.util.Set;

import app.logging.Log;
import app.table.TalmeTorRepository;

/**
 * Starts inactive and becomes active only when a state reply lists a player that TalmeTorSource
 * knows; nothing sets it back.
 */
class TalmeTorTracker implements TalmeTorListener {
    static final Log LOG = Log.getInstance();

    private final TalmeTorManager service;
    private boolean active = false;
    /**
     * Long ids already sent as CREATE and not yet deleted.
     */
    private Set games = new HashSet();

    public TalmeTorTracker(final AsyncConnection connection, final TalmeTorRepository repository, final TalmeTorSource source) {
        this.service = new TalmeTorManager(connection, new TalmeTorCallbackImpl(this, source, repository));
    }

    @Override
    public void onSuccess() {
        // A chat login is a new session, whose service holds none of the games sent before (a
        // star player's ended session drops them), so they are sent again. After login, ask for
        // the state; its reply is what can activate this tracker.
        games.clear();
        service.requestState();
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void addTournament(String ref, long expiryTime) {
        // Tournament updates are dropped while inactive, not queued for later.
        if (active) {
            LOG.info("Add tour, ref=" + ref);
            service.sendTournamentUpdate(OperationType.CREATE, ref, expiryTime);
        }
    }

    @Override
    public void removeTournament(String ref) {
        if (active) {
            LOG.info("Remove tour, ref=" + ref);
            service.sendTournamentUpdate(OperationType.DELETE, ref, null);
        }
    }

    @Override
    public void addTalrotix(Long gameContainer) {
        // Unlike tournaments, cashgames are sent even while inactive; games turns a repeated add
        // or remove of one id into a no-op.
        LOG.info("Add talrotix, gameContainer=" + gameContainer);
        if (!games.contains(gameContainer)) {
            service.sendTalrotixUpdate(OperationType.CREATE, gameContainer);
            games.add(gameContainer);
        }
    }

    @Override
    public void removeTalrotix(Long gameContainer) {
        LOG.info("Remove talrotix, gameContainer=" + gameContainer);
        if (games.contains(gameContainer)) {
            service.sendTalrotixUpdate(OperationType.DELETE, gameContainer);
            games.remove(gameContainer);
        }
    }

    @Override
    public boolean isActive() {
        return active;
    }

    final void activate() {
        active = true;
    }
}
