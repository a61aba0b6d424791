/*
 * Builds the lobby toolbar and its account menus against two dynamic proxies: one records what
 * goes to the message bus, and one collects the link names the link sender gets. The test then
 * finds the ThemedMenu components in the bar's component tree and drives them. The first test runs
 * in order: selecting the balance menu sends one query, an account update rewrites the menu's
 * first item, and clicking the cashier entry passes a link name on. The second test builds the bar
 * without a bus or link sender and checks that a play-money balance still shows. Both tests depend
 * on the bar's child order, because menus() returns menus in the order it meets them.
 */
package app.dravolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.messages.CompositeMessageFormatter;
import app.messages.ResourceBundleFormatter;
import app.session4.AccountManager;
import app.table.PlayerInfo;
import app.ui.actions.ComponentFactory;
import clock.SystemClock;
import credits.Credits;
import credits.CreditsType;
import credits.MonetaryType;
import deeplink.LinkSender;
import message2.QueryXmlMessage;
import messaging.MessageBus;
import skin.AvatarSource;
import skin.TestSkins;
import toolbar.ToolbarActions;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import app.menu3.ThemedMenu;

import org.junit.Test;

/**
 * The lobby's account menu as LobbyController builds it: opening the balance menu asks the server
 * for the balance, the answer fills the menu, and the nick menu's Cashier entry opens the cashier
 * link.
 */
public class AccountDravoLixTest {

    /**
     * Holds the last argument of each call made on the bus proxy, in call order; the first test
     * counts it and checks its type.
     */
    private final List sent = new ArrayList();

    /**
     * Invocation handler for the bus proxy. A call that has arguments adds its last one to sent,
     * and a call with no arguments leaves nothing behind.
     */
    private Object record(Object proxy, java.lang.reflect.Method method, Object[] args) {
        if (args != null) {
            sent.add(args[args.length - 1]);
        }
        return null;
    }

    /**
     * Walks the tree depth-first and adds each ThemedMenu in child order. It does not search
     * inside a ThemedMenu it has found. It returns the list it was given, so a caller can pass a
     * fresh list and read the result at once.
     */
    private static List menus(Container container, List found) {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof ThemedMenu) {
                found.add(children[i]);
            } else if (children[i] instanceof Container) {
                menus((Container) children[i], found);
            }
        }
        return found;
    }

    /**
     * Returns the first item whose text equals text, or null when no item matches.
     */
    private static JMenuItem item(ThemedMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (text.equals(menu.getItem(i).getText())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void theBalanceMenuAsksForTheBalanceAndTheNickMenuOpensTheCashier() throws Exception {
        CompositeMessageFormatter texts = new CompositeMessageFormatter();
        texts.addFormatter(new ResourceBundleFormatter(ResourceBundle.getBundle("davinciconfig/lang")));
        ComponentFactory factory = new ComponentFactory(texts, null);
        AvatarSource skin = TestSkins.load();
        // Every call on this bus goes through record, so the test can count what the account code
        // sends without a server.
        MessageBus server = (MessageBus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MessageBus.class}, this::record);
        AccountManager accounts = new AccountManager(server, new SystemClock());
        List links = new ArrayList();
        // Each link request adds its first argument to links; the cashier check reads the first
        // entry.
        LinkSender linkSender = (LinkSender) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {LinkSender.class}, (proxy, method, args) -> links.add(args[0]));
        PlayerInfo player = new PlayerInfo(null);
        DravoLixBar bar = new DravoLixBar(factory, skin, true, new ToolbarActions(skin), player, true);
        // Nothing keeps a reference to this object; the test reaches it only through the menus it
        // leaves in bar and through accounts and player.
        new AccountDravoLix(bar, accounts, factory, null, linkSender, false);
        List found = menus(bar, new ArrayList());
        // By the order menus() walks the bar, the balance menu comes first and the nick menu
        // second.
        ThemedMenu balance = (ThemedMenu) found.get(0);
        ThemedMenu nick = (ThemedMenu) found.get(1);

        // Selecting the menu is what sends the query, so exactly one message must be recorded at
        // this point.
        balance.setSelected(true);
        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof QueryXmlMessage);

        // The expected text uses the same Credits.format() as the menu, so the assertion does not
        // depend on how 125000 is written out.
        accounts.updateAccount(new Credits(125000, CreditsType.REAL_MONEY_TYPE));
        assertEquals("Real money: " + new Credits(125000, CreditsType.REAL_MONEY_TYPE).format(),
                balance.getItem(0).getText());

        // The nick menu's title follows the player's nickname once it is set.
        player.setNickName("Player1");
        assertEquals("Player1", nick.getText());
        // the skin keys stand as the item texts here
        item(nick, "Skin.link.CASHIER").doClick();
        // Clicking the item whose text is "Skin.link.CASHIER" sends "CASHIER", the part after the
        // "Skin.link." prefix.
        assertEquals("CASHIER", links.get(0));
    }

    /** A play-money-only account whose lobby shows no cashier lines still sees its play money. */
    @Test
    public void aPlayMoneyOnlyAccountWithoutTheCashierLinesShowsItsPlayMoney() throws Exception {
        CompositeMessageFormatter texts = new CompositeMessageFormatter();
        texts.addFormatter(new ResourceBundleFormatter(ResourceBundle.getBundle("davinciconfig/lang")));
        ComponentFactory factory = new ComponentFactory(texts, null);
        AvatarSource skin = TestSkins.load();
        // The bus is null here, and this test never selects the balance menu.
        AccountManager accounts = new AccountManager(null, new SystemClock());
        DravoLixBar bar = new DravoLixBar(factory, skin, false, new ToolbarActions(skin), new PlayerInfo(null), false);
        new AccountDravoLix(bar, accounts, factory, null, null, true);
        // Only the balance menu is read, so the first menu found is enough.
        ThemedMenu balance = (ThemedMenu) menus(bar, new ArrayList()).get(0);

        Credits play = new Credits(5000, new CreditsType(MonetaryType.PLAY_MONEY));
        accounts.updateAccount(play);
        // A single item means the play-money line is the only balance line, with no cashier lines
        // added.
        assertEquals(1, balance.getItemCount());
        assertEquals("Play money: " + play.format(), balance.getItem(0).getText());
    }
}
