/*
 * Reads the bottom bar's skin from an XML element. The base skin values load first. Each named
 * child element is then looked up and given to a new skin object of the matching type, which
 * parses it with the same ValueReader. The results sit in public fields that other code reads. The
 * links area and the menu are not BaseSkin subclasses: they are filled through
 * LinksPanel.loadLinks and MenuPanel.loadMenu. Every call to load builds new child objects and
 * replaces the ones from an earlier call.
 */
package app.bottombar;

import app.links.LinksPanel;
import app.menu2.MenuPanel;
import app.melvilin.MelviLinPane;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.PanelSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.connection.ConnectionStatusInfo;

import org.w3c.dom.Element;

public class BottomBarPanel extends BaseSkin {

    public SliderSkin bottomBar;
    public TextSkin username;
    public TextSkin time;
    public LinkTextSkin settings;
    public LinkTextSkin support;
    public LinkTextSkin promotions;
    public LinkTextSkin responsibleGaming;
    public MelviLinPane accountBalance;
    public PanelSkin dynamicLinks;
    public ConnectionStatusInfo connectionStatus;
    public LinkTextSkin cashier;
    public TextSkin sessionTime;
    public LinksPanel links;
    public MenuPanel meContext;

    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The panel's own values are read before any child is looked up.
        super.load(valueReader, xml);

        // A single lookup over this panel's element serves every search below, each by the child's
        // element name.
        ElementLookup lookup = new ElementLookup(xml);
        
        Element bottomBarElement = lookup.find("bottomBar");
        bottomBar = new SliderSkin();
        bottomBar.load(valueReader, bottomBarElement);
        
        Element usernameElement = lookup.find("username");
        username = new TextSkin();
        username.load(valueReader, usernameElement);

        Element timeElement = lookup.find("time");
        time = new TextSkin();
        time.load(valueReader, timeElement);

        Element settingsElement = lookup.find("settings");
        settings = new LinkTextSkin();
        settings.load(valueReader, settingsElement);

        Element supportElement = lookup.find("support");
        support = new LinkTextSkin();
        support.load(valueReader, supportElement);

        Element promotionsElement = lookup.find("promotions");
        promotions = new LinkTextSkin();
        promotions.load(valueReader, promotionsElement);

        Element responsibleGamingElement = lookup.find("responsibleGaming");
        responsibleGaming = new LinkTextSkin();
        responsibleGaming.load(valueReader, responsibleGamingElement);

        Element accountBalanceElement = lookup.find("accountBalance");
        accountBalance = new MelviLinPane();
        accountBalance.load(valueReader, accountBalanceElement);
        
        // The element name differs from the field: the "dynamicLinksArea" element fills
        // dynamicLinks.
        Element dynamicLinksElement = lookup.find("dynamicLinksArea");
        dynamicLinks = new PanelSkin();
        dynamicLinks.load(valueReader, dynamicLinksElement);

        Element connectionStatusElement = lookup.find("connectionStatus");
        connectionStatus = new ConnectionStatusInfo();
        connectionStatus.load(valueReader, connectionStatusElement);
        
        Element cashierElement = lookup.find("cashier");
        cashier = new LinkTextSkin();
        cashier.load(valueReader, cashierElement);

        Element sessionTimeElement = lookup.find("sessionTime");
        sessionTime = new TextSkin();
        sessionTime.load(valueReader, sessionTimeElement);

        // LinksPanel reads ten link skins from this element's children named "0" to "9".
        Element linksElement = lookup.find("links");
        links = new LinksPanel();
        links.loadLinks(valueReader, linksElement);

        // The element is named "MeContext", with a capital M, while the field is meContext; the
        // menu's text entries and icons are read by loadMenu.
        Element meContextElement = lookup.find("MeContext");
        meContext = new MenuPanel();
        meContext.loadMenu(valueReader, meContextElement);
    }
}
