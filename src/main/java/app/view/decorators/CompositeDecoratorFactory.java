/*
 * Combines two factories' decorators for one seat into a split view. The first decorator's first
 * view is laid out after whichever of the second decorator's views is visible.
 */
package app.view.decorators;

import seat.SeatPane;
import app.view2.DecoratedView;
import app.view2.DecoratorFactory;
import app.view2.StateProvider;

public class CompositeDecoratorFactory implements DecoratorFactory {
	private final DecoratorFactory first;
	private final DecoratorFactory second;

	public CompositeDecoratorFactory(final DecoratorFactory first, final DecoratorFactory second) {
		this.first = first;
		this.second = second;
	}
	
	@Override
	public DecoratedView create(final StateProvider provider, final SeatPane seat) {
		// Both decorators are built with the same provider and seat.
		final DecoratedView firstView = this.first.create(provider, seat);
		final DecoratedView secondView = this.second.create(provider, seat);
		return new SplitViewDecorator(firstView, secondView, provider);
	}
}
