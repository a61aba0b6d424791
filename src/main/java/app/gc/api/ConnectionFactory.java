/*
 * Returns a byte connection to one container for a listener's events.
 */
package app.gc.api;

import app.error2.ByteMessageListener;
import app.listener2.GameListener;

public interface ConnectionFactory {

	ByteMessageListener connect(long gcId, GameListener listener);
}
