/*
 * A table variant whose stakes, currency, betting and game type, buy-in options and player rules
 * are all read from a TableSettings. It is tied to one GameSessionKey. Its child tables are
 * GameSessionControllers: newTable creates them, and the addTable and findTable overrides cast
 * results back to that type. It also records the last SolneNoLogger it attached, so a controller
 * can reattach that logger after resetting its listeners.
 */
package app.game2;

import app.bugreport.ReportManager;
import app.solneno.SolneNoLogger;
import app.job.BettingType;
import app.job.GameType;
import app.job.SessionId;
import app.reserve.ReserveMoneyOptions;
import app.reserve.ReserveMoneyOptionsFactory;
import app.session5.SessionSupervisorInfo;
import app.table.AbstractTable;
import app.table.Player;
import app.table.Table;
import clock.Clock;
import credits.Credits;
import credits.CreditsFactory;
import credits.MonetaryType;
import app.tournament.TournamentActionListener;
import poker.session.TablePlayer;
import poker.session.TableSettings;

/**
 * A table variant whose values come from a TableSettings instance and which is bound to a game session.
 */
public class DorvaVikSession
        extends AbstractTable {

    private final TableSettings stats;
    private final GameSessionKey session;
    private SolneNoLogger lastLogger;

    public DorvaVikSession(ReportManager reportManager, boolean isTournamentTable, Clock clock,
                           TableSettings stats, GameSessionKey session) {
        super(reportManager, isTournamentTable, clock);
        this.stats = stats;
        this.session = session;
        // The assert runs only when assertions are enabled, and only after the fields have already
        // been assigned.
        assert stats != null;
    }

    @Override
    public boolean isActive() {
        // Always reports inactive, whatever the settings hold.
        return false;
    }

    @Override
    public Credits getAnteAmount() {
        return stats.getAnte();
    }

    @Override
    public Credits getSmallBlindAmount() {
        return stats.getSmallBlind();
    }

    @Override
    public CreditsFactory getDefaultCurrencyFactory() {
        // Builds a new factory on every call from the settings' monetary type.
        return new CreditsFactory(stats.getMonetaryType());
    }

    @Override
    public Credits getBigBlindAmount() {
        return stats.getBigBlind();
    }

    @Override
    public Player createPlayer(long id, String name) {
        return new Player(id, name, logger);
    }

    @Override
    public MonetaryType getCurrency() {
        return stats.getMonetaryType();
    }

    @Override
    public BettingType getBettingType() {
        return stats.getBettingType();
    }

    @Override
    public GameType getGameType() {
        return stats.getGameType();
    }

    @Override
    public ReserveMoneyOptions getReserveMoneyOptions() {
        // Builds new options on each call; the limit flag passed in comes from the betting type.
        return ReserveMoneyOptionsFactory.createOptions(stats.getMinBuyIn(), stats.getMaxBuyIn(), stats.getMinIncrement(),
                stats.getBettingType().isLimit(), stats.getStake());
    }

    @Override
    public SessionSupervisorInfo getRules() {
        // The player is looked up by the session's name, not its id. A session that has left the
        // pool, or whose info the supervisor has not sent yet, has none.
        TablePlayer player = stats.getPlayer(session.getName());
        return player == null || player.getInfo() == null ? SessionSupervisorInfo.EMPTY : player.getInfo();
    }


    public GameSessionKey getSession() {
        return session;
    }

    public SolneNoLogger getLastLogger() {
        return lastLogger;
    }


    public GameSessionController getSessionByKey(SessionId key) {
        // Throws ClassCastException if the table the superclass finds is not a
        // GameSessionController.
        return (GameSessionController) super.findTable(key);
    }


    public GameSessionController getSessionById(long id) {
        return (GameSessionController) super.addTable(id);
    }

    @Override
    public Table addTable(long id) {
        // Routes the Table API through getSessionById, so both paths return the same controller.
        return getSessionById(id);
    }

    @Override
    public Table findTable(SessionId key) {
        // getSessionByKey calls super.findTable, so this override does not call itself again.
        return getSessionByKey(key);
    }


    @Override
    protected Table newTable(long id) {
        // Passes this as the controller's variant, and GameSessionController.getSession casts it
        // back to DorvaVikSession.
        return new GameSessionController(id, this, logger);
    }

    @Override
    protected SolneNoLogger attachPotListener(Table table) {
        // Remembers the last logger attached so that GameSessionController.resetListeners can
        // reattach it.
        lastLogger = super.attachPotListener(table);
        return lastLogger;
    }
}
