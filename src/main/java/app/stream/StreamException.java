/*
 * IOException subtype for stream errors, with or without an explanatory message.
 */
package app.stream;

import java.io.IOException;

public class StreamException extends IOException {
	public StreamException() {}
	public StreamException(String aExplanation) {	super(aExplanation);	}
}
