/*
 * Builds the in-turn action bar with two extra buttons on top of the default in-turn actions from
 * AutoActionCheckboxPanel: a view-fold button and a fast-fold button. Both buttons share one
 * BraneNixActionListener, so each click reaches the registered fold listeners as the string
 * VIEW_FOLD or FAST_FOLD. buildButtons must run before either visibility setter, because the
 * button fields stay null until then.
 */
package app.branenix;

import app.autoaction.AutoActionCheckboxPanel;
import app.layout2.KeyCode;
import app.model.convert.ModelConverter;
import app.table.inturn.InTurnActionsLayout;
import app.ui.actions.ComponentFactory;
import app.view.StringListener;

import javax.swing.JButton;

public class BraneNixButtonPanel extends AutoActionCheckboxPanel {
    /**
     * One broadcaster serves both buttons, and setFoldListener adds to it, so every fold listener
     * hears both commands.
     */
    private final BraneNixActionListener listener = new BraneNixActionListener();
    private JButton fastFoldButton;
    private JButton dorvaVikButton;

    public BraneNixButtonPanel(ComponentFactory componentFactory) {
        super(componentFactory);
    }

    public void buildButtons(InTurnActionsLayout inTurnActionsLayout) {
        super.buildButtons(inTurnActionsLayout.defaultInTurnActions);
        dorvaVikButton = getComponentFactory().createLayeredButton(inTurnActionsLayout.dorvaVikButton);
        dorvaVikButton.setActionCommand("VIEW_FOLD");
        dorvaVikButton.addActionListener(listener);
        add(dorvaVikButton);
        fastFoldButton = getComponentFactory().createActionImageButton(inTurnActionsLayout.fastFoldButton, KeyCode.F1);
        // Only the fast-fold button gets explicit bounds here, converted from the layout's corner
        // bounds.
        fastFoldButton.setBounds(ModelConverter.cornerBoundsToRectangle(inTurnActionsLayout.fastFoldButton));
        // BraneNixPanel.accept matches these command strings literally.
        fastFoldButton.setActionCommand("FAST_FOLD");
        fastFoldButton.addActionListener(listener);
        add(fastFoldButton);
    }

    public void setFastFoldVisible(boolean visibility) {
        fastFoldButton.setVisible(visibility);
    }

    public void setDorvaVikVisible(boolean visibility) {
        dorvaVikButton.setVisible(visibility);
    }

    public void setFoldListener(StringListener foldListener) {
        listener.addListener(foldListener);
    }
}
