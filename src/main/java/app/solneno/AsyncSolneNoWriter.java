/*
 * Queues each non-empty hand history text on a single-thread executor, where WriteTask opens the
 * writer through the factory on first use and writes it. The one thread runs tasks in submission
 * order, so the FlushTask queued by dispose runs after every earlier write.
 */
package app.solneno;

import app.session2.Disposable;
import solneno.SolneNo;

import java.io.Writer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncSolneNoWriter
    implements Disposable, HistoryListener
{

    /**
     * Opened lazily by the first WriteTask and replaced by a NullWriter after a failure; only the
     * executor's tasks touch it.
     */
    Writer writer;
    WriterFactory factory;
    private ExecutorService executor;


    public AsyncSolneNoWriter( int thePerFileSizeLimitInKB, int theFileCount )
    {
        executor = Executors.newSingleThreadExecutor();
        this.factory = new FileWriterFactory( thePerFileSizeLimitInKB, theFileCount );
    }


    @Override
    public void handleRecord( SolneNo theRecord )
    {
        String text = theRecord.getBuffer().toString();
        // An empty buffer submits no task, so no writer is opened for it.
        if ( text.equals( "" ) )
        {
            // nothing to write
            return;
        }
        WriteTask task = new WriteTask( this, text );
        executor.submit( task );
    }


    // Disposable

    @Override
    public void dispose()
    {
        FlushTask task = new FlushTask( this );
        executor.submit( task );
        // shutdown lets queued tasks finish, including the flush, but rejects later submissions.
        executor.shutdown();
    }
}
