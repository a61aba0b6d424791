/*
 * Wraps an AbstractVelleBexDialog in a panel layer and registers itself as that dialog's string
 * handler. Every command first hides the panel through the controller. After that, only the leave
 * and sit-out commands run a callback.
 */
package app.dialogs.vellebex;

import app.messages.MessageFormatter;

import app.view.PanelController;
import app.view.PanelLayer;
import app.view.StringListener;

import concurrent.noop.NoOpRunnable;

public class VelleBexDialog extends PanelLayer implements StringListener {

	private final Runnable onLeave;
	private final Runnable onSitOut;

	public VelleBexDialog(AbstractVelleBexDialog dialog, MessageFormatter formatter, Runnable onLeave) {
		// Without a sit-out callback, the sit-out command does nothing beyond hiding the panel.
		this(dialog, formatter, onLeave, new NoOpRunnable());
	}

	public VelleBexDialog(AbstractVelleBexDialog dialog, MessageFormatter formatter,
			Runnable onLeave, Runnable onSitOut) {

		super(true, ZORDER_40, formatter);

		this.onLeave = onLeave;
		this.onSitOut = onSitOut;

		setController(new PanelController(this, getMessages()));
		setLayer(dialog);

		// Registration comes last, after the layer and controller are set, so that accept always
		// finds a controller.
		dialog.setHandler(this);
	}

	@Override
	public void notifyController() {
		AbstractVelleBexDialog dialog = (AbstractVelleBexDialog) getLayer();
		dialog.getContainer().setVisible(false);
	}

	@Override
	public void accept(String action) {
		((PanelController) getController()).setVisible(false);

		// The panel is already hidden when a callback runs. Any other command, such as
		// ACTION_STAY, stops after hiding.
		if ("ACTION_LEAVE".equals(action)) {
			onLeave.run();
		} else if ("ACTION_SITOUT".equals(action)) {
			onSitOut.run();
		}
	}
}
