/*
 * Creates the session object for a given pool id.
 */
package app.visitor;

public interface SessionFactory {
    PoolSession createSession(long poolId);
}
