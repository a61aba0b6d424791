/*
 * Connects a ControlPanel to a ReserveChipsModel, redraws every part of the panel from the model
 * and turns panel actions into model calls. Panel actions arrive as strings through accept. Typing
 * and slider moves push new text into the model and revalidate. OK confirms only a valid amount
 * and reports it to the AmountListener, while cancel backs out. dismiss is the full refresh,
 * reading validation, captions, limits, input filter, message and slider state from the model in
 * one pass. Model and panel are reached through getController and getLayer with casts.
 */
package app.buyin;

import app.messages.MessageFormatter;
import app.popup.PopupView;
import app.view.PanelLayer;
import app.view.StringListener;
import credits.Credits;
import credits.CreditsFormatter;
import app.controls.CharacterFilter;
import java.awt.Container;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import javax.swing.text.Document;
import util.TextFilterDocument;

public class ReserveChipsDialog extends PanelLayer implements StringListener, PopupView, MouseWheelListener {
    private final AmountListener amountListener;
    /**
     * Three input documents with different character filters; updateDocument installs one of them
     * according to the step amount.
     */
    private final Document chipDocument;
    private final Document minDocument;
    private final Document maxDocument;

    public ReserveChipsDialog(ControlPanel controlPanel, ReserveChipsModel presenter, AmountListener amountListener, MessageFormatter messages) {
        this(controlPanel, presenter, amountListener, messages, false);
    }

    public ReserveChipsDialog(ControlPanel controlPanel, ReserveChipsModel presenter, AmountListener amountListener, MessageFormatter messages, boolean dialogAbove) {
        // dialogAbove picks the higher z-order; the full constructor then passes true to
        // PanelLayer only for ZORDER_350.
        this(controlPanel, presenter, amountListener, messages, dialogAbove ? ZORDER_350 : ZORDER_40);
    }

    public ReserveChipsDialog(ControlPanel controlPanel, ReserveChipsModel presenter, AmountListener amountListener, MessageFormatter messages, Integer zOrder) {
        super(ZORDER_350.equals(zOrder), zOrder, messages);
        this.amountListener = amountListener;

        chipDocument = new TextFilterDocument(new CharacterFilter(CharacterFilter.INTEGERS));
        minDocument = new TextFilterDocument(new CharacterFilter(CharacterFilter.DECIMALS));
        maxDocument = new TextFilterDocument(new CharacterFilter(CharacterFilter.AMOUNTS));

        // Notify the control panel whenever the input text changes
        DocumentChangeListener documentListener = new DocumentChangeListener(controlPanel);
        // One shared listener watches all three documents, so edits reach the control panel
        // whichever document is installed.
        chipDocument.addDocumentListener(documentListener);
        minDocument.addDocumentListener(documentListener);
        maxDocument.addDocumentListener(documentListener);

        presenter.setListener(this);

        // Pair the presenter and view
        setController(presenter);
        controlPanel.setListener(this);

        setLayer(controlPanel);
    }

    public void setAmountChips(long amountChips) {
        ((ReserveChipsModel)getController()).setAmountChips(amountChips);
    }

    @Override
    public void notifyController() {
        ((ReserveChipsModel)getController()).setVisible(false);
    }

    @Override
    public void setVisible2(boolean visible) {
        super.setVisible2(visible);
        if (visible) {
            ((ControlPanel)getLayer()).focusInput();
        }
    }

    @Override
    public void dismiss() {
        // Validate the current buy-in
        ReserveValidation validation = ((ReserveChipsModel)getController()).validateAmount();
        updateValidation(validation);
        setBuyInEnabled(validation.isValid());
        updateNextAmountText();
        updateDefaultAmount();
        // Runs before updateAmountField sets the text, so the field already has the document for
        // the current step when it is filled.
        updateDocument();
        // The field shows the amount carried by the validation rather than the model's amount: the
        // minimum when below it, the maximum when over it, the rounded-down value when not a step
        // multiple.
        updateAmountField(CreditsFormatter.PLAIN.format(validation.getAmount()));
        updateAmountHint();
        updateMessage();
        updateSliderRange();
        updateSliderValue();
        ((ControlPanel)getLayer()).repaint();
    }

    private void updateNextAmountText() {
        Credits nextAmount = ((ReserveChipsModel)getController()).getNextAmount();
        String nextText = nextAmount != null ? nextAmount.format() : "";
        ((ControlPanel)getLayer()).setSubtitle(nextText);
    }

    private void updateDefaultAmount() {
        // The default amount is shown as the max text, and the limits appear only when the model
        // allows interaction.
        Credits defaultAmount = ((ReserveChipsModel)getController()).getDefaultAmount();
        ((ControlPanel)getLayer()).setMaxText(defaultAmount.format());
        ((ControlPanel)getLayer()).setLimitsVisible(((ReserveChipsModel)getController()).isInteractionAllowed());
    }

    private void updateAmountField(String amountText) {
        // A fixed-amount range hides the whole input group and leaves the text untouched;
        // otherwise the text is written and focus returns to the field.
        if (((ReserveChipsModel)getController()).isFixedAmount()) {
            ((ControlPanel)getLayer()).setInputGroupVisible(false);
        } else {
            ((ControlPanel)getLayer()).setInputGroupVisible(true);
            ((ControlPanel)getLayer()).setInputText(amountText);
            ((ControlPanel)getLayer()).focusInput();
        }
    }

    private void updateDocument() {
        // The step is cast to int and matched exactly: step 1 gets the integers filter, step 5 the
        // decimals filter, and any other step the amounts filter.
        switch ((int)((ReserveChipsModel)getController()).getStepAmount().getAmount()) {
        case 1: {
            ((ControlPanel)getLayer()).setInputDocument(chipDocument);
            break;
        }
        case 5: {
            ((ControlPanel)getLayer()).setInputDocument(minDocument);
            break;
        }
        default: {
            ((ControlPanel)getLayer()).setInputDocument(maxDocument);
            break;
        }
        }
    }

    private void updateSliderRange() {
        if (((ReserveChipsModel)getController()).getSlider() == null) {
            return;
        }
        // Indices run from 0 to size minus one in steps of 1, so a five-step slider spans 0 to 4.
        int minValue = 0;
        // Highest slider index
        int maxValue = ((ReserveChipsModel)getController()).getSlider().size() - 1;
        ((ControlPanel)getLayer()).setSliderRange(minValue, maxValue, 1);
    }

    private void updateSliderValue() {
        if (((ReserveChipsModel)getController()).getSlider() != null) {
            // Synchronize the slider with the amount in the input field
            int sliderValue = ((ReserveChipsModel)getController()).getSlider().indexOf(((ReserveChipsModel)getController()).getAmount());
            ((ControlPanel)getLayer()).setSliderValue(sliderValue);
            ((ControlPanel)getLayer()).setSliderVisible(!((ReserveChipsModel)getController()).isFixedAmount());
        }
    }

    private void updateAmountHint() {
        ((ControlPanel)getLayer()).setCaption(((ReserveChipsModel)getController()).getAmountText());
    }

    private void updateMessage() {
        ((ControlPanel)getLayer()).setValueText(((ReserveChipsModel)getController()).getBuyInMessage());
    }

    private void updateValidation(ReserveValidation validation) {
        // Invalid input switches the panel to the alternate color and shows the error detail;
        // valid input restores the normal color and hides the detail.
        if (validation.isValid()) {
            ((ControlPanel)getLayer()).showNormalColor();
            ((ControlPanel)getLayer()).setDetailVisible(false);
        } else {
            ((ControlPanel)getLayer()).showAlternateColor();
            ((ControlPanel)getLayer()).setDetailText(validation.getErrorMessage(getMessages()));
            ((ControlPanel)getLayer()).setDetailVisible(true);
        }
    }

    @Override
    public void dispose() {
        ((ReserveChipsModel)getController()).dispose();
    }

    @Override
    public void accept(String arg) {
        // OK with an invalid amount does nothing and leaves the dialog open; unrecognised action
        // strings are ignored.
        if (arg.equals("ACTION_OK")) {
            if (((ReserveChipsModel)getController()).validateAmount().isValid()) {
                confirm();
            }
        } else if (arg.equals("ACTION_CANCEL")) {
            cancel();
        } else if (arg.equals("ACTION_AMOUNT_CHANGED")) {
            onAmountEdited();
        } else if (arg.equals("ACTION_SLIDER")) {
            onSliderMoved();
        }
    }

    private void confirm() {
        // The amount is handed to the AmountListener before the model confirms and the panel
        // resets.
        amountListener.onAmountChanged(((ReserveChipsModel)getController()).getAmount());
        ((ReserveChipsModel)getController()).confirm();
        ((ControlPanel)getLayer()).reset();
    }

    private void cancel() {
        ((ReserveChipsModel)getController()).cancel();
        ((ControlPanel)getLayer()).reset();
    }

    private void onAmountEdited() {
        // Typed text is parsed and revalidated, then the slider moves to the step nearest the new
        // amount.
        setAmountText(((ControlPanel)getLayer()).getInputText());
        updateSliderValue();
    }

    private void onSliderMoved() {
        int sliderValue = ((ControlPanel)getLayer()).getSliderValue();
        // The slider index selects a step, which is formatted plainly and fed through the same
        // text path as typing, then written into the field.
        Credits value = ((ReserveChipsModel)getController()).getSlider().getItem(sliderValue);
        String jsonValue = CreditsFormatter.PLAIN.format(value);
        setAmountText(jsonValue);
        updateAmountField(jsonValue);
    }

    /**
     * Parses into the model, then recolors the panel and refreshes the OK caption and enablement;
     * the field text and slider are left alone.
     */
    void setAmountText(String value) {
        ((ReserveChipsModel)getController()).setAmountText(value);
        ReserveValidation validation = ((ReserveChipsModel)getController()).validateAmount();
        updateValidation(validation);
        setBuyInEnabled(validation.isValid());
    }

    void setBuyInEnabled(boolean enabled) {
        String caption = ((ReserveChipsModel)getController()).getBuyChipsCaption();
        ((ControlPanel)getLayer()).setOkText(caption);
        ((ControlPanel)getLayer()).setOkEnabled(enabled);
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent evt) {
        ((ControlPanel)getLayer()).mouseWheelMoved(evt);
    }

    public void onOpenRequested(Class type) {
        ((ReserveChipsModel)getController()).show();
    }

    @Override
    public void close() {
        ((ControlPanel)getLayer()).setVisible(false);
    }

    public Container getContainer() {
        return ((ControlPanel)getLayer()).getContainer();
    }

    @Override
    public void populate(Object request) {
        onOpenRequested((Class)request);
    }
}
