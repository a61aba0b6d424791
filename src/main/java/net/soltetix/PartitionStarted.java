/*
 * Announces a started partition with its table list, average stack and optional start time, and
 * converts them to and from a binary stream. write emits the type code 2004, then the tables, an
 * eight-byte average stack, a one-byte flag and, only when the flag is 1, an eight-byte start
 * time. read expects the same fields in the same order, beginning after the code.
 */
package net.soltetix;

import app.job.SessionId;
import app.protocol.io.ListCodec;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import messaging.ContextMessage;
import model2.TableInfo;

public class PartitionStarted extends ContextMessage {

    // the list of TableInfo objects
    public List tableInfos;
    // the average stack
    public Long averageStack;
    // The actual time when the game started
    public Long actualStartTime;

    public PartitionStarted() {
    }

    public PartitionStarted(SessionId sessionId) {
        super(sessionId);
    }

    /**
     * Returns a list <code>TableInfo</code> objects.
     *
     * @return a list of <code>TableInfo</code> objects.
     */
    public List getTableInfos() {
        return tableInfos;
    }

    public Long getAverageStack() {
        return averageStack;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeShort(2004);
        ListCodec.writeSerializables(tableInfos, out);
        // averageStack must be set before write, since longValue on a null field throws a
        // NullPointerException.
        out.writeLong(averageStack.longValue());
        // presence flag for the optional start time
        out.writeByte(actualStartTime != null ? 1 : 0);
        if (actualStartTime != null) {
            out.writeLong(actualStartTime.longValue());
        }
    }

    @Override
    public void read(DataInput in) throws IOException {
        tableInfos = ListCodec.readSerializables(TableInfo.class, in);
        // Must follow the table list and come before the flag byte, matching the order in which
        // write emits them.
        averageStack = new Long(in.readLong());
        // Only a flag of exactly 1 reads the time; on any other value actualStartTime keeps its
        // previous value, which is null on a freshly constructed message.
        if (in.readByte() == 1) {
            actualStartTime = new Long(in.readLong());
        }
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("PartitionStarted:\n");
        sb.append("\ttableInfos = ");
        sb.append(tableInfos);
        sb.append("\n");
        sb.append("\taverageStack = ");
        sb.append(averageStack);
        sb.append("\n");
        sb.append("\tactualStartTime = ");
        sb.append(actualStartTime);
        sb.append("\n");
        return sb.toString();
    }
}
