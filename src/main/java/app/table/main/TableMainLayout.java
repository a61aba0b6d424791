/*
 * Reads the table's hand evaluation section as a plain BaseSkin and its blackout section as an
 * ExplanationLayout, which in turn reads the background, text and explanText children of the
 * blackout element.
 */
package app.table.main;

import app.table.explanation.ExplanationLayout;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Container for the hand evaluation and blackout layouts of the table.
 */
public class TableMainLayout {

	public BaseSkin handEvaluationLayout;
	public ExplanationLayout blackoutLayout;
	
	
	/**
	 * Both fields are replaced on every call.
	 */
	public void load(ValueReader reader, Element source) {
        ElementLookup elem = new ElementLookup(source);

		Element handEvaluation = elem.getChild("handEvalutaion");
		handEvaluationLayout = new BaseSkin();
		handEvaluationLayout.load(reader, handEvaluation);
		Element blackout = elem.getChild("blackout");
		blackoutLayout = new ExplanationLayout();
		blackoutLayout.load(reader, blackout);

	}
	
	
}
