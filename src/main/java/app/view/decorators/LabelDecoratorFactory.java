/*
 * Creates a nickname label for a seat. Its colour switches between the seat name's colour and a
 * secondary colour read from the seat name's properties.
 */
package app.view.decorators;

import java.awt.Color;

import javax.swing.JLabel;

import charset.ColorParser;
import seat.SeatPane;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class LabelDecoratorFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;

	public LabelDecoratorFactory(final ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final JLabel label = this.componentFactory.createLabel(seat.name);
		// The parsed int becomes an RGB colour. It is passed as the secondary colour, which the
		// decorator uses while the player is not seated.
		final int color = ColorParser.parse(seat.name.getProperty("secondaryColor"));
		final Color seatedColor = new Color(color);
		return new ColoredLabelDecorator(provider, label, seat.name.color, seatedColor);
	}
}
