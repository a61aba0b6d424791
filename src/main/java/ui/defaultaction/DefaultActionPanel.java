package ui.defaultaction;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import app.ui.actionpanel.ActionPanel;
import ui.betcontrol.BetControlPanel;

import org.w3c.dom.Element;

public class DefaultActionPanel extends BaseSkin {

    /**
     * The field shares its name with the "defaultActionPanel" child key but holds a
     * BetControlPanel, whose load pulls in its own nested panels.
     */
    public BetControlPanel defaultActionPanel;
    public ActionPanel foldButton;
    public ActionPanel paroleButton;
    public ActionPanel checkButton;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element defaultActionElement = lookup.getElement("defaultActionPanel");
        defaultActionPanel = new BetControlPanel();
        defaultActionPanel.load(reader, defaultActionElement);

        // All three button keys carry a "parole" prefix, which the fold and check field names
        // drop.
        Element foldElement = lookup.getElement("paroleFoldButton");
        foldButton = new ActionPanel();
        foldButton.load(reader, foldElement);

        Element paroleElement = lookup.getElement("paroleParoleButton");
        paroleButton = new ActionPanel();
        paroleButton.load(reader, paroleElement);

        Element checkElement = lookup.getElement("paroleCheckButton");
        checkButton = new ActionPanel();
        checkButton.load(reader, checkElement);
    }
}
