/*
 * Callback that receives the amount ReserveChipsDialog confirms.
 */
package app.buyin;

import credits.Credits;

public interface AmountListener {

    void onAmountChanged(Credits value);
}
