/*
 * A byte message listener with an added dispose step, as used for a game proxy's container.
 */
package app.session;

import app.error2.ByteMessageListener;

public interface GameContainerWrapper extends ByteMessageListener {

    void dispose();

}
