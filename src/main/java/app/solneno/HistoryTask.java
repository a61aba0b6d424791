package app.solneno;

/**
 * A runnable task for storing hand history records on disc.
 *
 */
interface HistoryTask extends Runnable
{
}
