/*
 * Reads the skin of a menu with five text entries (settings, instant rewards, lock client, quit
 * and cashier) and the icons named for them. Lock, settings, quit and cashier each have a normal
 * and a rollover image, and instant rewards has a single icon. It has no base skin; loadMenu is
 * its only entry point and builds new skin objects on every call.
 */
package app.menu2;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class MenuPanel  {

    /**
     * The text skins for the entries each read the child element of the same name.
     */
    public TextSkin settings;
    public TextSkin instantRewards;
    public ImageSkin instantRewardsIcon;
    public TextSkin lockClient;
    public TextSkin quit;
    /**
     * The normal and rollover images come in pairs, each read from the element named like its
     * field.
     */
    public ImageSkin lockNormal;
    public ImageSkin lockRollover;
    public ImageSkin settingsNormal;
    public ImageSkin settingsRollover;
    public ImageSkin quitNormal;
    public ImageSkin quitRollover;
    public TextSkin cashierMenuItem;
    public ImageSkin cashierMenuNormalIcon;
    public ImageSkin cashierMenuRolloverIcon;

    public void loadMenu(ValueReader valueReader, Element xml) {
        // There is no super.load call: MenuPanel does not extend BaseSkin, so only these named
        // children are read.
        ElementLookup lookup = new ElementLookup(xml);
        Element settingsElement = lookup.find("settings");
        settings = new TextSkin();
        settings.load(valueReader, settingsElement);
        
        Element instantRewardsElement = lookup.find("instantRewards");
        instantRewards = new TextSkin();
        instantRewards.load(valueReader, instantRewardsElement);
        
        // Instant rewards has this one icon and no rollover image.
        Element instantRewardsIconElement = lookup.find("instantRewardsIcon");
        instantRewardsIcon = new ImageSkin();
        instantRewardsIcon.load(valueReader, instantRewardsIconElement);
        
        Element lockClientElement = lookup.find("lockClient");
        lockClient = new TextSkin();
        lockClient.load(valueReader, lockClientElement);

        Element quitElement = lookup.find("quit");
        quit = new TextSkin();
        quit.load(valueReader, quitElement);

        Element lockNormalElement = lookup.find("lockNormal");
        lockNormal = new ImageSkin();
        lockNormal.load(valueReader, lockNormalElement);

        Element lockRolloverElement = lookup.find("lockRollover");
        lockRollover = new ImageSkin();
        lockRollover.load(valueReader, lockRolloverElement);
        
        Element settingsNormalElement = lookup.find("settingsNormal");
        settingsNormal = new ImageSkin();
        settingsNormal.load(valueReader, settingsNormalElement);
 
        Element settingsRolloverElement = lookup.find("settingsRollover");
        settingsRollover = new ImageSkin();
        settingsRollover.load(valueReader, settingsRolloverElement);
        
        Element quitNormalElement = lookup.find("quitNormal");
        quitNormal = new ImageSkin();
        quitNormal.load(valueReader, quitNormalElement);
        
        Element quitRolloverElement = lookup.find("quitRollover");
        quitRollover = new ImageSkin();
        quitRollover.load(valueReader, quitRolloverElement);
        
        // The cashier entry is named differently: its field and element end in MenuItem, and its
        // images in MenuNormalIcon and MenuRolloverIcon.
        Element cashierMenuItemElement = lookup.find("cashierMenuItem");
        cashierMenuItem = new TextSkin();
        cashierMenuItem.load(valueReader, cashierMenuItemElement);

        Element cashierMenuNormalIconElement = lookup.find("cashierMenuNormalIcon");
        cashierMenuNormalIcon = new ImageSkin();
        cashierMenuNormalIcon.load(valueReader, cashierMenuNormalIconElement);

        Element cashierMenuRolloverIconElement = lookup.find("cashierMenuRolloverIcon");
        cashierMenuRolloverIcon = new ImageSkin();
        cashierMenuRolloverIcon.load(valueReader, cashierMenuRolloverIconElement);
    }
}
