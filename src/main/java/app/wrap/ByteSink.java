/*
 * Receives unwrapped payload bytes, split by wrapper type into pool, legacy table and strobe
 * table.
 */
package app.wrap;

public interface ByteSink {
    void onPool(byte[] message);
    void onTableLegacy(byte[] message);
    void onTableStrobe(byte[] message);
}
