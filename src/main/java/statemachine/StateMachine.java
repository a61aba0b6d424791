/*
 * Maps each state to a map from event to TransitionEntry; addTransition fills it and sendEvent
 * follows it, moving currentState to the entry's target and running its action. Each lookup reads
 * a copy of the per-state map, and addTransition stores its edited copy back. One listener hears
 * registrations, transitions and unexpected events.
 */
package statemachine;

import java.util.HashMap;
import java.util.Map;
import statemachine.error.DuplicateTransitionException;
import statemachine.error.InvalidTransitionException;

/*
  * Table-driven state machine: each (state, event) pair maps to a target state
  * and an action run when the transition is taken.
  */

public class StateMachine {
	private final Map transitions = new HashMap();
	private Object currentState;
	private final TransitionListener listener;

	public StateMachine(Object initialState) {
		this(initialState, new NoOpListener());
	}

	public StateMachine(Object initialState, TransitionListener listener) {
		this.transitions.put(initialState, new HashMap());
		this.currentState = initialState;
		this.listener = listener;
	}

	public void addTransition(Object from, Object event, Object to, ObjectListener action) {
		this.listener.onTransitionRegistered(from, to, event);
		// The listener hears even registrations that then throw: the same target again gives
		// DuplicateTransitionException, another target gives InvalidTransitionException; actions
		// are not compared.
		if (hasTransition(from, event)) {
			if (targetOf(from, event).equals(to))
				throw new DuplicateTransitionException();
			throw new InvalidTransitionException();
		}
		Map map = getTransitionsFrom(from);
		map.put(event, new TransitionEntry(this, to, action));
		this.transitions.put(from, map);
	}

	public void addTransition(Object from, Object event, Object to) {
		addTransition(from, event, to, new NoOpAction());
	}

	/**
	 * NoArgListener is more specific than Object in overload choice, so passing one as the third
	 * argument makes a self-loop, not a transition to it.
	 */
	public void addTransition(Object state, Object event, NoArgListener action) {
		addTransition(state, event, state, action);
	}

	public void addTransition(Object state, Object event) {
		addTransition(state, event, state);
	}

	public boolean sendEvent(Object event) {
		if (!hasTransition(this.currentState, event)) {
			this.listener.onUnexpectedEvent(this.currentState, event);
			return false;
		}
		Object previousState = this.currentState;
		// The state moves before the listener and action run, so the action sees the new state; if
		// the action throws, the state stays changed.
		this.currentState = targetOf(previousState, event);
		ObjectListener nextAction = actionOf(previousState, event);

		this.listener.onTransitionTaken(previousState, this.currentState, event);
		nextAction.accept(event);
		this.listener.onTransitionCompleted(previousState, this.currentState, event);

		// A move from A to B gives true; a self-loop gives false even though its action ran.
		return !previousState.equals(this.currentState);
	}

	public Object getCurrentState() {
		return this.currentState;
	}

	Map getTransitionsFrom(Object state) {
		Map map = (Map) this.transitions.get(state);
		if (map == null)
			return new HashMap();
		return new HashMap(map);
	}

	private boolean hasTransition(Object state, Object event) {
		return (findTransition(state, event) != null);
	}

	private TransitionEntry findTransition(Object state, Object event) {
		return (TransitionEntry) getTransitionsFrom(state).get(event);
	}

	private Object targetOf(Object state, Object event) {
		return findTransition(state, event).getTarget();
	}

	private ObjectListener actionOf(Object state, Object event) {
		return findTransition(state, event).getAction();
	}
}
