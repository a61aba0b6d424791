/*
 * Message2 with no fields, its type being the entire content.
 */
package sessionmessage;

import messaging.Message2;

public class KeepAliveMessage extends Message2 {
}
