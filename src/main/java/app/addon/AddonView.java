/*
 * Swing panel for the add-on and rebuy dialog, built from the table template's rebuy dialog skin:
 * labels, a rebuy check box, a countdown gauge, and cancel and buy buttons. Each control reports
 * to the StringListener as a RebuyAction name. The check box reports select or deselect, and each
 * button reports its current action command, which the dialog can change while running. The
 * setters change text, visibility, enablement, commands or the gauge value. The dialog's position
 * follows the table size through onFractionChanged.
 */
package app.addon;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import app.layout2.InterpolationUtil;
import app.model.convert.ModelConverter;
import app.swing.ProgressCirclePanel;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import ui.rebuy.RebuyDialog;

public class AddonView extends ImagePanel implements ActionListener {

    /**
     * Kept for onFractionChanged, which reads the small, default and large table positions from
     * it.
     */
    private TableTemplate model;
    private final StringListener listener;

    private JLabel headlineLabel;
    private JLabel titleLabel;
    private JLabel infoLabel;
    private JLabel costLabel;

    private JCheckBox feeCheckBox;
    private JLabel buyLabel;
    private JLabel rebuyInfoLabel;
    private JLabel totalLabel, costTextLabel, limitLabel;

    private ProgressCirclePanel gauge;
    private JButton cancelButton, rebuyButton;

    public AddonView(StringListener listener, TableTemplate model, ComponentFactory limits) {
        super(limits, new DefaultButtonFactory());
        this.listener = listener;

        setScaled(false);
        bind(model);
    }

    public void bind(TableTemplate model) {
        this.model = model;
        RebuyDialog dialog = model.addonRebuyDialog;
        BufferedImage image = dialog.background.image;
        setBounds(ModelConverter.imageBounds(image, model.defaultDialog.position));
        setLocation(model.defaultDialog.position);
        setImage(image);

        headlineLabel = getComponentFactory().createTextLabelComponent(dialog.title);
        add(headlineLabel);

        titleLabel = getComponentFactory().createTextLabelComponent(dialog.addonRebuyLabel);
        infoLabel = getComponentFactory().createTextLabelComponent(dialog.addonRebuyValue);
        costLabel = getComponentFactory().createTextLabelComponent(dialog.addonRebuyFee);

        feeCheckBox = getComponentFactory().createToggleCheckBox(dialog.rebuyCheckbox);
        feeCheckBox.addActionListener(this);
        // The check box starts hidden and appears only once setFeeNote gets non-empty text.
        feeCheckBox.setEnabled(true);
        feeCheckBox.setVisible(false);

        buyLabel = getComponentFactory().createTextLabelComponent(dialog.rebuyValue);
        rebuyInfoLabel = getComponentFactory().createTextLabelComponent(dialog.rebuyFee);
        totalLabel = getComponentFactory().createTextLabelComponent(dialog.message);
        // These three labels start empty until setTotal, setCostText or setLimit fills them.
        totalLabel.setText("");
        costTextLabel = getComponentFactory().createToggledLabel(dialog.depositMessage, true);
        costTextLabel.setText("");
        limitLabel = getComponentFactory().createTextLabelComponent(dialog.timerLabel);
        limitLabel.setText("");
        layoutLabels(titleLabel, infoLabel, costLabel, feeCheckBox, buyLabel, rebuyInfoLabel, totalLabel, costTextLabel, limitLabel);

        // The gauge rectangle comes from the skin's animated timer shape.
        gauge = getComponentFactory().createBox(ModelConverter.shapeToRectangle(dialog.animatedTimer));
        add(gauge);

        cancelButton = getComponentFactory().createButton(dialog.cancelButton);
        cancelButton.addActionListener(this);
        // These are the starting commands. AddonDialog replaces them with CANCEL_ADDON, and with
        // REQUEST_ADDON or REQUEST_ADDON_AND_REBUY, when it renders.
        cancelButton.setActionCommand(RebuyAction.CANCEL_REBUY.name());
        add(cancelButton);

        rebuyButton = getComponentFactory().createButton(dialog.buyButton);
        rebuyButton.addActionListener(this);
        rebuyButton.setActionCommand(RebuyAction.REQUEST_REBUY.name());
        add(rebuyButton);
    }

    /**
     * Adds the labels and the check box to the dialog; each already carries its skin bounds.
     */
    private void layoutLabels(Component... components) {
        for (Component component : components) {
            add(component);
        }
    }

    public void setHeadline(String text) {
        headlineLabel.setText(text);
    }

    /**
     * setTitle, setInfo and setCost fill the add-on value, add-on fee and add-on label slots in
     * that order. AddonDialog passes the add-on cost, the fee info and the headline to match.
     */
    public void setTitle(String text) {
        infoLabel.setText(text);
    }

    public void setInfo(String text) {
        costLabel.setText(text);
    }

    public void setCost(String text) {
        titleLabel.setText(text);
    }

    /**
     * Null or empty text hides the check box, so clearing the fee note also takes the rebuy option
     * out of view.
     */
    public void setFeeNote(String text) {
        feeCheckBox.setText(text);

        if (text != null && text.length() > 0) {
            feeCheckBox.setVisible(true);
        } else {
            feeCheckBox.setVisible(false);
        }
    }

    public void setBuyText(String text) {
        buyLabel.setText(text);
    }

    public void setRebuyInfo(String text) {
        rebuyInfoLabel.setText(text);
    }

    /**
     * setTotal fills the deposit-message label, setCostText the timer label and setLimit the
     * message label.
     */
    public void setTotal(String text) {
        costTextLabel.setText(text);
    }

    public void setCostText(String text) {
        limitLabel.setText(text);
    }

    public void setLimit(String text) {
        totalLabel.setText(text);
    }

    public void setRebuyButtonText(String text) {
        rebuyButton.setText(text);
    }

    public void setCancelButtonText(String text) {
        cancelButton.setText(text);
    }

    public void disableRebuy() {
        rebuyButton.setEnabled(false);
    }

    public void enableRebuy() {
        rebuyButton.setEnabled(true);
    }


    @Override
    public void actionPerformed(ActionEvent e) {
        // Events are told apart by source, and any source other than the check box is cast to
        // JButton. Only buttons and the check box may use this listener.
        if (e.getSource() == feeCheckBox) {
            if (feeCheckBox.isSelected()) {
                listener.accept(RebuyAction.SELECT_REBUY.name());
            } else {
                listener.accept(RebuyAction.DESELECT_REBUY.name());
            }
        } else {
            JButton button = (JButton) e.getSource();
            String action = button.getActionCommand();
            listener.accept(action);
        }
    }

    /**
     * Hidden while no add-on is offered. setProgress in BaseRebuyDialog shows it again.
     */
    public void hideGauge() {
        gauge.setVisible(false);
    }

    public void showGauge() {
        gauge.setVisible(true);
    }

    public void setGauge(double rate) {
        gauge.setProgress(rate);
    }

    /**
     * Changes what the button reports on its next press without touching its label.
     */
    public void setRebuyCommand(RebuyAction action) {
        rebuyButton.setActionCommand(action.name());
    }

    public void setCancelCommand(RebuyAction action) {
        cancelButton.setActionCommand(action.name());
    }

    @Override
    public void onFractionChanged(double curve) {
        super.onFractionChanged(curve);
        // Interpolates the dialog position between the small, default and large table positions,
        // using the curve value from the table resize.
        setLocation(InterpolationUtil.interpolatePoint(model.smallTable.defaultDialog.position, model.defaultDialog.position, model.largeTable.defaultDialog.position, curve));
    }
}
