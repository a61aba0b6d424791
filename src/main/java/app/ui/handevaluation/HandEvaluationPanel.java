/*
 * Reads a hand-evaluation skin and a nested blackout from two children of one element. The
 * blackout then reads its own three children, so this loader covers two levels of the element
 * tree.
 */
package app.ui.handevaluation;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.ValueReader;

import app.ui.blackout.Blackout;

import org.w3c.dom.Element;

public class HandEvaluationPanel {
    public BaseSkin handEvaluation;
    public Blackout blackout;

    public void load(ValueReader reader, Element elem) {
        ElementLookup lookup = new ElementLookup(elem);
        Element elem1 = lookup.getElement("handEvalutaion");
        handEvaluation = new BaseSkin();
        handEvaluation.load(reader, elem1);
        Element elem2 = lookup.getElement("blackout");
        blackout = new Blackout();
        blackout.load(reader, elem2);
    }
}
