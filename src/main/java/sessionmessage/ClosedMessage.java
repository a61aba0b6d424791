/*
 * Message2 subclass with no fields; its type alone carries the signal.
 */
package sessionmessage;

import messaging.Message2;

public class ClosedMessage extends Message2 {
}
