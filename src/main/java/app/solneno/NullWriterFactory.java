/*
 * Supplies a new NullWriter for WriteTask's open and write failure paths.
 */
package app.solneno;

import java.io.Writer;

class NullWriterFactory
{

    public static Writer createNullWriter()
    {
        return new NullWriter();
    }

}
