/*
 * Reads a 2-bit index and converts it to a GameContainerClusterNodeStatus, the first field
 * QuadReader reads.
 */
package app.records.codec;

import app.wire.ValueReader;

import protocol.data.GameContainerClusterNodeStatus;

public final class Kind2Reader {
    public static GameContainerClusterNodeStatus read(ValueReader reader) {
        return GameContainerClusterNodeStatus.fromIndex(reader.readBitsShort(2));
    }

}
