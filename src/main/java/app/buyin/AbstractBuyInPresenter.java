/*
 * Holds the state behind a buy-in dialog: the allowed range, the entered amount and the slider
 * steps. It turns that state into validation results and caption text for the view. A range
 * arrives through setChipRange, which stores it, snaps the range's default amount to the step,
 * rebuilds the slider through the subclass hook and finally calls onStateChanged. Typed text comes
 * in through setAmountText and is parsed with the subclass's CreditsFactory. Show, cancel and
 * confirm toggle visibility and fan out to the registered BuyInListeners.
 */
package app.buyin;

import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import app.reserve.ReserveMoneyOptions;
import app.session4.AccountService;
import app.view.PanelController;
import credits.Credits;
import credits.CreditsFactory;
import credits.CreditsFormatter;
import credits.CreditsType;

public abstract class AbstractBuyInPresenter extends PanelController implements ReserveChipsModel {
    private final ListenerList listeners = new ListenerList();

    private final AccountService chipConfig;
    /**
     * Starts as ReserveMoneyOptions.EMPTY and is replaced by setChipRange; min, max and step are
     * all read through it, so validation and captions follow the latest range.
     */
    private ReserveMoneyOptions chipRange;
    private Credits amount;
    /**
     * Null until setChipRange first runs, which is why the dialog's slider-range and slider-value
     * updates check getSlider for null.
     */
    private IndexedItems slider;

    protected AbstractBuyInPresenter(MessageFormatter messages, AccountService chipConfig) {
        super(messages);
        this.chipConfig = chipConfig;
        amount = Credits.ZERO;                   // the amount entered by users
        chipRange = ReserveMoneyOptions.EMPTY;
    }

    protected abstract CreditsFactory createFormatter();

    protected abstract IndexedItems onAmountChanged(ReserveMoneyOptions chips);

    @Override
    public void dispose() {
        listeners.clear();
    }

    @Override
    public void setAmountText(String value) {
        setAmount(createFormatter().parse(value));
    }

    @Override
    public void addListener(BuyInListener listener) {
        listeners.add(listener);
    }

    @Override
    public ReserveValidation validateAmount() {
        // A new validator is built on each call from the current range, so a range change needs no
        // extra bookkeeping here.
        return new ReserveValidator(getMinAmount(), getMaxAmount(), getStepAmount()).validate(amount);
    }

    @Override
    public Credits getAmount() {
        return amount;
    }

    @Override
    public String getBuyChipsCaption() {
        return getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_CHIPS_BUTTON_CAPTION, getAmount().formatWith(CreditsFormatter.EXACT));
    }

    @Override
    public String getBuyInMessage() {
        if (isFixedAmount()) {
            return getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_CAN_ONLY_BUY, getMinAmount().formatWith(CreditsFormatter.EXACT));
        } else {
            String minAmount = getMinAmount().formatWith(CreditsFormatter.EXACT);
            String maxAmount = getMaxAmount().formatWith(CreditsFormatter.EXACT);
            return getMessages().format(LocalizationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_IN_CAPTION, minAmount, maxAmount);
        }
    }

    @Override
    public boolean isFixedAmount() {
        // A range whose min equals max allows one amount only; the dialog then shows the
        // single-amount message and hides the input group and the slider.
        return chipRange.getMinBuyIn().equals(chipRange.getMaxBuyIn());
    }

    @Override
    public void cancel() {
        resetAmount();
        listeners.onClosed();
    }

    @Override
    public void confirm() {
        resetAmount();
        listeners.onReset();
    }

    @Override
    public IndexedItems getSlider() {
        return slider;
    }

    @Override
    public void show() {
        setVisible(true);
        listeners.onOpened();
    }

    @Override
    public Credits getStepAmount() {
        return chipRange.getMinInterval();
    }

    Credits getMinAmount() {
        return chipRange.getMinBuyIn();
    }

    Credits getMaxAmount() {
        return chipRange.getMaxBuyIn();
    }

    @Override
    public Credits getNextAmount() {
        return chipConfig.getAccount(createAmountFormat());
    }

    @Override
    public String getAmountText() {
        return CreditsFormatter.currencySignFor(amount.getType());
    }

    public void resetAmount() {
        setVisible(false);
    }

    public void setChipRange(ReserveMoneyOptions chips) {
        // The range is stored first because setAmount rounds against its step and refreshSlider
        // builds from it; reversing these lines would snap the amount and build the slider against
        // the old range.
        setRange(chips);
        setAmount(chips.getDefaultBuyIn());
        refreshSlider();
        dismiss();
        onStateChanged();
    }

    protected abstract void onStateChanged();

    protected CreditsType createAmountFormat() {
        return createFormatter().getType();
    }

    public AccountService getChipConfig() {
        return chipConfig;
    }

    void setRange(ReserveMoneyOptions chips) {
        chipRange = chips;
    }

    private void setAmount(Credits credits) {
        amount = credits.roundDownTo(getStepAmount());
    }

    private void refreshSlider() {
        slider = onAmountChanged(chipRange);
    }
}
