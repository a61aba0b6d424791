/*
 * Callbacks for a view joining or leaving the pool with the given id.
 */
package app.visitor;

public interface PoolListener {
    void onViewAdded(long poolId, PoolView view);

    void onViewRemoved(long poolId, PoolView view);
}
