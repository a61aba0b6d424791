package app.table2;

/**
 * Single-method callback for objects that can be told to refresh.
 */
public interface Refreshable
{
	void refresh();
}
