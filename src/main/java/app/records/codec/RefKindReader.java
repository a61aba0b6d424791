/*
 * Decodes record id 18: a RequestId reference, then a 2-bit shutdown reason from Kind3Reader,
 * producing a GameContainerShutdown.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.GameContainerShutdown;
import protocol.data.GameContainerShutdownReason;
import protocol.data.RequestId;

public final class RefKindReader {
    public static GameContainerShutdown read(ValueReader reader) {
        RequestId gameContainerId = RefReader.read(reader);
        GameContainerShutdownReason reason = Kind3Reader.read(reader);
        return new GameContainerShutdown(gameContainerId, reason);
    }

}
