/*
 * Builds one SolneNo per hand from the table's event callbacks. onHandStart replaces the record,
 * the callbacks in between add blinds, antes, actions, cards and results, and onHandFinished
 * completes it. Events that arrive before the first onHandStart go to the record made in the
 * constructor. Each hand gets a new object, so a record already handed to the sink receives no
 * data from later hands.
 */
package app.solneno;

import app.logging.Log;
import app.table.Player;
import app.table.Table;
import betting.BettingAction;
import credits.Credits;
import events.HandEventListener;
import solneno.SolneNo;
import java.util.List;
import java.util.Map;
import poker.CardList;

/**
 * Forwards hand events to the current SolneNo and passes each finished, loggable history to
 * the sink.
 */
public class SolneNoLogger
    extends HandEventListener
{

    /**
     * Record for the current hand; replaced at each onHandStart rather than reset.
     */
    private SolneNo history;
    private final Table table;
    private final HistoryListener sink;
    /**
     * Passed to every SolneNo this logger creates.
     */
    private boolean saveEnabled;


    public SolneNoLogger( Table theTable, HistoryListener theRecordHandler,
                              boolean isSaveEnabled )
    {
        table = theTable;
        sink = theRecordHandler;
        saveEnabled = isSaveEnabled;
        history = new SolneNo( table, saveEnabled );
    }


    @Override
    public void onHoleCards( final CardList theCards, boolean isShown, int theStreet )
    {
        // isShown and theStreet are not passed on; the cards are stored as given.
        history.setHoleCards( theCards );
    }


    @Override
    public void onActions( final Map theTurns, int theStreet, int thePosition )
    {
        // theStreet and thePosition are not used; the whole turn map goes to writeActions.
        history.writeActions( theTurns );
    }


    @Override
    public void onHandStart( String theId )
    {
        // A new SolneNo is made before startHand, so nothing from the previous hand carries over.
        history = new SolneNo( table, saveEnabled );
        history.startHand( theId );
    }


    @Override
    public void onBlind( Player thePlayer, Credits theAmount, boolean isPosted,
                         boolean isDead )
    {
        // SolneNo.addBlind takes isDead before isPosted, the reverse of this method's
        // parameters. The last flag false marks the blind as not forced.
        history.addBlind( thePlayer.getNickname(), theAmount, isDead, isPosted,
                          false );
    }


    /**
     * Records a forced blind for the given player.
     *
     * @param theName        player's nick
     * @param theDesiredBlind blind value
     */
    @Override
    public void onForcedBlind( String theName, Credits theDesiredBlind )
    {
        // The player comes by name here. isDead and isPosted are both false, and the last flag
        // true marks the blind as forced.
        history.addBlind( theName, theDesiredBlind, false, false, true );
    }


    @Override
    public void onBlindPosted( Player thePlayer, Credits theAmount, boolean theIsForced, boolean isDead )
    {

        // Posted blinds go to writeBlind, with the forced flag before isDead, rather than to
        // addBlind.
        history.writeBlind( thePlayer.getNickname(), theAmount, theIsForced, isDead );

    }


    @Override
    public void onAnte( Player thePlayer, Credits theAmount )
    {
        history.addAnte( thePlayer.getNickname(), theAmount );
    }


    @Override
    public void onAction( Player thePlayer, BettingAction theAction )
    {
        history.writeAction( thePlayer.getNickname(), theAction );
    }


    @Override
    public void onDealt( final CardList theCards )
    {
        history.writeDealtBoard( theCards );
    }


    @Override
    public void onSeparator()
    {
        history.writeSeparator();
    }


    @Override
    public void onNewHand( final Player thePlayer, final CardList thePreviousCards,
                           final CardList theCurrentCards )
    {
        // Only the previous cards are recorded; thePlayer and theCurrentCards are not passed on.
        history.writeNewHand( thePreviousCards );
    }


    @Override
    public void onDiscard( final Player thePlayer, final int theCardsCount )
    {
        history.writeDiscard( thePlayer.getNickname(), theCardsCount );
    }


    @Override
    public void onEnd( final List thePots, final Credits[] theShares, Credits theRake )
    {
        history.writeEnd( thePots, theShares, theRake );
    }


    @Override
    public void onHandFinished()
    {
        // finish runs first, so isLoggable and the sink both see the completed record.
        history.finish();
        if ( history.isLoggable() )
        {
            sink.handleRecord( history );
        }
        else
        {
            // A record that is not loggable is only reported through Log and never reaches the
            // sink.
            Log.getInstance().isDebug( "Skipping hand history for: " + history.toString() );
        }
    }


    @Override
    public void onConnectionLost()
    {
        // Passes the loss to the current hand's record; the sink is not called here.
        history.onConnectionLost();
    }
}
