/*
 * Reads a strip of tabs, each a TabPanel loaded from a child named "tab1" to "tab4". Each TabPanel
 * in turn reads its own label and close buttons from its element. The number of tabs is fixed by
 * the four fields.
 */
package app.tabs;

import app.tab.TabPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TabsPanel extends BaseSkin {

    public TabPanel tab1;
    public TabPanel tab2;
    public TabPanel tab3;
    public TabPanel tab4;
    
    @Override
    public void load(ValueReader valueReader, Element xml) {
        // The base values load first, then the tabs in order from one to four.
        super.load(valueReader, xml);

        ElementLookup lookup = new ElementLookup(xml);
        
        Element tab1Element = lookup.find("tab1");
        tab1 = new TabPanel();
        tab1.load(valueReader, tab1Element);

        Element tab2Element = lookup.find("tab2");
        tab2 = new TabPanel();
        tab2.load(valueReader, tab2Element);

        Element tab3Element = lookup.find("tab3");
        tab3 = new TabPanel();
        tab3.load(valueReader, tab3Element);

        Element tab4Element = lookup.find("tab4");
        tab4 = new TabPanel();
        tab4.load(valueReader, tab4Element);
    }
    
}
