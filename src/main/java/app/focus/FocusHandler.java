/*
 * Focus policy contract: register interests and drop them by session id, receive table focus
 * changes, and request focus for a component.
 */
package app.focus;

import javax.swing.JComponent;

import app.job.SessionId;
import table.TableContext;

public interface FocusHandler {

    public void addInterest(FocusInterest interest);

    public void removeInterest(SessionId sessionId);

    public void onFocusLost(TableContext table);

    public void onFocusGained(TableContext table);

    public void requestComponentFocus(JComponent component);


}
