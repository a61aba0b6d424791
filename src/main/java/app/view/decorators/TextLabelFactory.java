/*
 * Creates a label from the seat's balance element and wraps it in a decorator that shows the
 * seated player's amount there.
 */
package app.view.decorators;

import javax.swing.JLabel;

import seat.SeatPane;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class TextLabelFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	
	public TextLabelFactory(final ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		// PlayerNotesLabelFactory builds its label from the same seat.balance element.
		final JLabel label = this.componentFactory.createLabel(seat.balance);
		return new TextLabelDecorator(label, provider);
	}
}
