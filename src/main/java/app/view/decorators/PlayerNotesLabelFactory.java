/*
 * Creates a label from the seat's balance element that holds the localized sitting-out text in the
 * secondary colour. The label is shown only while the current player is not seated.
 */
package app.view.decorators;

import java.awt.Color;

import javax.swing.JLabel;

import charset.ColorParser;
import app.messages.LocalizationKey;
import seat.SeatPane;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class PlayerNotesLabelFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;

	public PlayerNotesLabelFactory(final ComponentFactory componentFactory) {
		this.componentFactory = componentFactory;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final JLabel label = this.componentFactory.createLabel(seat.balance);
		final String colorCode = seat.balance.getProperty("secondaryColor");
		label.setForeground(new Color(ColorParser.parse(colorCode)));
		// The text is set once here; ColoredTextDecorator only toggles visibility and never
		// rewrites the text.
		final String text = this.componentFactory.getContext().format(LocalizationKey.TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT);
		label.setText(text);
		return new ColoredTextDecorator(label, provider);
	}
}
