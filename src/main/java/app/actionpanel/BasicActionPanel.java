/*
 * Concrete BaseActionPanel with no changes, used as the controller of the button presenter.
 */
package app.actionpanel;

import table.TableContext;
import app.view.StateListener;

public class BasicActionPanel extends BaseActionPanel {
	public BasicActionPanel(StateListener l, TableContext tableContext) {
	    super(l, tableContext);
    }
}
