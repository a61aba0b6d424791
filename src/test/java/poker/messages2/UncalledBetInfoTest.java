/*
 * Writes an uncalled-bet record through its BinaryRecord write and reads it back with the stream
 * constructor, checking the size and both fields.
 */
package poker.messages2;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Test;
import protocol.BinaryRecord;

public class UncalledBetInfoTest {

    /** A writeTo/readFrom record holding a write/read record (Credits) round-trips through BinaryRecord's write. */
    @Test
    public void writtenRecordReadsBackAcrossBothConventions() throws Exception {
        UncalledBetInfo info = new UncalledBetInfo();
        info.participantIndex = new ParticipantIndex();
        info.participantIndex.index = (byte) 3;
        info.amount = new Credits(1250L);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ((BinaryRecord) info).write(new DataOutputStream(bytes));
        UncalledBetInfo read = new UncalledBetInfo(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

        // Nine bytes fits one byte for the index and eight for the long amount.
        assertEquals(9, bytes.size());
        assertEquals(Byte.valueOf((byte) 3), read.getParticipantIndex().getIndex());
        assertEquals(Long.valueOf(1250L), read.getAmount().getAmount());
    }
}
