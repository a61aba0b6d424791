/*
 * Creates a notes button for a seat from the seat's noteIcon and wires it to the shared config and
 * URL handler. It then registers the decorator with the disposable registry.
 */
package app.view.decorators;

import javax.swing.JButton;

import app.notes.task.Config;
import app.promo2.UrlHandler;
import seat.SeatPane;
import app.session2.DisposableRegistry;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class ButtonDecoratorFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	private final Config config;
	private final DisposableRegistry registry;
	private final UrlHandler urlHandler;
	
	public ButtonDecoratorFactory(final ComponentFactory componentFactory,
			final Config config, final DisposableRegistry registry, final UrlHandler urlHandler) {
		this.componentFactory = componentFactory;
		this.config = config;
		this.registry = registry;
		this.urlHandler = urlHandler;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final JButton button = this.componentFactory.createPictureButton(seat.noteIcon);
		final ButtonDecorator result = new ButtonDecorator(button, this.config, provider, this.urlHandler);
		// Registering the decorator lets the registry reach dispose, which is the only place where
		// the decorator stops listening to the config.
		this.registry.register(result);
		return result;
	}
}
