/*
 * Loads the layout of a registration panel. It does not extend BaseSkin, and it has loadLayout
 * instead of load, so no state of its own is read from the element. Five children are found by
 * name and loaded: a plain BaseSkin position holder, two TextSkin, a PanelSkin background and an
 * IndexedSlotLayout ticker.
 */
package app.tour.registrationpanel;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.slots.IndexedSlotLayout;

import org.w3c.dom.Element;

public class RegistrationPanel
{
    public BaseSkin registrationButtonPosition;
    public TextSkin timeLabel;
    public TextSkin timeRemaining;
    public PanelSkin background;
    public IndexedSlotLayout ticker;

    public void loadLayout(ValueReader reader, Element xml)
    {
        // There is no super call here, so nothing is read from the element's own attributes. Only
        // the named children are loaded.
        ElementLookup lookup = new ElementLookup(xml);

        // A bare BaseSkin is used, so only BaseSkin's own properties are read from this element.
        Element registrationButtonPositionElement = lookup.find("registrationButtonPosition");
        registrationButtonPosition = new BaseSkin();
        registrationButtonPosition.load(reader, registrationButtonPositionElement);

        Element timeLabelElement = lookup.find("timeLabel");
        timeLabel = new TextSkin();
        timeLabel.load(reader, timeLabelElement);

        Element timeRemainingElement = lookup.find("timeRemaining");
        timeRemaining = new TextSkin();
        timeRemaining.load(reader, timeRemainingElement);

        Element backgroundElement = lookup.find("background");
        background = new PanelSkin();
        background.load(reader, backgroundElement);

        // The ticker is an IndexedSlotLayout, loaded through the same load call as the skin
        // children.
        Element tickerElement = lookup.find("ticker");
        ticker = new IndexedSlotLayout();
        ticker.load(reader, tickerElement);
    }
}
