package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.PlayerHand;

/**
    Broadcast carrying the hand evaluation of a player.
*/
public class HandEvaluationBroadcast extends ContextMessage {
    // variables
    public PlayerHand playerHandEval;

    // constructors
    public HandEvaluationBroadcast() {
    }
    public HandEvaluationBroadcast(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public PlayerHand getPlayerHandEval() {
        return playerHandEval;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1048);
        // PlayerHand writes its own encoding. If playerHandEval is null, the NullPointerException
        // comes after the id is already written.
        playerHandEval.writeTo(out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // No length precedes the hand, so new PlayerHand(in) must read exactly the bytes writeTo()
        // produced.
        playerHandEval = new PlayerHand(in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("HandEvaluationBroadcast:\n");
        buf.append("\tplayerHandEval = ");
        buf.append(playerHandEval);
        buf.append("\n");
        return buf.toString();
    }
}
