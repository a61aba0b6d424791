package app.notes.result;

import messaging.Message;

/**
 * BareResult is a marker message.
 *
 */
public class BareResult extends Message {
}
