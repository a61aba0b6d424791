/*
 * Reads the skin for a dialog built on a buy-chips dialog panel. After the base settings, it loads
 * that panel from "baseDialog", two text labels, a slider skin for the divider, and four
 * label-button panels. Each comes from the child element of the same name and uses the same
 * ValueReader. Each field is null until load runs and is replaced on every call.
 */
package app.ui.joinsession;

import app.labelbutton2.LabelButtonPanel;
import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.buychips.BuyChipsDialogPanel;

import org.w3c.dom.Element;

public class JoinSessionDialog extends BaseSkin {

    /**
     * baseDialog reuses BuyChipsDialogPanel. Whatever elements that class expects must therefore
     * appear inside the "baseDialog" element here.
     */
    public BuyChipsDialogPanel  baseDialog;
    public TextSkin             joinNrOfSessionsLabelOne;
    public TextSkin             joinNrOfSessionsLabelTwo;
    /**
     * lowerDivider is a SliderSkin, the same class Lobby uses for several of its bars and fills.
     */
    public SliderSkin           lowerDivider;
    public LabelButtonPanel     oneSession;
    public LabelButtonPanel     twoSessions;
    public LabelButtonPanel     threeSessions;
    public LabelButtonPanel     fourSessions;

    @Override
    public void load(ValueReader livesReader, Element skinXml) {
        super.load(livesReader, skinXml);
        final ElementLookup elementLookup = new ElementLookup(skinXml);

        final Element baseDialogElement = elementLookup.find("baseDialog");
        this.baseDialog = new BuyChipsDialogPanel();
        this.baseDialog.load(livesReader, baseDialogElement);

        final Element joinNrOfSessionsLabelOneElement = elementLookup
                .find("joinNrOfSessionsLabelOne");
        this.joinNrOfSessionsLabelOne = new TextSkin();
        this.joinNrOfSessionsLabelOne.load(livesReader, joinNrOfSessionsLabelOneElement);

        final Element joinNrOfSessionsLabelTwoElement = elementLookup
                .find("joinNrOfSessionsLabelTwo");
        this.joinNrOfSessionsLabelTwo = new TextSkin();
        this.joinNrOfSessionsLabelTwo.load(livesReader, joinNrOfSessionsLabelTwoElement);

        final Element lowerDividerElement = elementLookup.find("lowerDivider");
        this.lowerDivider = new SliderSkin();
        this.lowerDivider.load(livesReader, lowerDividerElement);

        // The four session buttons are separate LabelButtonPanel instances read from four distinct
        // elements. Adding another option takes a new field, a new key and a matching element in
        // the skin.
        final Element oneSessionElement = elementLookup.find("oneSession");
        this.oneSession = new LabelButtonPanel();
        this.oneSession.load(livesReader, oneSessionElement);

        final Element twoSessionsElement = elementLookup.find("twoSessions");
        this.twoSessions = new LabelButtonPanel();
        this.twoSessions.load(livesReader, twoSessionsElement);

        final Element threeSessionsElement = elementLookup.find("threeSessions");
        this.threeSessions = new LabelButtonPanel();
        this.threeSessions.load(livesReader, threeSessionsElement);

        final Element fourSessionsElement = elementLookup.find("fourSessions");
        this.fourSessions = new LabelButtonPanel();
        this.fourSessions.load(livesReader, fourSessionsElement);

    }

}
