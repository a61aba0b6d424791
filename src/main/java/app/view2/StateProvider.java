/*
 * Supplies the current player state; callers here handle a null result.
 */
package app.view2;

public interface StateProvider {
	PlayerState getCurrentState();
}
