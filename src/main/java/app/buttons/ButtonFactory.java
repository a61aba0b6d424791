package app.buttons;

import skin.parse.ButtonEdgeSkin;

import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Button factory that
 * 1) delegates button creation to the primary product builder if the skin is marked as removed
 * 2) otherwise delegates button creation to the fallback product builder
 * and adds the button to the container. In the second case the class also adds action listener and sets action command.
 */
public class ButtonFactory {
    private app.ui.actions.ButtonFactory primaryBuilder;
    private app.ui.actions.ButtonFactory fallbackBuilder;
    private Container container;

    public ButtonFactory(app.ui.actions.ButtonFactory primaryBuilder, app.ui.actions.ButtonFactory fallbackBuilder, Container container){
        this.primaryBuilder = primaryBuilder;
        this.fallbackBuilder = fallbackBuilder;
        this.container = container;
    }

    public JButton createButton(ButtonEdgeSkin buttonEdgeSkin, ActionListener actionListener, String actionCommand){
        // For removed skins, the primary builder's button comes back as built: no listener, no
        // action command, and it is not added to the container.
        if (buttonEdgeSkin.removed) return primaryBuilder.createButton(buttonEdgeSkin);
        JButton button = fallbackBuilder.createButton(buttonEdgeSkin);
        button.addActionListener(actionListener);
        button.setActionCommand(actionCommand);
        // Added only after the listener and command are set, so the container never holds a button
        // that is still unwired.
        container.add(button);
        return button;
    }
}
