/*
 * Writer that discards everything; WriteTask switches to it after opening or writing fails.
 */
package app.solneno;

import java.io.Writer;

final class NullWriter extends Writer
{

    @Override
    public void write( char[] theBuffer, int theOffset, int theLength )
    {
        // discard the characters
    }
    
    
    
    @Override
    public void flush()
    {
        // ignore
    }
    
    @Override
    public void close()
    {
        // ignore
    }
    
}
