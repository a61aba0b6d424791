/*
 * Client-message visitor whose encoded output can be pointed at another byte listener.
 */
package app.pool;

import app.error2.ByteMessageListener;
import app.wrap.ClientMessageVisitor;

interface OutgoingSink extends ClientMessageVisitor {
    void setSender(ByteMessageListener sender);
}
