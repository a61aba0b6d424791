/*
 * Reads the in-turn actions layout from a skin element: load fills the BaseSkin properties of the
 * element itself, then builds an ActionBar, a ToggleButton, a ButtonSkin and an
 * ExtendedShortcutPanel from the children defaultInTurnActions, fastFoldAnyBet, dorvaVik and
 * fastFold.
 */
package app.table.inturn;

import skin.parse.BaseSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import ui.actions.ActionBar;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import ui.toggle.ToggleButton;

import org.w3c.dom.Element;

/**
 * Layout for the in-turn actions, including fast fold, fast fold on any bet and view fold.
 */
public class InTurnActionsLayout extends BaseSkin {
	
	public ActionBar defaultInTurnActions; 
	public ToggleButton fastFoldAnyBet;
	public ButtonSkin dorvaVikButton;
	public ExtendedShortcutPanel fastFoldButton;

	@Override
	public void load(ValueReader reader, Element source) {
        // The container's own BaseSkin properties come from source itself, before any child is
        // read.
        super.load(reader, source);
        
        ElementLookup elem = new ElementLookup(source);

        Element defaultInTurnActions = elem.getChild("defaultInTurnActions");
        this.defaultInTurnActions = new ActionBar();
        this.defaultInTurnActions.load(reader, defaultInTurnActions);
        
        Element fastFoldAnyBet = elem.getChild("fastFoldAnyBet");
        this.fastFoldAnyBet = new ToggleButton();
        this.fastFoldAnyBet.load(reader, fastFoldAnyBet);
        
        // This layout reads "dorvaVik" into dorvaVikButton, the same tag DefaultActionsLayout
        // uses.
        Element dorvaVik = elem.getChild("dorvaVik");
        dorvaVikButton = new ButtonSkin();
        dorvaVikButton.load(reader, dorvaVik);
        
        // The fast fold child is looked up under fastFold here, while DefaultActionsLayout reads
        // its fast fold panel from fastFoldButton.
        Element fastFold = elem.getChild("fastFold");
        this.fastFoldButton = new ExtendedShortcutPanel();
        this.fastFoldButton.load(reader, fastFold);
        
	}

}
