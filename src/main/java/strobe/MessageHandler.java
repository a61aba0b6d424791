/*
 * Strategy that StrobeGameContainer calls through its replaceable messageHandler field.
 */
package strobe;

import messaging.Message2;

interface MessageHandler {
    void handle(Message2 message);
}
