package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameState;

/**
    Response carrying the current game state.
*/
public class GameStateResponse extends ContextMessage {
    // variables
    public GameState gameState;

    // constructors
    public GameStateResponse() {
    }
    public GameStateResponse(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public GameState getGameState() {
        // Returns the stored object, not a copy.
        return gameState;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1116);
        // The payload is written exactly as in GameStateIndication, so only the two-byte id tells
        // the two messages apart on the wire.
        gameState.writeTo(out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Always builds a fresh GameState from the stream, replacing any earlier one.
        gameState = new GameState(in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GameStateResponse:\n");
        buf.append("\tgameState = ");
        buf.append(gameState);
        buf.append("\n");
        return buf.toString();
    }
}
