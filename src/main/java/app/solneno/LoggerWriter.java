/*
 * Adapts Writer to a Logger: each write call becomes one info record holding the written
 * characters, and close closes the logger's handlers, which for FileWriterFactory's logger closes
 * the files.
 */
package app.solneno;

import java.io.StringWriter;
import java.io.Writer;
import java.util.logging.Handler;
import java.util.logging.Logger;

class LoggerWriter extends Writer
{
    private Logger logger;

    public LoggerWriter(Logger target)
    {
        logger = target;
    }


    @Override
    public void write( char[] theCbuf, int theOff, int theLen )
    {
        // lock is Writer's own lock object, so a write and a close never run at the same time.
        synchronized ( lock )
        {
        final StringWriter buffer = new StringWriter();
        buffer.write( theCbuf, theOff, theLen );
        logger.info( buffer.getBuffer().toString() );
        }
    }


    @Override
    public void flush()
    {
        // ignore
    }


    @Override
    public void close()
    {
        synchronized( lock )
        {
            final Handler[] handlers = logger.getHandlers();
            for(int i=0; i<handlers.length; i++)
            {
                handlers[i].close();
            }
        }
    }
}
