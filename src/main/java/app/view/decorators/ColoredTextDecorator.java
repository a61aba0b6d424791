/*
 * Shows a label only while there is a current player who is not seated.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.view2.PlayerState;
import app.view2.StateProvider;

public class ColoredTextDecorator extends BaseDecorator {
	private final JLabel label;
	
	public ColoredTextDecorator(final JLabel label, final StateProvider provider) {
		this.label = label;
		// The initial call sets visibility before the first update arrives.
		this.updateVisibility(provider.getCurrentState());
	}

	@Override
	public void update(final PlayerState state) {
		this.updateVisibility(state);
	}
	
	/**
	 * A null state hides the label too, so the label does not keep a visibility left over from an
	 * earlier player.
	 */
	private void updateVisibility(final PlayerState state) {
		if (state != null) {
			if (state.isSeated()) {
				this.label.setVisible(false);
			} else {
				this.label.setVisible(true);
			}
		} else {
			this.label.setVisible(false);
		}
	}

	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{this.label});
	}
}
