/*
 * Shows a panel only while there is a current player who is not seated, and hides it for a seated
 * player or a null state. The caller sets the priority.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import app.view2.PlayerState;
import app.view2.StateProvider;

public class ShadedPanelDecorator extends BaseDecorator {
	private final JPanel panel;
	
	public ShadedPanelDecorator(final JPanel panel, final StateProvider provider,
			final int priority) {
		// The int is boxed into the Integer priority that getPriority returns.
		super(priority);
		this.panel = panel;
		this.updateVisibility(provider.getCurrentState());
	}
	
	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{panel});
	}

	@Override
	public void update(final PlayerState state) {
		this.updateVisibility(state);
	}

	private void updateVisibility(final PlayerState state) {
		if (state != null) {
			if (state.isSeated()) {
				this.panel.setVisible(false);
			} else {
				this.panel.setVisible(true);
			}
		} else {
			this.panel.setVisible(false);
		}
	}
}
