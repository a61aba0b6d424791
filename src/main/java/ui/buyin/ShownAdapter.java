/*
 * Reacts to the buy-in view being shown by queuing a ShowViewTask with invokeLater, so focus is
 * requested after the current event is handled.
 */
package ui.buyin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

class ShownAdapter extends ComponentAdapter
{
	final BuyInController owner;

	ShownAdapter(BuyInController owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void componentShown(ComponentEvent e)
	{
		SwingUtilities.invokeLater(new ShowViewTask(this));
	}
}
