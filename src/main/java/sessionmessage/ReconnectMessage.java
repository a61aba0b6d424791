/*
 * Message2 without data whose constructor writes an info entry through the Log singleton, so each
 * creation is logged.
 */
package sessionmessage;

import app.logging.Log;
import messaging.Message2;

public class ReconnectMessage extends Message2 {
	// ---------------------------------------------------------------------------
	// Constructors
	// ---------------------------------------------------------------------------
	public ReconnectMessage() {
		Log.getInstance().info(this, "Reconnecting session");
	}
}
