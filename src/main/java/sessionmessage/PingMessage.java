package sessionmessage;

import messaging.Message2;

/**
 * Type-only message, distinct from HeartbeatMessage and KeepAliveMessage despite the same empty
 * shape.
 */
public class PingMessage extends Message2 {
	// No data
}
