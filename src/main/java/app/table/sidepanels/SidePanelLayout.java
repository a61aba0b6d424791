/*
 * Reads the three side panel sections from one element: gamePlayInfo into a PlayerSeatLayout, chat
 * into a HeightLayout that holds only height settings, and help into a SizeLimits, each loaded
 * with the shared reader.
 */
package app.table.sidepanels;

import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import app.table.heights.HeightLayout;
import app.table.seat.PlayerSeatLayout;

import layout.sizing.SizeLimits;

import org.w3c.dom.Element;

/**
 * Layout for the side panels: game play info, chat and help.
 */
public class SidePanelLayout {
	public PlayerSeatLayout gamePlayInfoPanel;
    public HeightLayout chatPanel;
    public SizeLimits helpPanel;
	
	public void load(ValueReader reader, Element source) {
        ElementLookup elem = new ElementLookup(source);

        // The tags gamePlayInfo, chat and help are shorter than the field names, and the fields
        // stay null until load runs.
        Element gamePlayInfoPanel = elem.getChild("gamePlayInfo");
        this.gamePlayInfoPanel = new PlayerSeatLayout();
        this.gamePlayInfoPanel.load(reader, gamePlayInfoPanel);
        
        Element chatPanel = elem.getChild("chat");
        this.chatPanel = new HeightLayout();
        this.chatPanel.load(reader, chatPanel);
        
        Element help = elem.getChild("help");
        this.helpPanel = new SizeLimits();
        this.helpPanel.load(reader, help);
        
    }
}
