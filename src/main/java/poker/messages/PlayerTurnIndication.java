/*
 * Tells a player it is their turn. It carries call, minimum and maximum bet-or-raise amounts, a
 * list of BettingAction options, two time values and the current bet. write emits a fixed 16-bit
 * code and then every field in a fixed order, placing each of the four Credits fields behind a
 * presence byte. read walks the same order, starting after the code, and getters expose every
 * field.
 */
package poker.messages;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import poker.messages2.BettingAction;
import poker.messages2.Credits;

public class PlayerTurnIndication extends ContextMessage {
    /**
     * The four Credits fields are optional on the wire. A null one is sent as a 0 flag with no
     * amount, and read then leaves it null on a fresh object.
     */
    public Credits callAmount;
    public Credits minBetOrRaise;
    public Credits maxBetOrRaise;
    public List options;
    /**
     * Unlike the Credits fields, these two ints carry no flag and are unboxed, so they must be
     * non-null when writing.
     */
    public Integer timeAllowed;
    public Integer availableTimeBank;
    public Credits currentBet;

    public PlayerTurnIndication() {
    }

    public PlayerTurnIndication(SessionId context) {
        super(context);
    }

    public Credits getCallAmount() {
        return callAmount;
    }

    public Credits getMinBetOrRaise() {
        return minBetOrRaise;
    }

    public Credits getMaxBetOrRaise() {
        return maxBetOrRaise;
    }

    public List getOptions() {
        return options;
    }

    public Integer getTimeAllowed() {
        return timeAllowed;
    }

    public Integer getAvailableTimeBank() {
        return availableTimeBank;
    }

    public Credits getCurrentBet() {
        return currentBet;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(1010);

        // optional values are preceded by a presence flag byte
        out.writeByte((callAmount != null) ? 1 : 0);

        if (callAmount != null) {
            callAmount.write(out);
        }

        out.writeByte((minBetOrRaise != null) ? 1 : 0);

        if (minBetOrRaise != null) {
            minBetOrRaise.write(out);
        }

        out.writeByte((maxBetOrRaise != null) ? 1 : 0);

        if (maxBetOrRaise != null) {
            maxBetOrRaise.write(out);
        }

        // options has no flag and sits between the amounts and the times. read decodes it as
        // BettingAction at exactly this point, so moving this call would shift every later field.
        ListCodec.writeSerializables(options, out);

        out.writeInt(timeAllowed);
        out.writeInt(availableTimeBank);

        // currentBet is flagged like the other amounts but comes last, after both ints.
        out.writeByte((currentBet != null) ? 1 : 0);

        if (currentBet != null) {
            currentBet.write(out);
        }
    }

    @Override
    public void read(DataInput in) throws IOException {
        // A flag other than 1 counts as absent, and absent fields are not assigned, so a reused
        // object keeps its old value. For example, a null callAmount with the other fields set
        // gives flags 0, 1, 1, then 1 for currentBet after the times.
        if (in.readByte() == 1) {
            callAmount = new Credits(in);
        }

        if (in.readByte() == 1) {
            minBetOrRaise = new Credits(in);
        }

        if (in.readByte() == 1) {
            maxBetOrRaise = new Credits(in);
        }

        options = ListCodec.readSerializables(BettingAction.class, in);

        timeAllowed = in.readInt();
        availableTimeBank = in.readInt();

        if (in.readByte() == 1) {
            currentBet = new Credits(in);
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("PlayerTurnIndication:\n");
        buffer.append("\tcallAmount = ");
        buffer.append(callAmount);
        buffer.append("\n");
        buffer.append("\tminBetOrRaise = ");
        buffer.append(minBetOrRaise);
        buffer.append("\n");
        buffer.append("\tmaxBetOrRaise = ");
        buffer.append(maxBetOrRaise);
        buffer.append("\n");
        buffer.append("\toptions = ");
        buffer.append(options);
        buffer.append("\n");
        buffer.append("\ttimeAllowed = ");
        buffer.append(timeAllowed);
        buffer.append("\n");
        buffer.append("\tavailableTimeBank = ");
        buffer.append(availableTimeBank);
        buffer.append("\n");
        buffer.append("\tcurrentBet = ");
        buffer.append(currentBet);
        buffer.append("\n");

        return buffer.toString();
    }
}
