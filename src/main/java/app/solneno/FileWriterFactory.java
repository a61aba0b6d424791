/*
 * Builds a Writer that sends text through a java.util.logging FileHandler, which rotates over
 * fileCount files using sizeLimit as the per-file limit. A fresh anonymous logger with parent
 * handlers turned off keeps history text out of other logs. RecordFormatter writes only the
 * message, so the files hold the bare history text.
 */
package app.solneno;

import files.LogDirectory;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.logging.FileHandler;
import java.util.logging.Logger;

public class FileWriterFactory
    implements WriterFactory
{

    private int sizeLimit;
    private int fileCount;


    public FileWriterFactory( int thePerFileSizeLimitInKB, int theFileCount )
    {
        sizeLimit = thePerFileSizeLimitInKB;
        fileCount = theFileCount;
    }


    @Override
    public Writer openWriter()
        throws IOException
    {
        Logger log = Logger.getAnonymousLogger();
        log.setUseParentHandlers( false );

        File dir = new File( LogDirectory.resolve( "solneno" ) );
        // FileHandler replaces %g with the generation number, giving solneno0.txt,
        // solneno1.txt and so on.
        String logFilePath = dir.getAbsolutePath() + "/" + "solneno%g.txt";

        // false turns off append, so each opened writer starts the file set anew rather than
        // adding to existing files.
        FileHandler handler = new FileHandler( logFilePath, sizeLimit, fileCount, false );
        handler.setFormatter( new RecordFormatter() );
        handler.setEncoding( "UTF-8" );
        log.addHandler( handler );

        return new LoggerWriter( log );
    }
}
