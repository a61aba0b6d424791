/*
 * Holds ten link text skins read from the children named "0" to "9" of a links element. Unlike the
 * other panels it has no base skin: loadLinks is its only entry point, and nothing is read from
 * the element's own values.
 */
package app.links;

import skin.parse.ElementLookup;
import skin.parse.LinkTextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class LinksPanel {

    public LinkTextSkin link0;
    public LinkTextSkin link1;
    public LinkTextSkin link2;
    public LinkTextSkin link3;
    public LinkTextSkin link4;
    public LinkTextSkin link5;
    public LinkTextSkin link7;
    public LinkTextSkin link8;
    public LinkTextSkin link9;
    public LinkTextSkin link6;

    public void loadLinks(ValueReader valueReader, Element xml) {

        // Each digit name fills the field with the same digit; for example, the element "6" fills
        // link6.
        ElementLookup lookup = new ElementLookup(xml);

        Element link0Element = lookup.find("0");
        link0 = new LinkTextSkin();
        link0.load(valueReader, link0Element);

        Element link1Element = lookup.find("1");
        link1 = new LinkTextSkin();
        link1.load(valueReader, link1Element);
        Element link2Element = lookup.find("2");
        link2 = new LinkTextSkin();
        link2.load(valueReader, link2Element);

        Element link3Element = lookup.find("3");
        link3 = new LinkTextSkin();
        link3.load(valueReader, link3Element);
        Element link4Element = lookup.find("4");
        link4 = new LinkTextSkin();
        link4.load(valueReader, link4Element);

        Element link5Element = lookup.find("5");
        link5 = new LinkTextSkin();
        link5.load(valueReader, link5Element);

        // Element "6" is read after "9"; each link loads into its own field, so the order only
        // decides when each element is parsed.
        Element link7Element = lookup.find("7");
        link7 = new LinkTextSkin();
        link7.load(valueReader, link7Element);

        Element link8Element = lookup.find("8");
        link8 = new LinkTextSkin();
        link8.load(valueReader, link8Element);
        Element link9Element = lookup.find("9");
        link9 = new LinkTextSkin();
        link9.load(valueReader, link9Element);

        Element link6Element = lookup.find("6");
        link6 = new LinkTextSkin();
        link6.load(valueReader, link6Element);
    }
}
