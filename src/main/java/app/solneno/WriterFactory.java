package app.solneno;

import java.io.IOException;
import java.io.Writer;

/**
 * Failure is reported by IOException. WriteTask then substitutes a discarding writer.
 */
public interface WriterFactory
{
    /**
     * Opens text writer for hand history logging.
     *
     * @return opened writer
     * @throws IOException if it failed to open the Writer
     */
    public Writer openWriter() throws IOException;

}
