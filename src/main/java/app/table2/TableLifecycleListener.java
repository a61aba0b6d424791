package app.table2;

/**
 * Callback with one hook for entering a table and one for leaving it.
 */
public interface TableLifecycleListener
{
	void onEnter();
	void onLeave();
}
