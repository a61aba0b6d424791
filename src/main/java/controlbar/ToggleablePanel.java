/*
 * Shows the ControlBar at its z-order and forwards each command string it accepts to the
 * LinkSender. isShown reports the control bar's own visibility.
 */
package controlbar;

import app.messages.MessageFormatter;
import app.view.PanelLayer;
import app.view.StringListener;
import deeplink.LinkSender;

public class ToggleablePanel extends PanelLayer implements StringListener {
    private final LinkSender linkSender;

    public ToggleablePanel(ControlBar panel, LinkSender listener, MessageFormatter messageFormatter) {
        super(false, PanelLayer.ZORDER_15, messageFormatter);
        this.linkSender = listener;
        setLayer(panel);
    }

    @Override
    public boolean isShown() {
        return ((ControlBar)getLayer()).isVisible();
    }

    @Override
    public void accept(String item) {
        linkSender.send(item);
    }
}
