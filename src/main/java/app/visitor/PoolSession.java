/*
 * A game listener that also keeps the views attached to one pool.
 */
package app.visitor;

import app.listener2.GameListener;

public interface PoolSession extends GameListener {
    void addView(PoolView view);

    void removeView(PoolView view);

    int getViewCount();
}
