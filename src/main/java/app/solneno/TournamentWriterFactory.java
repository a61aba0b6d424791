/*
 * Creates a TournamentHistoryWriter whose file-name suffix is the label of the registry's player
 * info. The settings and executor given to the constructor are shared by every writer it makes.
 * Each writer keeps its own active flag, so a write failure deactivates only that writer.
 */
package app.solneno;

import app.table.TableRegistry;

import java.util.concurrent.Executor;

/**
 * Creates tournament writer with special parametrization.
 * 
 *
 */
public class TournamentWriterFactory
    implements TournamentWriterSource
{

    private final TableRegistry tournamentSource;
    private final HistorySettings settings;
    private final Executor executor;


    /**
     *
     * @param theRegistry tournament property source
     * @param theSettings parametrization
     * @param theExecutor saving executor
     */
    public TournamentWriterFactory( TableRegistry theRegistry, HistorySettings theSettings,
                                    Executor theExecutor )
    {
        tournamentSource = theRegistry;
        settings = theSettings;
        executor = theExecutor;
    }


    @Override
    public TournamentHistoryWriter createTournamentWriter()
    {
        // The label is read on each call, so a writer made after the label changes uses the new
        // suffix.
        String suffix = tournamentSource.getPlayerInfo().getLabel();
        return new TournamentHistoryWriter( suffix, settings, executor );
    }
}
