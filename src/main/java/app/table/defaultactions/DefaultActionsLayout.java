/*
 * Reads the default actions layout from a skin element: load first fills the BaseSkin properties
 * of the element itself, then builds a BetControlPanel, an ExtendedShortcutPanel and a ButtonSkin
 * from the children defaultActionPanel, fastFoldButton and dorvaVik, each loaded with the same
 * reader.
 */
package app.table.defaultactions;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import ui.betcontrol.BetControlPanel;
import ui.extendedshortcuts.ExtendedShortcutPanel;

import org.w3c.dom.Element;

/**
 * Layout for the default actions panel, including the fast fold and view fold buttons.
 */
public class DefaultActionsLayout extends BaseSkin{
	
	
	public BetControlPanel defaultActionPanel;
	public ExtendedShortcutPanel fastFoldButton; 
	public ButtonSkin dorvaVikButton;
	
	
	@Override
	public void load(ValueReader reader, Element source) {
        // The container's own BaseSkin properties are read from source itself before any child,
        // and each call replaces the three public fields with new objects.
        super.load(reader, source);
        
        ElementLookup elem = new ElementLookup(source);

        Element defaultActionPanel = elem.getChild("defaultActionPanel");
        this.defaultActionPanel = new BetControlPanel();
        this.defaultActionPanel.load(reader, defaultActionPanel);
        
        Element fastFold = elem.getChild("fastFoldButton");
        this.fastFoldButton = new ExtendedShortcutPanel();
        this.fastFoldButton.load(reader, fastFold);

        Element dorvaVik = elem.getChild("dorvaVik");
        dorvaVikButton = new ButtonSkin();
        dorvaVikButton.load(reader, dorvaVik);
              
	}

}
