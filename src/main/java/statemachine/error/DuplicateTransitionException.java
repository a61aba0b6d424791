/*
 * Thrown when a state and event pair is registered again with the same target.
 */
package statemachine.error;

public class DuplicateTransitionException extends StateMachineException {
}
