/*
 * Writes each message as a line to a file opened at construction and flushes after every line. If
 * opening fails, the error is printed and writer stays null; isOpen reports this so callers can
 * leave the appender out.
 */
package app.logging;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;

/**
 * Log messages to a file
 */
class FileAppender implements LogSink {
	private BufferedWriter writer;
	private FileOutputStream stream;

	/**
	 * FileOutputStream truncates an existing file with the same name, so a run that reuses a path
	 * starts with an empty file.
	 */
	FileAppender(String filename) {
          try {
			stream = new FileOutputStream(filename);
			setWriter(new BufferedWriter(new OutputStreamWriter(stream)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setWriter(BufferedWriter writer) {
		this.writer = writer;
	}

	public void append(String message) {
		try {
			writer.write(message);
			writer.newLine();
			writer.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null writer means the constructor could not open the file; append would then throw
	 * NullPointerException.
	 */
	boolean isOpen() {
		return writer != null;
	}

    /**
     * Each call wraps the same underlying file stream and bypasses writer, so text printed through
     * it lands in the same file.
     */
    public PrintStream toPrintStream() {
        return new PrintStream(stream);
    }
}
