/*
 * Builds the lobby's side LoginDialog layer: a ResizablePanel sized to the display bounds gets an
 * optional promo panel and an optional global chat panel, each wrapped by the ui.table3
 * PanelFactory. Every part it creates, the dialog included, is registered with the
 * DisposableRegistry, and the dialog is given the login manager as tracker.
 */
package app.lobby7;

import skin.AvatarSource;
import config.PropertyKey;
import chat.room.ChatRoomView;
import app.client2.ClientSettings;
import app.swing.collapse.ResizablePanel;
import app.ui.actions.ComponentFactory;
import app.client.settings.DisplaySettings;
import app.session2.DisposableRegistry;
import app.lobby.tables.LobbyPage;
import app.lobby.tables.SeatContainer;
import app.login.LoginManager;
import app.messages.LocalizationKey;
import ui.table3.LoginDialog;
import ui.table3.NoOpLayoutListener;
import ui.table3.PanelFactory;
import overlays.PanelSizes;
import app.promo2.PromoPanelFactory;
import app.window.WindowFrame;
import java.awt.Rectangle;
import javax.swing.JPanel;

public class LobbyPanelFactory
{
    public static LoginDialog createLobbyPanel(final DisplaySettings displaySettings, final ClientSettings clientSettings, final AvatarSource multiSource, final ComponentFactory componentFactory, final PromoPanelFactory promoPanelFactory, final DisposableRegistry disposableRegistry, final ChatRoomView chatRoomView, final LoginManager loginManager) {
        final Rectangle bounds = displaySettings.getBounds();
        final WindowFrame header = multiSource.tableTemplate.sidePanels.resources;
        final LoginDialog loginDialog = new LoginDialog(componentFactory, bounds, new NoOpLayoutListener());
        final ResizablePanel resizablePanel = new ResizablePanel(bounds.width, bounds.height);
        final PanelFactory panelFactory = new PanelFactory(componentFactory, header, resizablePanel, displaySettings.getWidth());
        // The promo panel is added first, at the full display width and the skin's preferred
        // height, and its size is locked before wrapping.
        if (displaySettings.getAdditionalContentCrmEnabled()) {
            final LobbyPage create = promoPanelFactory.createView(bounds.width, getPreferredHeight(multiSource), multiSource);
            final JPanel panel = (SeatContainer)create.getLayer();
            PanelSizes.lock(panel, panel.getSize());
            resizablePanel.addComponent(panelFactory.createPanel(panel, "", true));
            disposableRegistry.register(create);
        }
        // Chat comes after the promo panel, titled with the localized CHAT_TITLE, and is started
        // as soon as it is added; with both flags off the resizable panel stays empty.
        if (clientSettings.getGlobalLobbyChatEnabled()) {
            resizablePanel.addComponent(panelFactory.createPanel(chatRoomView.getView(), componentFactory.getContext().format(LocalizationKey.CHAT_TITLE), false));
            disposableRegistry.register(chatRoomView);
            chatRoomView.start();
        }
        loginDialog.addPanel(resizablePanel);
        resizablePanel.setVisible(true);
        loginDialog.setTracker(loginManager);
        // The dialog itself is registered along with any promo or chat panel added above.
        disposableRegistry.register(loginDialog);
        return loginDialog;
    }
    
    /**
     * Integer.parseInt throws NumberFormatException when the property is absent or not a whole
     * number; a value of "240" gives a height of 240.
     */
    private static int getPreferredHeight(final AvatarSource multiSource) {
        return Integer.parseInt(multiSource.propertyMap.get(PropertyKey.ADDITIONALCONTENT_CRM_LOBBY_PANEL_PREFERRED_HEIGHT));
    }
}
