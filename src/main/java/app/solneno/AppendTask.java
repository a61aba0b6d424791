/*
 * Runs on the owner's executor to append one hand history's bytes to a file, opening the stream
 * and closing it in finally. A failure to open or write calls the owner's deactivate, after which
 * the owner hands out NoOpTask instead of AppendTask. A failure to close is only logged.
 */
package app.solneno;

import app.logging.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Appends History record to a file and closes stream after write. Deactivates the owner if file writing fails.
 *
 */
class AppendTask
    implements HistoryTask
{

    private File file;
    private byte[] data;

    final TournamentHistoryWriter owner;


    public AppendTask( TournamentHistoryWriter theOwner, File theFile, byte[] theData )
    {
        owner = theOwner;
        file = theFile;
        data = theData;
    }


    @Override
    public void run()
    {

        FileOutputStream out = null;
        try
        {
            // true selects append mode, so each run adds to the end of the tournament file rather
            // than overwriting earlier hands.
            out = new FileOutputStream( file, true );
            out.write( data );
        }
        catch ( FileNotFoundException e )
        {
            owner.deactivate();
        }
        catch ( IOException e )
        {
            owner.deactivate();
        }
        finally
        {
            try
            {
                if ( out != null )
                {
                    out.close();
                }
            }
            catch ( IOException e )
            {
                Log.getInstance().error( this, "Cannot close stream" );
            }
        }
    }
}
