/*
 * Keeps one session and one connection handle per pool id. They are created on the first view for
 * a pool and torn down when its last view leaves. onViewAdded creates the session through the
 * factory, connects it, stores both under the same Long key and then hands the view to the
 * session. onViewRemoved removes the view and, once the count reaches zero, closes the handle and
 * drops both entries.
 */
package app.pool;

import app.error2.ByteMessageListener;
import app.gc.api.ConnectionFactory;
import app.logging.Log;
import app.visitor.PoolListener;
import app.visitor.PoolSession;
import app.visitor.PoolView;
import app.visitor.SessionFactory;

import java.util.HashMap;
import java.util.Map;

public class PoolViewManager implements PoolListener {
    /**
     * Raw maps keyed by Long pool id: sessions maps to PoolSession and gcHandles to the
     * ByteMessageListener returned by connect, and the two gain and lose a key together.
     */
    private final Map sessions = new HashMap();
    private final Map gcHandles = new HashMap();
    private final SessionFactory sessionFactory;
    private final ConnectionFactory connectionFactory;

    public PoolViewManager(SessionFactory sessionFactory, ConnectionFactory connectionFactory) {
        this.sessionFactory = sessionFactory;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void onViewAdded(final long poolId, final PoolView view) {
        Long key;
        Log.getInstance().debug(this, "Adding view: " + view + " to pool: " + poolId);
        key = Long.valueOf(poolId);
        PoolSession session = (PoolSession) sessions.get(key);
        if (session == null) {
            ByteMessageListener handle;
            Log.getInstance().debug(this, "No session for pool: " + poolId + " create new.");
            session = sessionFactory.createSession(poolId);
            // The session passed to connect is the one stored, so connection callbacks for this
            // pool reach the same object that later receives the views.
            handle = connectionFactory.connect(poolId, session);
            sessions.put(key, session);
            gcHandles.put(key, handle);
        }
        session.addView(view);
    }


    @Override
    public void onViewRemoved(final long poolId, final PoolView view) {
        Long key;
        ByteMessageListener handle;
        key = Long.valueOf(poolId);
        PoolSession session = (PoolSession) sessions.get(key);
        Log.getInstance().debug(this, "Removing view: " + view + " for pool: " + poolId + ", session is: " + session);
        if (session != null) {
            session.removeView(view);
            if (session.getViewCount() == 0) {
                Log.getInstance().debug(this, "No more views of pool: " + poolId + " removing session and gc handle.");
                handle = (ByteMessageListener) gcHandles.remove(Long.valueOf(poolId));
                handle.close();
                sessions.remove(key);
            }
        }
    }
}
