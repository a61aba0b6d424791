/*
 * Creates a picture label from the seat's selfIcon and wraps it in a decorator that shows it only
 * for the player that PlayerInfo names. It then registers that decorator for disposal.
 */
package app.view.decorators;

import javax.swing.JLabel;

import seat.SeatPane;
import app.session2.DisposableRegistry;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class LabelVisibilityFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	private final PlayerInfo playerInfo;
	private final DisposableRegistry registry;
	
	public LabelVisibilityFactory(final ComponentFactory componentFactory, final PlayerInfo playerInfo,
			final DisposableRegistry registry) {
		this.componentFactory = componentFactory;
		this.playerInfo = playerInfo;
		this.registry = registry;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final JLabel label = this.componentFactory.createPictureLabel(seat.selfIcon);
		// Starting hidden matters because the decorator leaves visibility untouched when the
		// current state is null.
		label.setVisible(false);
		final LabelVisibilityDecorator result = new LabelVisibilityDecorator(provider, label, this.playerInfo);
		// Registering lets dispose remove the PlayerInfo listener.
		this.registry.register(result);
		return result;
	}

}
