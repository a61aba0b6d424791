/*
 * Writes a binary record through a DataOutputStream into memory and returns the bytes; write
 * failures surface as IOException.
 */
package app.session;

import protocol.BinaryRecord;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MessageSerializer {

    public static byte[] serialize(BinaryRecord dataToSend) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        dataToSend.write(dos);
        return baos.toByteArray();
    }

}
