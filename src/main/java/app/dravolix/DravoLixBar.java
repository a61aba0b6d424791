/*
 * Draws the lobby account bar: a balance popup menu and a nickname menu, each in its own menu bar
 * placed at skin positions. User actions leave the bar as strings passed to actionHandler. That
 * handler starts as the given listener or a NullMessageSink and can be replaced through
 * setActionHandler. Opening the balance menu asks for a balance, and closing it resets it to a
 * loading line. setBalances or setMenuMessage replace its items when results arrive, and nickname
 * events from PlayerInfo relabel the nickname menu.
 */
package app.dravolix;

import app.events2.ClientEvent2;
import app.events2.ClientEventListener;
import app.events2.ClientEventType;
import app.menu3.ThemedMenu;
import app.messages.LocalizationKey;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.ui.lobby.Lobby;
import app.view.ImagePanel;
import app.view.NullMessageSink;
import app.view.StringListener;
import skin.AvatarSource;
import toolbar.ToolbarActions;

import java.awt.ComponentOrientation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class DravoLixBar extends ImagePanel implements ClientEventListener, ActionListener {
    private ThemedMenu balanceMenu;
    /**
     * Package-private because CashierAction, SettingsAction and DravoLixListener read it directly.
     * Every action string this bar emits passes through it.
     */
    StringListener actionHandler;
    private ToolbarActions toolbarActions;
    private PlayerInfo nickProvider;
    /**
     * When true, setBalances shows the real and play lines together.
     */
    private boolean showCashier;
    private ThemedMenu nickMenu;

    public DravoLixBar(ComponentFactory componentFactory, AvatarSource avatarSource, boolean registerCashier, ToolbarActions toolbarActions, PlayerInfo playerInfo, boolean showCashier) {
        // Starts with a NullMessageSink, so actionHandler is not null before setActionHandler is
        // called.
        this(new NullMessageSink(), componentFactory, avatarSource, registerCashier, toolbarActions, playerInfo, showCashier);
    }

    public DravoLixBar(StringListener stringListener, ComponentFactory componentFactory, AvatarSource avatarSource, boolean registerCashier, ToolbarActions toolbarActions, PlayerInfo playerInfo, boolean showCashier) {
        super(false, componentFactory, new DefaultButtonFactory());
        this.actionHandler = stringListener;
        this.toolbarActions = toolbarActions;
        this.nickProvider = playerInfo;
        this.showCashier = showCashier;
        // Registered before buildMenus creates nickMenu. An event delivered in between finds
        // nickMenu null, which onClientEvent checks for.
        this.nickProvider.addListener(this);
        buildMenus(avatarSource, registerCashier);
    }

    public void setActionHandler(StringListener stringListener) {
        this.actionHandler = stringListener;
    }

    private void buildMenus(AvatarSource avatarSource, boolean registerCashier) {
        Lobby lobby = avatarSource.screens.lobby;
        // The balance menu bar is built with the meContextButton's button skin, like the nickname
        // bar, but is placed at the balance button's position.
        this.balanceMenu = getComponentFactory().createPopupMenuButton(lobby.accountDravoLixButton, avatarSource.uiLayout.popupMenu);
        this.balanceMenu.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        // The listener requests a balance when the menu opens and restores the loading line when
        // it closes.
        this.balanceMenu.addMenuListener(new DravoLixListener(this));
        // showLoading works on balanceMenu, so it must follow its creation.
        showLoading();
        JMenuBar balanceMenuBar = getComponentFactory().createMenuBar(lobby.meContextButton.button);
        balanceMenuBar.add(this.balanceMenu);
        balanceMenuBar.setLocation(lobby.accountDravoLixButton.position);
        add(balanceMenuBar);
        this.nickMenu = getComponentFactory().createPopupMenuButton(lobby.meContextButton, avatarSource.uiLayout.popupMenu);
        this.nickMenu.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        this.nickMenu.setIcon(new ImageIcon(lobby.meContextButton.promoIcon.image));
        JMenuBar nickMenuBar = getComponentFactory().createMenuBar(lobby.meContextButton.button);
        nickMenuBar.add(this.nickMenu);
        nickMenuBar.setLocation(lobby.meContextButton.position);
        add(nickMenuBar);
        // Settings is always registered. Its action reads actionHandler at click time, so a
        // handler set later through setActionHandler is still used.
        this.toolbarActions.putAction(this.toolbarActions.settings, new SettingsAction(this));
        // registerCashier decides whether the cashier action is registered. showCashier separately
        // decides whether setBalances shows both lines.
        if (registerCashier) {
            this.toolbarActions.putAction(this.toolbarActions.cashier, new CashierAction(this));
        }
        // Sizing runs last, after both menu bars have been added.
        setBounds(getBounds2());
        centerContents();
    }

    /**
     * Without showCashier only the real-money line is shown, or the play-money line when it is
     * null.
     */
    public void setBalances(String realMoney, String playMoney) {
        // Example: with showCashier true, ("Real 5", null) gives one item because fillMenu skips
        // nulls. With showCashier false, (null, "Play 3") shows "Play 3".
        if (this.showCashier) {
            fillMenu(this.balanceMenu, realMoney, playMoney);
        } else {
            fillMenu(this.balanceMenu, realMoney != null ? realMoney : playMoney);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards the event's action command string, as is, to the current handler.
        this.actionHandler.accept(e.getActionCommand());
    }

    @Override
    public void onClientEvent(ClientEvent2 clientEvent2) {
        assert clientEvent2 != null;
        // Only NICK_NAME events matter; all other types are ignored.
        if (this.nickMenu != null && ClientEventType.NICK_NAME.equals(clientEvent2.getType())) {
            String label = this.nickProvider.getLabel();
            this.nickMenu.setText(label);
            this.toolbarActions.applyTo(this.nickMenu);
        }
    }

    public void setMenuMessage(String str) {
        // Replaces all balance items with one disabled line; BalanceCallback uses it for the error
        // text.
        fillMenu(this.balanceMenu, str);
    }

    /**
     * Clears the menu, then adds one disabled item per non-null line, in argument order. If all
     * lines are null, the menu is left empty.
     */
    private void fillMenu(ThemedMenu menu, String... lines) {
        menu.removeAll();
        for (String line : lines) {
            if (line != null) {
                JMenuItem item = menu.createItem(line, null, null, null);
                // Disabled items display the text but cannot be chosen.
                item.setEnabled(false);
                menu.add(item);
            }
        }
        // Re-show an open popup so it picks up the new items.
        if (menu.isPopupMenuVisible()) {
            JPopupMenu popupMenu = menu.getPopupMenu();
            popupMenu.setVisible(false);
            popupMenu.setVisible(true);
        }
    }

    /**
     * Package-private so DravoLixListener can reset the menu on close. Unlike fillMenu, it does
     * not re-show an open popup.
     */
    void showLoading() {
        this.balanceMenu.removeAll();
        JMenuItem item = this.balanceMenu.createItem(getMessages().format(LocalizationKey.LOBBY_MENU_CONTENT_LOADING), null, null, null);
        item.setEnabled(false);
        this.balanceMenu.add(item);
    }
}
