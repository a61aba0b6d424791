/*
 * Rebuy state with every RebuyBaseState default; the controller starts in it.
 */
package app.rebuy.phase;

public class RebuyIdleState extends RebuyBaseState {

}
