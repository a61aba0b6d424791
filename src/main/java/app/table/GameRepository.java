/*
 * Resolves a session id to its Table, either as a map key or as a table held inside a stored
 * AbstractTable container such as a Tournament or cash-table TournamentSettings. Lookups first try
 * the id as a key, then scan every stored container's findTable. getTable throws
 * ValidationException when both fail; hasTable, isTableOpened and isClientSeated turn that case
 * into false. createTournament hands each new Tournament this repository and the GameRules set
 * through setTableListener, so that listener must be set before tournaments are created. The
 * factory methods bind new players to the shared ReportManager.
 */
package app.table;

import app.bugreport.ReportManager;
import app.client2.ClientSettings;
import app.errors.ValidationException;
import app.job.SessionId;
import app.lobby4.TournamentKind;
import app.logging.Log;
import app.util.Preconditions;
import clock.Clock;
import credits.Credits;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registry of session id to AbstractTable, also holding the shared PlayerInfo and
 * TalmeTorRepository. Every map lookup checks for the event dispatch thread first, directly or
 * through findTable; toString and the factory methods do not.
 */
public class GameRepository implements TableRegistry {
    private final Log log = Log.getInstance();
    /**
     * Maps SessionId keys to AbstractTable values. The map is not synchronized and relies on the
     * event dispatch thread checks.
     */
    private Map sessions = new HashMap();
    private PlayerInfo playerInfo;
    private TalmeTorRepository talmeTorRepository;
    private ReportManager context;
    private final ClientSettings settings;
    private final Clock scheduler;
    /**
     * Stays null until setTableListener is called. Each Tournament gets the value current at its
     * creation, so a later call does not reach existing tournaments.
     */
    private GameRules tableListener;

    public GameRepository(ReportManager context, ClientSettings settings, Clock scheduler) {
        this.context = context;
        this.settings = settings;
        this.talmeTorRepository = new TalmeTorRepository(this.context);
        this.scheduler = scheduler;
        this.playerInfo = new PlayerInfo(this.context);
    }

    public void setTableListener(GameRules listener) {
        this.tableListener = listener;
    }

    @Override
    public void addTable(SessionId sessionId, AbstractTable table) {
        EdtChecker.checkEdt();
        // Duplicate ids are rejected here only; createCashTable and createTournament write to the map
        // themselves.
        if (sessions.containsKey(sessionId)) {
            throw new RuntimeException("Trying to overwrite an existing game with id: " + sessionId);
        }
        sessions.put(sessionId, table);
    }

    @Override
    public void removeTable(SessionId sessionId) {
        EdtChecker.checkEdt();
        log.debug(this, "Removing game with id " + sessionId);
        sessions.remove(sessionId);
    }

    @Override
    public AbstractTable getAbstractTable(SessionId sessionId) {
        EdtChecker.checkEdt();
        return (AbstractTable) this.sessions.get(sessionId);
    }

    @Override
    public TournamentSettings createCashTable(long id) {
        EdtChecker.checkEdt();
        TournamentSettings tournamentSettings  = new TournamentSettings(context, settings.getSupervisorServiceEnabled(), scheduler);
        // Stores under SessionId.forTable(id) and replaces any existing entry with that key
        // without a check.
        sessions.put(SessionId.forTable(id), tournamentSettings);
        return tournamentSettings;
    }

    @Override
    public Tournament createTournament(SessionId sessionId, TournamentKind kind) {
        EdtChecker.checkEdt();
        // The check goes through getAbstractTable, so it fails only on a direct key collision, not
        // when the id already belongs to a table inside another container.
        Preconditions.checkState(this.getAbstractTable(sessionId) == null, "Should be unique id: " + sessionId);
        Tournament tournament = new Tournament(sessionId, kind, this, context, settings.getSupervisorServiceEnabled(), scheduler);
        tournament.setTableListener(tableListener);
        sessions.put(sessionId, tournament);
        return tournament;
    }

    @Override
    public Table getTable(SessionId sessionId) {
        EdtChecker.checkEdt();
        Table table = this.findTable(sessionId);
        if (table != null) {
            return table;
        }
        // Fallback for an id that is not a key: a table inside a tournament stored under the
        // tournament's id is found by scanning containers until one's findTable returns it.
        AbstractTable abstractTable = this.getTableContext(sessionId);
        if (abstractTable != null) {
            table = abstractTable.findTable(sessionId);
        }
        if (table != null) {
            return table;
        }
        throw new ValidationException("SessionId = " + sessionId);
    }

    @Override
    public boolean hasTable(SessionId sessionId) {
        // This method has no EDT check of its own; findTable and getTableContext perform it.
        if (this.findTable(sessionId) != null) {
            return true;
        }
        AbstractTable abstractTable = getTableContext(sessionId);
        if (abstractTable != null) {
            return abstractTable.findTable(sessionId) != null;
        }
        return false;
    }

    private Table findTable(SessionId sessionId) {
        EdtChecker.checkEdt();
        AbstractTable abstractTable = (AbstractTable) this.sessions.get(sessionId);
        if (abstractTable == null) {
            return null;
        } else {
            return abstractTable.findTable(sessionId);
        }
    }

    @Override
    public Tournament getTournamentOf(SessionId sessionId) {
        EdtChecker.checkEdt();
        Iterator iterator=sessions.values().iterator();
        while(iterator.hasNext()) {
            AbstractTable abstractTable=(AbstractTable) iterator.next();
            // Returns the first match in HashMap iteration order, which is unspecified if several
            // containers hold the same id. A match in a non-Tournament container is skipped.
            if (abstractTable.findTable(sessionId) != null && abstractTable instanceof Tournament) {
                return (Tournament) abstractTable;
            }
        }
        return null;
    }

    @Override
    public AbstractTable getTableContext(SessionId sessionId) {
        EdtChecker.checkEdt();
        Iterator iterator=sessions.values().iterator();
        while(iterator.hasNext()) {
            AbstractTable temp=(AbstractTable) iterator.next();
            // Each call is a linear scan over all stored containers.
            if(temp.findTable(sessionId)!=null) {
                return temp;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GameRepository has ");
        builder.append(this.sessions.size());
        builder.append(" stored session id\'s");
        Iterator iterator = this.sessions.keySet().iterator();
        while (iterator.hasNext()) {
            SessionId sessionId=(SessionId) iterator.next();
            // Entries are appended with no separator between them. A Tournament entry also gets
            // its table count.
            builder.append("SessionId:");
            builder.append(sessionId);
            builder.append(" maps to ");
            AbstractTable abstractTable = (AbstractTable) this.sessions.get(sessionId);
            builder.append(abstractTable);
            if (abstractTable instanceof Tournament) {
                int n = ((Tournament) abstractTable).getTables().size();
                builder.append(" with ");
                builder.append(n);
                builder.append(" tables");
            }
        }
        return builder.toString();
    }

    @Override
    public PlayerInfo getPlayerInfo() {
        return this.playerInfo;
    }

    @Override
    public void setPlayerName(int i, String string) {
        // Both values go into the one shared PlayerInfo, which every caller of getPlayerInfo sees.
        this.playerInfo.setNickName(string);
        this.playerInfo.setPlayerId(i);
    }

    @Override
    public TalmeTorRepository getTalmeTorRepository() {
        return this.talmeTorRepository;
    }

    @Override
    public Collection getAllTables() {
        // Returns the map's live values view, so later additions and removals show through it.
        return this.sessions.values();
    }

    @Override
    public boolean isTableOpened(SessionId sessionId) {
        // An unknown id counts as not opened rather than an error.
        try {
            return getTable(sessionId).isOpened();
        }catch (ValidationException e) {
            return false;
        }
    }

    @Override
    public Player createPlayer(long id, String name) {
        return new Player(id,name,context);
    }

    @Override
    public Player createPlayerWithBuyIn(long id, String name, Credits buyIn) {
        return new Player(id,name,buyIn,context);
    }

    @Override
    public RankedParticipant createRankedParticipant(long id, String name) {
        return new RankedParticipant(id,name,context);
    }

    @Override
    public boolean isClientSeated(SessionId sessionId) {
        // The result is the table's isClientSeated(), and false when no table is known for the id.
        if(this.hasTable(sessionId)) {
            return getTable(sessionId).isClientSeated();
        } else {
            return false;
        }
    }

    @Override
    public Collection getSeatedCashTables() {
        // Collects Table objects, in the order found, from entries whose isActive() is false. Each
        // table is looked up again by its getSessionId() value.
        Collection seatedTables=new LinkedList();
        Iterator sessionIterator= getAllTables().iterator();
        while(sessionIterator.hasNext()) {
            AbstractTable abstractTable=(AbstractTable) sessionIterator.next();
            if(!abstractTable.isActive()) {
                List tableList= abstractTable.getTables();
                Iterator tableIterator= tableList.iterator();
                while(tableIterator.hasNext()) {
                    Table table=(Table) tableIterator.next();
                    // Each check resolves the id again through hasTable and getTable, so every
                    // table costs up to two scans of the map.
                    if(isClientSeated(table.getSessionId()) ) {
                        seatedTables.add(table);
                    }
                }
            }
        }
        return seatedTables;
    }
}
