/*
 * HistoryTask handed out by a deactivated TournamentHistoryWriter, so later histories are dropped
 * without touching disk.
 */
package app.solneno;

class NoOpTask
    implements HistoryTask
{

    final TournamentHistoryWriter owner;


    NoOpTask( TournamentHistoryWriter theOwner )
    {
        owner = theOwner;
    }


    @Override
    public void run()
    {
        // do nothing
    }
}
