package poker.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import app.job.SessionId;
import messaging.ContextMessage;
import poker.messages2.Hand;

/**
    Indication carrying a hand evaluation.
*/
public class HandEvaluationIndication extends ContextMessage {
    // variables
    public Hand handEval;

    // constructors
    public HandEvaluationIndication() {
    }
    public HandEvaluationIndication(SessionId sessionId) {
        super(sessionId);
    }
    // accessor methods
    public Hand getHandEval() {
        // Returns the stored Hand itself.
        return handEval;
    }

    /**
        write - serialization
        @param out DataOutput stream to which the data fields of this object should be written
        @exception IOException if writing fails
    */
    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1120);
        // The payload is a Hand, decoded by new Hand(in) in read(). handEval must be non-null
        // here.
        handEval.writeTo(out);
    }

    /**
        read - serialization
        @param in DataInput stream from which the data fields of this object should be read
        @exception IOException if reading fails
    */
    @Override
    public void read(DataInput in) throws IOException {
        // Nothing marks where the hand ends, so Hand must consume exactly what writeTo() wrote.
        handEval = new Hand(in);
    }

    /**
        @return String representation of this object
    */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("HandEvaluationIndication:\n");
        buf.append("\thandEval = ");
        buf.append(handEval);
        buf.append("\n");
        return buf.toString();
    }
}
