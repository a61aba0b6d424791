/*
 * Turns a list of pots into the per-index totals HandActionController replays.
 */
package tablemodel;

import java.util.List;

public interface ListTransform {

    List transform(List list);

}
