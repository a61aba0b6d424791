/*
 * Builds a decorator for one seat from a state provider.
 */
package app.view2;

import seat.SeatPane;

public interface DecoratorFactory {
	DecoratedView create(final StateProvider provider, SeatPane seat);
}
