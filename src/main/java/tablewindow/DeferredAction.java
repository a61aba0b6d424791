/*
 * A window adapter that, when the window is disposed, closes everything registered in the
 * DisposableRegistry it was given.
 */
package tablewindow;

import app.layout2.WindowAdapter;
import app.session2.DisposableRegistry;

class DeferredAction extends WindowAdapter {
	
	final DisposableRegistry task;
	final TableWindowFactory owner;
	
	DeferredAction(TableWindowFactory owner, DisposableRegistry task) {
		this.owner = owner;
		this.task = task;
	}
	
	@Override
	public void onDispose() {
		task.closeAll();
	}
}
