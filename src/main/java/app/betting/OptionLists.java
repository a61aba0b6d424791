/*
 * Pairs the labels and amounts built for one BetSizeOptions result; entries at equal indexes
 * belong together.
 */
package app.betting;

import java.util.ArrayList;
import java.util.List;

class OptionLists {

    List amounts;
    List labels;
    final BetSizeOptions owner;

    OptionLists(BetSizeOptions owner) {
        this.owner = owner;
        this.amounts = new ArrayList();
        this.labels = new ArrayList();
    }

}
