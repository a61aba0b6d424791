/*
 * Image-backed panel holding one stand/discard button and an info label, laid out from a cards
 * panel description. Button clicks and the F4 to F8 key bindings both end in the dispatcher: a
 * click sends the button's action command, and a key sends the key's name. setListener adds
 * listeners to that dispatcher. initLayout must run before setStandText, setInfoText or
 * setActionCommand, because those methods write to the button and label it creates.
 */
package app.actionpanel;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.model.convert.ModelConverter;
import app.messages.LocalizationKey;
import app.layout2.KeyCode;
import dialog.cards.CardsPanel;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import app.swing.ImageButton;
import app.view.ImagePanel;
import app.view.StringListener;
import app.view.StringBroadcaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ActionButtonPanel extends ImagePanel implements ActionListener {
    /**
     * This key is passed to the component factory when it creates the stand button. It is not one
     * of the keys bound in registerKeys.
     */
    private final static KeyCode defaultKey = KeyCode.F9;

    /**
     * Package-visible so that ActionButtonAction can send key names through the same dispatcher.
     */
    StringBroadcaster dispatcher = new StringBroadcaster();
    private ImageButton standButton;
    private JLabel infoLabel;

    public ActionButtonPanel(StringListener listener,ComponentFactory componentFactory) {
        super(componentFactory, new DefaultButtonFactory());
        // The listener is added to the dispatcher rather than kept in a field.
        setListener(listener);
    }

    public void setListener(StringListener listener) {
        dispatcher.addListener(listener);
    }

    public void initLayout(CardsPanel panel) {
        // Bounds and background come from the layout's background box before any child is added.
        setBounds( ModelConverter.imageBoxToRectangle( panel.background ) );
        setImage( panel.background.image );

        this.standButton = createButton(panel.changeCardsButton, defaultKey);
        setStandText(getMessages().format(LocalizationKey.TABLE_DIALOGS_ACTIONPANEL_STAND));
        add(this.standButton);
        registerKeys();

        this.infoLabel = getComponentFactory().createTextLabelComponent( panel.discardInfoText );
        add(this.infoLabel);
    }

	/**
	 * Binds F4 to F8 on this panel, each to its own action that sends that key's name.
	 */
	private void registerKeys() {
        getComponentFactory().bindAction(this, KeyCode.F4, new ActionButtonAction(this, KeyCode.F4));
        getComponentFactory().bindAction(this, KeyCode.F5, new ActionButtonAction(this, KeyCode.F5));
        getComponentFactory().bindAction(this, KeyCode.F6, new ActionButtonAction(this, KeyCode.F6));
        getComponentFactory().bindAction(this, KeyCode.F7, new ActionButtonAction(this, KeyCode.F7));
        getComponentFactory().bindAction(this, KeyCode.F8, new ActionButtonAction(this, KeyCode.F8));
	}


    /**
     * Builds an image button from the layout entry, places it at the entry's position and routes
     * its clicks to actionPerformed on this panel.
     */
    private ImageButton createButton(ExtendedShortcutPanel panel, KeyCode assignFocusKeys ) {
                ImageButton button = getComponentFactory().createActionImageButton( panel, assignFocusKeys);
                button.setLocation( panel.position );
                button.addActionListener( this);
                button.setVisible( true );
                return button;
    }

    public void setStandText(String text) {
        standButton.setText(text);
    }

    public void setInfoText(String text) {
        infoLabel.setText(text);
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
          Object source = evt.getSource();
          // Only buttons carry an action command, so events from any other source are dropped.
          if (!(source instanceof JButton)) return;
          dispatcher.accept(((JButton)source).getActionCommand());
    }

    /**
     * The command set here is what a click sends; the presenter switches it between ACTION_STAND
     * and ACTION_DISCARD.
     */
    public void setActionCommand(String command) {
        standButton.setActionCommand( command );
    }
}
