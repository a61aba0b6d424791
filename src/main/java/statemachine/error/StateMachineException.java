package statemachine.error;

/**
 * Thrown when a state machine is given a transition it can't take.
 */
public class StateMachineException extends RuntimeException {
}
