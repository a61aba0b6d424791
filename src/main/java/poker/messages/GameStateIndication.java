package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.GameState;

/**
    Indication carrying the current game state.
*/
public class GameStateIndication extends ContextMessage {
    // variables
    public GameState gameState;

    // constructors
    public GameStateIndication() {
    }
    public GameStateIndication(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public void setGameState(GameState gs) {
        // Stores the reference as given, with no copy. A null is accepted here but makes write()
        // throw NullPointerException.
        gameState = gs;
    }
    public GameState getGameState() {
        return gameState;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1053);
        // GameState writes its own encoding after the id. No length is written, so new
        // GameState(in) in read() must consume exactly those bytes.
        gameState.writeTo(out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        gameState = new GameState(in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("GameStateIndication:\n");
        buf.append("\tgameState = ");
        buf.append(gameState);
        buf.append("\n");
        return buf.toString();
    }
}
