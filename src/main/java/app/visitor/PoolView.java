/*
 * A server-message visitor that also receives settings, a sink for client actions, lifecycle calls
 * and connection messages from its pool session.
 */
package app.visitor;

import app.listener.ConnectionMessage;
import app.wrap.ClientMessageVisitor;
import app.wrap.ServerMessageVisitor;
import poker.session.TableSettings;

public interface PoolView extends ServerMessageVisitor {
    void setSettings(TableSettings settings);
    void setListener(ClientMessageVisitor listener);
    void onStart();
    void onStop();
    void onReset();
    void onClose();
    void showMessage(ConnectionMessage message);
}
