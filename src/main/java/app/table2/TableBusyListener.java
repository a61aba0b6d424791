package app.table2;

/**
 * Callback receiving a table's busy flag whenever it is reported.
 */
public interface TableBusyListener
{
	void onBusyChanged(boolean isBusy);
}
