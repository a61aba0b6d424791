/*
 * Shows the current player's formatted amount in a label while the player is seated, and hides the
 * label otherwise.
 */
package app.view.decorators;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.view2.PlayerState;
import app.view2.StateProvider;

public class TextLabelDecorator extends BaseDecorator {
	private final JLabel label;
	
	public TextLabelDecorator(final JLabel label, final StateProvider provider) {
		this.label = label;
		this.updateText(provider.getCurrentState());
	}
	
	@Override
	public void update(final PlayerState state) {
		this.updateText(state);
	}
	
	private void updateText(final PlayerState state) {
		// A null state leaves both the text and the visibility unchanged.
		if (state != null) {
			if (state.isSeated()) {
				// The text is refreshed on every seated update, not only when the seat is first
				// taken.
				this.label.setText(state.getAmount().format());
				this.label.setVisible(true);
			} else {
				this.label.setVisible(false);
			}
		}
	}

	@Override
	public List getViews() {
		return Arrays.asList(new JComponent[]{this.label});
	}
}
