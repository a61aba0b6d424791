/*
 * Swing lock screen built as a two-card panel: a "lock" card with an icon and info text, and a
 * "dialog" card with the password prompt. A click on the card panel or the info text moves to the
 * next card. After 20 seconds with no key release while the dialog is showing, the idle timer
 * moves on again, wrapping back to the lock card. Focus is held through FocusLockManager, on the
 * pane while it is shown and on the password field while the dialog card is visible. Enter or the
 * unlock button sends "DO_UNLOCK" to the StringListeners, which read the password with
 * getPassword.
 */
package app.lock2;

import app.focus.FocusLockManager;
import app.focus.LockKind;
import app.layout2.ScalableLayer;
import app.lockscreen.LockScreenPanel;
import app.login5.LoginPanel;
import app.messages.MessageKey;
import app.messages.StringKey;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.StringListener;
import app.swing.WrappingLabel;
import security.SecureString;
import skin.AvatarSource;
import ui.button.TiledButton;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.Timer;

public class LockPanel extends ImagePanel implements ActionListener
{
    /**
     * Package-visible for the listeners. VisibilityListener starts and stops it with the dialog
     * card, and KeyRestartListener restarts it on each key release; when it fires,
     * PanelSwitchActionListener moves to the next card.
     */
    final Timer idleTimer;
    
    /**
     * Passes "DO_UNLOCK" from actionPerformed to each StringListener added through addListener.
     */
    private final ListenerList dispatcher;
    /**
     * Package-visible so KeyRestartListener can hide it; it is created hidden in createDialogPanel
     * and shown by showMessage.
     */
    WrappingLabel errorLabel;
    private TiledButton unlockButton;
    private JPasswordField passwordField;
    private JLabel statusLabel;
    /**
     * Layer this panel is added to as a child; it is shown and hidden together with this panel,
     * and this panel is removed from it in onUnlocked.
     */
    private ScalableLayer lockHandler;
    
    private FocusLockManager lockManager;

    /**
     * createDialogPanel assigns errorLabel, statusLabel, passwordField and unlockButton, and every
     * later method relies on them, so the dialog card must be built in the constructor before the
     * panel is used.
     */
    public LockPanel(final ScalableLayer lockHandler, 
            final ComponentFactory factory, final AvatarSource source, final FocusLockManager lockManager)
    {
        super(false, factory, new DefaultButtonFactory());
        
        this.lockManager = lockManager;

        setLayout(new BorderLayout());
        
        dispatcher = new ListenerList();

        LockScreenPanel screen = source.uiLayout.lockClientDialog;

        final JPanel panel = getComponentFactory().createColorBox(new Rectangle(), screen.background.fillColor, 
        screen.background.lineColor);
        
        final CardLayout layout = new CardLayout();
        panel.setLayout(layout); 
        
        // One listener instance serves both the card panel and the info text, so a click on either
        // moves to the next card.
        final PanelSwitchMouseListener mouseListener = new PanelSwitchMouseListener(this, layout, panel);
        
        // after 20 seconds of inactivity the next card is shown
        idleTimer = new Timer(20000, new PanelSwitchActionListener(this, layout, panel));

        // Added first, so this is the card shown at start and the one ComponentHiddenListener
        // returns to.
        panel.add(createLockedPanel(screen, mouseListener), "lock");
        
        final JPanel dialogPanel = createDialogPanel(source.uiLayout.lockClientUnlockDialog);
        
        JPanel container = new JPanel();
        
        container.setLayout(createGridLayout(container));
        container.setOpaque(false);
        container.add(dialogPanel);
        // Fires when the dialog card becomes visible or hidden, which starts or stops both the
        // idle timer and the password field's focus lock.
        container.addComponentListener(new VisibilityListener(LockPanel.this));
        container.setPreferredSize(dialogPanel.getPreferredSize());
        
        
        panel.add(container, "dialog");

        add(panel, BorderLayout.CENTER);
                
        // The hidden listener goes on this panel, not on the card panel, so hiding the whole lock
        // screen resets it to the lock card.
        bindPanelListeners(panel, layout, mouseListener);
        
        this.lockHandler = lockHandler;

        lockHandler.addChild(this);
    }
    
    /**
     * Lock card: a coloured info box holding the lock image and read-only info text, placed by a
     * grid bag layout.
     */
    private JPanel createLockedPanel(final LockScreenPanel screen, final MouseListener mouseListener)
    {
        final JPanel panel = new JPanel();

        panel.setOpaque(false);
        
        panel.setLayout(createGridLayout(panel));
     
        final JPanel infoBox = getComponentFactory().createColorBox(new Rectangle(screen.info.size), 
        screen.infoBackground.fillColor, screen.infoBackground.lineColor);
        
        infoBox.setLayout(new FlowLayout());
        
        panel.add(infoBox);
        
        infoBox.add(new JLabel(new ImageIcon(screen.lock.image)));
        final JTextArea info = getComponentFactory().createReadOnlyTextArea(screen.info);
        infoBox.add(info);
        
        // The text area has mouse listeners of its own and takes clicks itself, so it needs the
        // card-switching listener too, or a click on the text would not open the dialog.
        info.addMouseListener(mouseListener);
        
        return panel;
    }
    
    private void bindPanelListeners(final JComponent l, final CardLayout layout, 
            final MouseListener mouseListener)
    {
        l.addMouseListener(mouseListener);
        addComponentListener(new ComponentHiddenListener(this, layout, l));
    }
    
    /**
     * Called when the dialog card becomes visible; asks the focus manager to hold focus on the
     * password field.
     */
    final void showPasswordPrompt()
    {
        lockManager.lock(LockKind.CLIENT_LOCK_PWD, passwordField);
    }
    
    /**
     * Locks focus on the whole pane; called from showLock.
     */
    private void notifyPaneShown()
    {
        lockManager.lock(LockKind.CLIENT_LOCK_PANE, this);
    }
    
    /**
     * Releases only the password field's focus lock; the typed text stays and is emptied by
     * clearMessage.
     */
    final void clearPassword()
    {
        lockManager.unlock(passwordField);
    }
    
    /**
     * Releases both focus locks, the field first, then the pane.
     */
    private void resetLock()
    {
        clearPassword();
        
        lockManager.unlock(this);
    }
    
    public void addListener(final StringListener listener)
    {
        dispatcher.add(listener);
    }
    
    /**
     * Wraps the field's characters in a SecureString; the field keeps its text until clearMessage
     * empties it.
     */
    public SecureString getPassword()
    {
        return new SecureString(passwordField.getPassword());
    }
    
    public void showAuthenticationFailed()
    {
        showMessage(new StringKey("Entries.Common.LockClient.AUTHENTICATION_FAILED"));
    }    
    
    public void showUnknownError()
    {
        showMessage(new StringKey("Entries.Lobby.LoginDialog.ERROR_UNKNOWN"));
    }
    
    /**
     * Formats the key with the panel's messages, shows it and selects the whole password, so the
     * next typing replaces it.
     */
    private void showMessage(final MessageKey key)
    {
        errorLabel.setText(getMessages().format(key));
        
        errorLabel.setVisible(true);
        
        passwordField.selectAll();
    }
    
    /**
     * Empties the password and hides any error; hideLock calls it.
     */
    public void clearMessage()
    {
        passwordField.setText("");
        errorLabel.setVisible(false);
    }
    
    public void setStatus(final String nickName)
    {
        statusLabel.setText(nickName);
    }
    
    /**
     * Enter in the password field and a click on the unlock button both send the same "DO_UNLOCK";
     * other sources are ignored.
     */
    public void actionPerformed(final ActionEvent event)
    {
        if(event.getSource() == unlockButton || event.getSource() == passwordField)
        {
            dispatcher.accept("DO_UNLOCK");
        }
    }
    
    /**
     * Builds the password dialog card on an image panel of fixed size and assigns the four fields
     * the other methods use.
     */
    private JPanel createDialogPanel(final LoginPanel dialog)
    {
        final app.swing.ImagePanel panel = new app.swing.ImagePanel();
        panel.setImage(dialog.background.image);

        // Bounds come from the background image and the configured position. Minimum, maximum and
        // preferred size are all set to them, so layouts keep the dialog at that size.
        final Rectangle bounds = ModelConverter.imageBounds(dialog.background.image, dialog.position);

        panel.setBounds(bounds);

        panel.setMaximumSize(bounds.getSize());
        panel.setMinimumSize(bounds.getSize());
        panel.setPreferredSize(bounds.getSize());
        
        panel.add(getComponentFactory().createTextLabelComponent(dialog.title));
        
        panel.add(getComponentFactory().createPlainLabel(dialog.unlockInfo));
 
        this.errorLabel = getComponentFactory().createTextLabelComponent(dialog.errorMessage);
        
        errorLabel.setVisible(false);

        panel.add(errorLabel);
        
        this.statusLabel = getComponentFactory().createTextLabelComponent(dialog.username);
        
        panel.add(statusLabel);
        
        panel.add(getComponentFactory().createTextLabelComponent(dialog.passwordLabel));
        
        passwordField = getComponentFactory().createPasswordField(dialog.passwordInput, dialog.passwordInputBackground);
       
        // This panel handles Enter in the field through actionPerformed.
        passwordField.addActionListener(this);
        passwordField.addKeyListener(new KeyRestartListener(this));
        panel.add(passwordField);
        
        this.unlockButton = getComponentFactory().createStateToggle(dialog.unlockButton);
        unlockButton.addActionListener(this);
        
        panel.add(unlockButton);
        
        // The listener overrides no handlers. Its presence alone makes the dialog the target of
        // clicks on it, so they do not reach the card panel's listener and flip the card away.
        panel.addMouseListener(new PanelMouseListener(this));

        return panel;
    }
    
    private GridBagLayout createGridLayout(final JPanel panel)
    {
        final GridBagLayout layout = new GridBagLayout();
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = 10;
        layout.setConstraints(panel, constraints);
        return layout;
    }

    /**
     * Shows the layer, then this panel, then takes the pane focus lock; hideLock undoes these and
     * also clears the password and error.
     */
    public void showLock()
    {
        lockHandler.show();
        
        setVisible(true);
        
        notifyPaneShown();
    }

    public void hideLock()
    {
        setVisible(false);
 
        lockHandler.hide();

        clearMessage();
        
        resetLock();
    }

    /**
     * Final teardown from LockController.detach. It removes this panel from the layer and drops
     * both focus locks, but neither hides the panel nor clears its text.
     */
    public void onUnlocked()
    {
        lockHandler.removeChild(LockPanel.this);

        resetLock();
    }
}
