/*
 * Contract between the buy-in dialog and its presenter. The dialog reads amounts, captions, range
 * flags and slider steps from it, and pushes text, visibility, confirm and cancel back.
 * AbstractBuyInPresenter and TableBuyInPresenter together implement it.
 */
package app.buyin;

import app.session2.Disposable;
import app.view.StateListener;
import app.view.VisibilityListener;
import credits.Credits;

public interface ReserveChipsModel extends Disposable, VisibilityListener {

    void setAmountChips(long min);

    ReserveValidation validateAmount();

    Credits getStepAmount();

    void setAmountText(String value);

    Credits getAmount();

    String getBuyChipsCaption();

    Credits getNextAmount();

    void setVisible(boolean visible);

    String getAmountText();

    String getBuyInMessage();

    boolean isInteractionAllowed();

    Credits getDefaultAmount();

    boolean isFixedAmount();

    void cancel();

    void confirm();

    void show();

    void setListener(StateListener stateHandler);

    void addListener(BuyInListener listener);

    IndexedItems getSlider();
}
