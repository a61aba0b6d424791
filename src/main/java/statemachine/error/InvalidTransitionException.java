/*
 * Thrown when a state and event pair is registered with a different target.
 */
package statemachine.error;

public class InvalidTransitionException extends StateMachineException {
}
