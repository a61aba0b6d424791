/*
 * A message type with no fields of its own; only its class carries meaning.
 */
package message2;

import messaging.Message2;

public class AckMessage extends Message2
{
}
