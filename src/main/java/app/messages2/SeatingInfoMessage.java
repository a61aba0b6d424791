/*
 * Holds the seating details for one table as a ContextMessage: the table id, the subscription for
 * its game type, and lists of stakes, seats and options. All of these are set once by the
 * constructor.
 */
package app.messages2;

import app.lobby4.LobbyId;

import lobby3.LobbySubscription;

import messaging.ContextMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.List;

public class SeatingInfoMessage extends ContextMessage {
    private LobbyId table;
    private LobbySubscription gameType;
    private List stakes;
    private List seats;
    private List options;


    /**
     * The lists are stored as given and the getters return the same references, so later changes
     * by the caller show through.
     */
    public SeatingInfoMessage(LobbyId table, LobbySubscription gameType, List stakes, List seats, List options) {
        this.table = table;
        this.gameType = gameType;
        this.stakes = stakes;
        this.seats = seats;
        this.options = options;
    }

    public LobbyId getTable() {
        return table;
    }

    public LobbySubscription getGameType() {
        return gameType;
    }

    public List getStakes() {
        return stakes;
    }

    public List getSeats() {
        return seats;
    }

    public List getOptions() {
        return options;
    }


    @Override
    public void read(DataInput in) {
    }

    @Override
    public void write(DataOutput out) {
    }
}
