/*
 * Field-less Message2; receivers act on its class alone.
 */
package sessionmessage;

import messaging.Message2;

public class DisconnectMessage extends Message2 {
	// No data
}
