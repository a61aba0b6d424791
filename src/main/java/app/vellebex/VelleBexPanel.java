/*
 * Adds a leave button and a stay button to the table-closed dialog, each built by the component
 * factory from the folded-leave panel's button specs. Each button gets a localized caption and
 * uses this panel as its action listener. The action commands ACTION_LEAVE and ACTION_STAY let the
 * shared handler tell the two buttons apart.
 */
package app.vellebex;

import app.dialogs.vellebex.AbstractVelleBexDialog;
import app.layout2.PointFunction;
import app.messages.LocalizationKey;
import app.ui.actions.ComponentFactory;
import ui.foldedleave.FoldedLeavePanel;
import app.util.Preconditions;

import javax.swing.JButton;

/**
 * Table-closed dialog offering a leave and a stay button.
 */
public class VelleBexPanel extends AbstractVelleBexDialog {

    public VelleBexPanel(ComponentFactory componentFactory, FoldedLeavePanel dialogPanel, PointFunction dialogPosition) {
        super(componentFactory, dialogPanel, dialogPosition);
    }

    @Override
    protected void addButtons(FoldedLeavePanel p) {
        JButton leave = getComponentFactory().createButton(p.leaveTourButton);
        leave.setText(getMessages().format(LocalizationKey.TABLE_CLOSED_LEAVE_BUTTON_CAPTION));
        leave.setActionCommand("ACTION_LEAVE");
        leave.setVisible(true);
        leave.addActionListener(this);
        add(leave);

        JButton stay = getComponentFactory().createButton(p.stayTourButton);
        stay.setText(getMessages().format(LocalizationKey.TABLE_CLOSED_STAY_BUTTON_CAPTION));
        stay.setActionCommand("ACTION_STAY");
        stay.setVisible(true);
        stay.addActionListener(this);

        add(stay);

        // Visibility was set just above, but the enabled state comes from the component factory,
        // so these checks confirm that both buttons are actually usable.
        Preconditions.check(leave.isVisible(), "The leave button must be visible");
        Preconditions.check(leave.isEnabled(), "The leave button must be enabled");
        Preconditions.check(stay.isVisible(), "The stay button must be visible");
        Preconditions.check(stay.isEnabled(), "The stay button must be enabled");
    }
}
