/*
 * Reads the game container id from a seated-player indication, returning -1 when it carries no
 * table key.
 */
package app.busted;

import model2.TableKey;
import net.soltetix.PlayerHasBeenSeatedIndication;

public class TableIdResolver {
    public long getTableId(PlayerHasBeenSeatedIndication indication) {
        TableKey key = indication.getTable();
        if (key == null) {
            return -1;
        }
        return key.getGameContainerId();
    }
}
