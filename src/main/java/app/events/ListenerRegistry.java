/*
 * Lets code register a ProcessListener without access to the dispatch methods.
 */
package app.events;

public interface ListenerRegistry {
	void addListener(ProcessListener listener);
}
