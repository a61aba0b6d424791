/*
 * A message type with no fields; only its class carries meaning.
 */
package message2;

import messaging.Message2;

public class KeepAliveMessage extends Message2
{
}
