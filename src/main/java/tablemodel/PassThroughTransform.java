/*
 * Transform that returns PayoutUtils.otherAmountsOf for the given pots.
 */
package tablemodel;

import app.payout.PayoutUtils;

import java.util.List;

public class PassThroughTransform implements ListTransform {

    public List transform(List list) {
        return PayoutUtils.otherAmountsOf(list);
    }

}
