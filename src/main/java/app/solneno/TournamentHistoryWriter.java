package app.solneno;

import files.LogDirectory;
import solneno.SolneNo;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Writes tournament hands into files named by tournament, one writing
 * operation per hand history, optionally with a suffix in the file name.
 */
public class TournamentHistoryWriter implements HistoryListener
{

    private String tournamentSuffix;
    private final HistorySettings settings;
    private final Executor executor;

    /**
     * Set to false by AppendTask when a write fails. It never becomes true again.
     */
    private boolean active;


    public TournamentHistoryWriter( String theTournamentSuffix, HistorySettings theSettings,
                                    Executor theExecutor )
    {
        this.tournamentSuffix = theTournamentSuffix;
        this.settings = theSettings;
        this.executor = theExecutor;

        this.active = true;
    }


    /**
     * Serializes hand history record.
     *
     * @param theRecord history
     */
    @Override
    public void handleRecord( SolneNo theRecord )
    {
        // Unlike the async writer, an empty buffer is still queued and creates the file when
        // appended.
        String data = theRecord.getBuffer().toString();
        String tournamentId = theRecord.getTournamentRef();

        // All hands of one tournament append to the same file.
        File file = new File( LogDirectory.resolve( "solneno/Tournaments" ) + "/" + fileNameFor( tournamentId ) );

        // getBytes uses the platform default charset.
        executor.execute( createWriteTask( file, data.getBytes() ) );
    }


    /**
     * Id "T1" with suffix "S" gives "T1-S.txt", or "T1.txt" without the suffix. A null suffix is
     * appended as "null".
     */
    String fileNameFor( String theTournamentId )
    {
        StringBuilder buffer = new StringBuilder();
        buffer.append( theTournamentId );
        if ( settings.includesSuffix() )
        {
            buffer.append( '-' );
            buffer.append( tournamentSuffix );
        }
        buffer.append( ".txt" );

        return buffer.toString();
    }


    /**
     * Creates a disk flush operation that opens file with append mode and do a single write.
     *
     * @param theFile file name
     * @param theBuffer bytes to write
     *
     * @return new task
     */
    HistoryTask createWriteTask( File theFile, byte[] theBuffer )
    {
        // active is checked when the task is created, not when it runs. Tasks created before
        // deactivate still append.
        if ( isActive() )
        {
            return new AppendTask( this, theFile, theBuffer );
        }
        else
        {
            return new NoOpTask( this );
        }
    }


    private boolean isActive()
    {
        return active;
    }


    /**
     * After calling this method only no-op tasks will be generated but previous
     * will run.
     */
    void deactivate()
    {
        active = false;
    }
}
