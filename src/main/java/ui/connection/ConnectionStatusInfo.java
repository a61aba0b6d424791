/*
 * Skin section that, after the base skin loads the element itself, loads four connection status
 * images from the child elements connectionStatus0 to connectionStatus3, into firstStatus through
 * fourthStatus in that order.
 */
package ui.connection;

import org.w3c.dom.Element;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

public class ConnectionStatusInfo extends BaseSkin {
    public ImageSkin firstStatus;
    public ImageSkin secondStatus;
    public ImageSkin thirdStatus;
    public ImageSkin fourthStatus;

    @Override
    public void load(ValueReader reader, Element element) {
        // The base load runs first, before the child images are read.
        super.load(reader, element);

        ElementLookup lookup = new ElementLookup(element);
        Element element1 = lookup.find("connectionStatus0");
        // A new ImageSkin is created on every load, so reloading replaces the earlier images
        // rather than updating them.
        this.firstStatus = new ImageSkin();
        this.firstStatus.load(reader, element1);

        Element element2 = lookup.find("connectionStatus1");
        this.secondStatus = new ImageSkin();
        this.secondStatus.load(reader, element2);

        Element element3 = lookup.find("connectionStatus2");
        this.thirdStatus = new ImageSkin();
        this.thirdStatus.load(reader, element3);

        Element element4 = lookup.find("connectionStatus3");
        this.fourthStatus = new ImageSkin();
        this.fourthStatus.load(reader, element4);
    }
}
