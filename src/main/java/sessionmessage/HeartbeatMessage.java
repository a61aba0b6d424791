/*
 * Message2 with no fields, where the type itself is the whole content.
 */
package sessionmessage;

import messaging.Message2;

public class HeartbeatMessage extends Message2 {
	// No data
}
