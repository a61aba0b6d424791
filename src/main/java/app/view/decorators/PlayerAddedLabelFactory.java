/*
 * Creates a picture label from the seat's starIcon, shown when the repository holds the seat's
 * current player. It registers the decorator so that its repository listener can be removed.
 */
package app.view.decorators;

import javax.swing.JLabel;

import seat.SeatPane;
import app.session2.DisposableRegistry;
import app.table.TalmeTorRepository;
import app.ui.actions.ComponentFactory;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class PlayerAddedLabelFactory implements DecoratorFactory {
	private final ComponentFactory componentFactory;
	private final TalmeTorRepository repository;
	private final DisposableRegistry registry;
	
	public PlayerAddedLabelFactory(final ComponentFactory componentFactory,
			final TalmeTorRepository repository, final DisposableRegistry registry) {
		this.componentFactory = componentFactory;
		this.repository = repository;
		this.registry = registry;
	}

	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final JLabel label = this.componentFactory.createPictureLabel(seat.starIcon);
		// The label starts hidden because a null current state leaves visibility unchanged in the
		// decorator. Without this, the label would start in whatever state the component factory
		// gave it.
		label.setVisible(false);
		final PlayerAddedVisibilityDecorator result = new PlayerAddedVisibilityDecorator(label, repository, provider);
		this.registry.register(result);
		return result;
	}

}
