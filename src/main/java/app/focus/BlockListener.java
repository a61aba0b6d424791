/*
 * Contract for adding and removing a BlockReason on something whose focus handling can be held
 * back.
 */
package app.focus;

public interface BlockListener {
    void addBlock(BlockReason reason);

    void removeBlock(BlockReason reason);
}
