package app.visitor;

import app.listener.ConnectionMessage;
import app.wrap.ClientMessageVisitor;
import poker.session.TableSettings;

/**
 * A pool view that ignores everything. Listeners that follow one pool session for a while extend
 * it and override only the calls and server messages they need.
 */
public class ReserveEventListener extends NoOpVisitor implements PoolView {
    @Override
    public void setSettings(TableSettings settings) {
    }

    @Override
    public void setListener(ClientMessageVisitor listener) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void showMessage(ConnectionMessage message) {
    }
}
