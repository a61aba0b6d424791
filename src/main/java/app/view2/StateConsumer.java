/*
 * Anything that refreshes itself from a given player state.
 */
package app.view2;

public interface StateConsumer {
	void update(final PlayerState state);
}
