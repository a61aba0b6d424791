/*
 * Decodes record id 9, whose whole body is one RequestId reference, into an Acknowledgement.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.Acknowledgement;
import protocol.data.RequestId;

public final class RefOnlyReader {
    public static Acknowledgement read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        return new Acknowledgement(gameContainerId);
    }

}
