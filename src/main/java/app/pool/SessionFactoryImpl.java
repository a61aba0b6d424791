/*
 * Creates each pool session with its own new OutgoingSender and the default unwrapping decoder.
 */
package app.pool;

import app.visitor.PoolSession;
import app.visitor.SessionFactory;

public class SessionFactoryImpl implements SessionFactory {
    @Override
    public PoolSession createSession(final long poolId) {
        return new PoolSessionImpl(new OutgoingSender(), poolId);
    }
}
