package app.solneno;

import java.io.IOException;

/**
 * Disk task that opens solneno file if needed
 * and writes a text on disk.
 */
class WriteTask
    implements Runnable
{

    final String text;
    final AsyncSolneNoWriter owner;


    WriteTask( AsyncSolneNoWriter theOwner, String theHhText )
    {
        owner = theOwner;
        text = theHhText;
    }


    @Override
    public void run()
    {
        // The file is opened lazily on the executor thread at the first non-empty record.
        if ( owner.writer == null )
        {
            try
            {
                // If opening fails, a discarding writer takes over and later records are dropped
                // without retrying.
                owner.writer = owner.factory.openWriter();
            }
            catch ( IOException io )
            {
                // ignore output if failed to open output
                owner.writer = NullWriterFactory.createNullWriter();
            }
        }

        try
        {
            owner.writer.write( text );
            owner.writer.flush();
        }
        catch ( IOException e )
        {
            // After any write failure the writer is closed and replaced by a discarding one, so
            // all later records are lost.
            try
            {
                owner.writer.close();
            }
            catch ( IOException e1 )
            {
                // failure to close is ignored
            }
            // ignore data afterwards.
            owner.writer = NullWriterFactory.createNullWriter();
        }
    }

}
