/*
 * Runs as the last task queued by AsyncSolneNoWriter.dispose, flushing and closing the writer on
 * the executor thread after all queued writes. If no write ever ran, the writer is still null and
 * nothing happens.
 */
package app.solneno;

import app.logging.Log;

import java.io.IOException;

/**
 * Disk flush task.
 */
class FlushTask
    implements Runnable
{

    final AsyncSolneNoWriter owner;


    FlushTask( AsyncSolneNoWriter theOwner )
    {
        owner = theOwner;
    }


    @Override
    public void run()
    {
        if ( owner.writer == null )
        {
            return; // ignore if nothing to close
        }

        try
        {
            owner.writer.flush();
            owner.writer.close();
        }
        catch ( IOException e )
        {
            // failed to close handlers
            Log.getInstance().debug( this, "Failed to close solneno writer." );
        }
    }
}
