package ui.handeval;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import ui.blackout.BlackoutPanel;

import org.w3c.dom.Element;

/**
 * No base class and no base load, so only the two children are read; the blackout part in turn
 * reads only its own three children.
 */
public class HandEvaluationOverlay {

    public BaseSkin handEvaluation;
    public BlackoutPanel blackout;

    public void load(ValueReader reader, Element xmlElement) {
        ElementLookup lookup = new ElementLookup(xmlElement);

        // The key string is "handEvalutaion", which differs from the field name.
        Element handEvalElement = lookup.getElement("handEvalutaion");
        handEvaluation = new BaseSkin();
        handEvaluation.load(reader, handEvalElement);

        Element blackoutElement = lookup.getElement("blackout");
        blackout = new BlackoutPanel();
        blackout.load(reader, blackoutElement);
    }
}
