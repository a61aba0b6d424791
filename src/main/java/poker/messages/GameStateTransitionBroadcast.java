package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameStateType;

/**
    Broadcast announcing that the game state changed
    from an old state to a new state.
*/
public class GameStateTransitionBroadcast extends ContextMessage {
    // variables
    public GameStateType oldState;
    public GameStateType newState;

    // constructors
    public GameStateTransitionBroadcast() {
    }
    public GameStateTransitionBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public GameStateType getOldState() {
        return oldState;
    }
    public GameStateType getNewState() {
        return newState;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1092);
        // The old state is written before the new one, and read() fills them in that order. Both
        // are single bytes, so a swap would not fail but would reverse the transition.
        out.writeByte(oldState.getKey());
        // Each value keeps only its low 8 bits on the wire and reads back signed.
        out.writeByte(newState.getKey());
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // No check is made here that the two states differ.
        oldState = new GameStateType(in.readByte());
        newState = new GameStateType(in.readByte());
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GameStateTransitionBroadcast:\n");
        buf.append("\toldState = ");
        buf.append(oldState);
        buf.append("\n");
        buf.append("\tnewState = ");
        buf.append(newState);
        buf.append("\n");
        return buf.toString();
    }
}
