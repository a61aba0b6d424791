/*
 * Listener on a strobe table connection: it gets decoded messages through handle and decoded
 * records through the inherited visit methods.
 */
package strobe;

import messaging.Message2;
import app.wrap.MessageTypeVisitor;

public interface TableListener extends MessageTypeVisitor {

    public void handle(Message2 message);

}
