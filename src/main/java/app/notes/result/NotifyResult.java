package app.notes.result;

import messaging.Message;

/**
 * NotifyResult is a marker message posted on the first successful login.
 *
 */
public class NotifyResult extends Message {
}
