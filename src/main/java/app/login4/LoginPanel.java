/*
 * Builds the login form from the skin and turns its Swing events into string actions. Remember-box
 * clicks go to the model listener, while button clicks and Enter go to the controller. buildLayout
 * must run before any getter or setter, since they use the components it creates.
 */
package app.login4;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import security.SecureString;
import skin.AvatarSource;
import ui.dialog.DialogPanel;

/**
 * The user name and password form, laid out from the login screen skin and centred in the window.
 * The login button and Enter in a field go to the controller as ACTION_LOGIN, the two links as
 * their link keys; the remember boxes go to the model's listener.
 */
public class LoginPanel extends ImagePanel implements ActionListener {
    private JTextField userField;
    private JPasswordField passwordField;
    private JCheckBox rememberUserBox;
    private JCheckBox rememberPasswordBox;
    private JLabel errorLabel;
    private StringListener modelListener;
    private StringListener controller;

    public LoginPanel(ComponentFactory factory) {
        super(factory);
    }

    /**
     * The remember boxes are shown only when saving the user name, or the user name and password,
     * is enabled.
     */
    public void buildLayout(AvatarSource skin, DialogPanel layout, boolean saveUserEnabled, boolean savePasswordEnabled,
            Rectangle windowBounds) {
        ui.login.LoginPanel form = layout.dialog;
        setImage(form.background.image);
        // Only the width and height are used here; the next line replaces the skin position by
        // centring the form.
        Rectangle bounds = ModelConverter.imageBounds(form.background.image, form.position);
        // Integer centring puts a 400x300 form in an 800x600 window at (200, 150). An odd
        // difference rounds down, and a form larger than the window gets a negative offset.
        setBounds((windowBounds.width - bounds.width) / 2, (windowBounds.height - bounds.height) / 2, bounds.width,
                bounds.height);
        ComponentFactory factory = getComponentFactory();
        add(factory.createTextLabelComponent(form.title));
        add(factory.createTextLabelComponent(form.usernameText));
        userField = factory.createTextFieldWithImage(form.usernameInput, form.usernameInputfieldBackground);
        // Enter in this field fires an action event with the field as source, which
        // actionPerformed turns into ACTION_LOGIN.
        userField.addActionListener(this);
        add(userField);
        add(factory.createTextLabelComponent(form.passwordText));
        passwordField = factory.createPasswordField(form.passwordInput, form.passwordInputfieldBackground);
        passwordField.addActionListener(this);
        add(passwordField);
        // The action command set by command() is what the last branch of actionPerformed forwards,
        // so this button and both links reach the controller as ACTION_LOGIN or their link keys.
        add(command(factory.createButton(form.loginButton), "ACTION_LOGIN"));
        add(command(factory.createButtonWithAction(form.forgotPasswordText), form.forgotPasswordText.linkKey));
        add(factory.createTextLabelComponent(form.newUserText));
        add(command(factory.createButtonWithAction(form.signUpText), form.signUpText.linkKey));
        errorLabel = factory.createTextLabelComponent(form.errorText);
        add(errorLabel);
        rememberUserBox = factory.createLayeredCheckBox(form.usernameCheckBox, form.rememberUsernameText);
        // A hidden box keeps its listener, but it can send nothing, since only user clicks on a
        // shown box fire events.
        rememberUserBox.setVisible(saveUserEnabled);
        rememberUserBox.addActionListener(this);
        add(rememberUserBox);
        rememberPasswordBox = factory.createLayeredCheckBox(form.passwordCheckBox, form.rememberUserAndPassText);
        rememberPasswordBox.setVisible(savePasswordEnabled);
        rememberPasswordBox.addActionListener(this);
        add(rememberPasswordBox);
    }

    private JButton command(JButton button, String action) {
        button.setActionCommand(action);
        button.addActionListener(this);
        return button;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Sources are compared by identity with the components from buildLayout. modelListener and
        // controller are not null-checked, so both setters must be called before the user can act.
        if (event.getSource() == rememberUserBox) {
            // The box's state after the click decides the message: ticking sends
            // ACTION_REMEMBER_USER and unticking sends ACTION_FORGET_USER.
            modelListener.accept(rememberUserBox.isSelected() ? "ACTION_REMEMBER_USER" : "ACTION_FORGET_USER");
        } else if (event.getSource() == rememberPasswordBox) {
            modelListener.accept(rememberPasswordBox.isSelected() ? "ACTION_REMEMBER_PASSWORD" : "ACTION_FORGET_PASSWORD");
        } else if (event.getSource() == userField || event.getSource() == passwordField) {
            controller.accept("ACTION_LOGIN");
        } else {
            controller.accept(event.getActionCommand());
        }
    }

    public Component getComponent() {
        return this;
    }

    public void setModelListener(StringListener modelListener) {
        this.modelListener = modelListener;
    }

    public void setController(StringListener controller) {
        this.controller = controller;
    }

    /**
     * Surrounding spaces are dropped, so an entry of only spaces reaches the model as an empty
     * name and is refused there.
     */
    public String getUser() {
        return userField.getText().trim();
    }

    public SecureString getPassword() {
        return new SecureString(passwordField.getPassword());
    }

    public void setUser(String user) {
        userField.setText(user);
    }

    public void setPassword(SecureString password) {
        // The characters are turned into a String because setText takes only a String.
        passwordField.setText(new String(password.getChars()));
    }

    public void setRemember(boolean rememberUser, boolean rememberPassword) {
        // setSelected changes the boxes without firing action events, so filling them from the
        // store sends no remember choices back to the model.
        rememberUserBox.setSelected(rememberUser);
        rememberPasswordBox.setSelected(rememberPassword);
    }

    public void setErrorText(String text) {
        errorLabel.setText(text);
    }
}
