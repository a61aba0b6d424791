/*
 * Runs each given factory for a seat in argument order and groups their decorators in one
 * CompositeDecorator. An earlier factory's view therefore takes precedence when several views are
 * visible.
 */
package app.view.decorators;

import java.util.LinkedList;
import java.util.List;

import seat.SeatPane;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class VarargsDecoratorFactory implements DecoratorFactory {
	private final DecoratorFactory[] factories;
	
	public VarargsDecoratorFactory(final DecoratorFactory... factories) {
		// The array is kept as passed, not copied; passing zero factories gives an empty
		// composite.
		this.factories = factories;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		final List views = new LinkedList();
		
		for(int i = 0; i < this.factories.length; ++i) {
			final DecoratorFactory factory = this.factories[i];
			final DecoratedView view = factory.create(provider, seat);
			views.add(view);
		}
		
		return new CompositeDecorator(views, provider);
	}
}
