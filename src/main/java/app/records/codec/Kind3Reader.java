/*
 * Reads a 2-bit index for the GameContainerShutdownReason that follows the reference in
 * RefKindReader.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.GameContainerShutdownReason;

public final class Kind3Reader {
    public static GameContainerShutdownReason read(ValueReader reader) {
        return GameContainerShutdownReason.fromIndex(reader.readBitsShort(2));
    }

}
