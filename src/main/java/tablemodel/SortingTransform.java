/*
 * Transform that returns PayoutUtils.amountsOf for the given pots.
 */
package tablemodel;

import app.payout.PayoutUtils;

import java.util.List;

public class SortingTransform implements ListTransform {

    public List transform(List list) {
        return PayoutUtils.amountsOf(list);
    }

}
