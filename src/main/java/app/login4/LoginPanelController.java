package app.login4;

import app.messages.MessageFormatter;
import app.view.PanelLayer;
import app.view.StringListener;
import deeplink.LinkSender;

/**
 * The login form's layer: shows the form while the model wants it, fills it with the remembered
 * credentials and the error text, hands a login to the model and opens the form's links.
 */
public class LoginPanelController extends PanelLayer implements StringListener {
    private final LoginModel model;
    private final LinkSender linkSender;
    private boolean shown;

    public LoginPanelController(LoginModel model, LoginPanel panel, LinkSender linkSender, MessageFormatter formatter) {
        super(false, PanelLayer.ZORDER_40, formatter, panel);
        this.model = model;
        this.linkSender = linkSender;
    }

    @Override
    public void accept(String action) {
        LoginPanel panel = (LoginPanel) getLayer();
        if ("ACTION_LOGIN".equals(action)) {
            model.login(panel.getUser(), panel.getPassword());
        } else {
            linkSender.send(action);
        }
    }

    /**
     * The model changed: a form shown anew gets the remembered credentials, but one shown again by
     * a refusal keeps what was typed.
     */
    @Override
    public void dismiss() {
        LoginPanel panel = (LoginPanel) getLayer();
        if (model.isVisible() && !shown && model.getErrorText().length() == 0) {
            panel.setUser(model.getRememberedUser());
            panel.setPassword(model.getRememberedPassword());
            panel.setRemember(model.isRememberUser(), model.isRememberPassword());
        }
        panel.setErrorText(model.getErrorText());
        shown = model.isVisible();
        setActive(shown);
    }
}
