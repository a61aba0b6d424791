/*
 * Decodes record id 21: a 2-bit result from Kind4Reader, an unsigned count of reference-and-name
 * entries read through RefNameReader, and a trailing signed request id.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.ErrorInfo;
import protocol.data.JoinedGameContainersMessage;
import protocol.data.JoinedGameContainersResult;

import java.util.ArrayList;
import java.util.List;

public final class ListRefReader {
    public static JoinedGameContainersMessage read(ValueReader reader) {
        JoinedGameContainersResult result = Kind4Reader.read(reader);
        int size = reader.readUnsignedInt();
        List<ErrorInfo> assignments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            assignments.add(RefNameReader.read(reader));
        }
        // The request id comes after the list, so it can be read only once every entry has been
        // consumed.
        int requestId = reader.readSignedInt();
        return new JoinedGameContainersMessage(result, assignments, requestId);
    }

}
