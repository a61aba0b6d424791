/*
 * Owns the strobe table sessions in the table registry and the hand-start file. The constructor
 * deletes any earlier file and opens a new one together with a single-thread executor.
 * getOrCreateTable registers sessions and attaches a SolneNoWriter that queues its lines onto that
 * executor. getTable and removeTable look sessions up by id, and dispose stops the executor,
 * closes the file and deletes it.
 */
package dalrino;

import app.logging.Log;
import app.table.Table;
import app.table.TableRegistry;
import app.game2.DorvaVikSession;
import app.game2.GameSessionController;
import app.game2.GameSessionKey;
import app.job.SessionId;
import app.session2.Disposable;
import app.client2.ClientSettings;
import app.bugreport.ReportManager;
import app.solneno.HistoryListener;
import poker.session.TableSettings;
import clock.Clock;
import app.errors.ValidationException;
import files.LogDirectory;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StrobeHandStartsRecorder implements Disposable {

    private final TableRegistry tables;
    private final ReportManager reportManager;
    private final ClientSettings settings;
    private final Clock clock;
    private final HistoryListener historyListener;
    /**
     * Single thread, so lines from all tables reach the file one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor;
    /**
     * Null when opening failed; each use below checks for null first.
     */
    private RandomAccessFile handStartsFile;

    public StrobeHandStartsRecorder(
            TableRegistry tables,
            ReportManager reportManager,
            ClientSettings settings,
            Clock clock,
            HistoryListener listener) {
        this.tables = tables;
        this.reportManager = reportManager;
        this.settings = settings;
        this.clock = clock;
        this.historyListener = listener;
        openFile();
    }

    private void openFile() {
        executor = Executors.newSingleThreadExecutor();
        File strobeFile = getStartsFile();
        // A leftover file is deleted so each run starts empty. If the delete fails, the old file
        // is reopened with its pointer at 0, so new lines overwrite its content from the start.
        if (strobeFile.exists()) {
            if (!strobeFile.delete()) {
                Log.getInstance().error(this, "Could not delete: " + strobeFile.getAbsolutePath() + ". Strobe hand starts might not be properly recorded.");
            }
        }
        try {
            // Mode rwd writes each update to the file's content synchronously to the storage
            // device.
            handStartsFile = new RandomAccessFile(strobeFile, "rwd");
        } catch (IOException e) {
            Log.getInstance().error(this, "An exception occurred while trying to create the strobe hand starts file. Hand starts will not be recorded");
            Log.getInstance().error(e);
            // A null file disables recording: new sessions get no SolneNoWriter.
            handStartsFile = null;
        }
    }

    /**
     * Creates and registers the DorvaVikSession on first use of tableId. A session missing under
     * the key is fetched by numeric id, and only on that path is a writer attached.
     */
    public GameSessionController getOrCreateTable(SessionId tableId, TableSettings evt, GameSessionKey model) {
        // The registry entry for this id must be a DorvaVikSession, or the cast fails.
        DorvaVikSession view = (DorvaVikSession) tables.getAbstractTable(tableId);
        if (view == null) {
            // A new game is built from the report manager, the supervisor-service setting, the
            // clock, the given settings and the key. It gets the history listener as pot factory
            // before it is registered under tableId.
            view = new DorvaVikSession(reportManager, settings.getSupervisorServiceEnabled(), clock, evt, model);
            view.setPotFactory(historyListener);
            tables.addTable(tableId, view);
        }
        GameSessionController session = view.getSessionByKey(tableId);
        if (session == null) {
            session = view.getSessionById(tableId.getNumericId());
            if (handStartsFile != null) {
                session.addListener(new SolneNoWriter(session, handStartsFile, executor));
            }
        }
        return session;
    }

    /**
     * Fails in two distinct ways: no game is registered under the id, or the game has no session
     * for that key.
     */
    public Table getTable(SessionId id) {
        DorvaVikSession view = (DorvaVikSession) tables.getAbstractTable(id);
        if (view == null) {
            throw new ValidationException("No game exists with id: " + id);
        }
        GameSessionController session = view.getSessionByKey(id);
        if (session == null) {
            throw new ValidationException("No table exists with id: " + id);
        }
        return session;
    }

    /**
     * Gives null if no game is registered. Otherwise the registry entry is removed first, and the
     * session for the key is then read from that game, which may itself give null.
     */
    public Table removeTable(SessionId id) {
        DorvaVikSession view = (DorvaVikSession) tables.getAbstractTable(id);
        if (view == null) {
            return null;
        }
        tables.removeTable(id);
        return view.getSessionByKey(id);
    }

    @Override
    public void dispose() {
        // shutdown only stops new submissions; it does not wait for queued writes.
        executor.shutdown();
        try {
            // If close throws, the delete below is skipped and only the exception is logged.
            if (handStartsFile != null) {
                handStartsFile.close();
            }
            if (!getStartsFile().delete()) {
                Log.getInstance().error(this, "Could not delete the strobe hand starts file.");
            }
        } catch (IOException e) {
            Log.getInstance().error(this, "An exception occurred while trying to close the strobe hand starts file.");
            Log.getInstance().error(e);
        }
    }

    /**
     * Opening and disposing both resolve to this same path, strobe-hand-starts.dat in the
     * solneno log directory.
     */
    private File getStartsFile() {
        String dir = new File(LogDirectory.resolvePath("solneno")).getAbsolutePath();
        return new File(dir, "strobe-hand-starts.dat");
    }

}
