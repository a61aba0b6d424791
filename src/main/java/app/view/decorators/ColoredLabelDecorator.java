/*
 * Shows the current player's nickname in a label. The label takes the primary colour while the
 * player is seated and the secondary colour otherwise.
 */
package app.view.decorators;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.view2.PlayerState;
import app.view2.StateProvider;

public class ColoredLabelDecorator extends BaseDecorator {
	private final JLabel label;
	private final Color primary;
	private final Color secondary;
	
	public ColoredLabelDecorator(final StateProvider provider, final JLabel label, final Color primary, final Color secondary) {
		this.label = label;
		this.primary = primary;
		this.secondary = secondary;
		
		// Applying the state right away gives the label its text before any update arrives.
		final PlayerState state = provider.getCurrentState();
		this.updateLabel(state);
	}

	@Override
	public void update(final PlayerState state) {
		this.updateLabel(state);
	}
	
	private void updateLabel(final PlayerState state) {
		// A null state keeps the previous text and colour.
		if (state != null) {
			this.label.setText(state.getNickName());
			if (state.isSeated()) {
				this.label.setForeground(this.primary);
			} else {
				this.label.setForeground(this.secondary);
			}
		}
	}

	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{this.label});
	}
}
