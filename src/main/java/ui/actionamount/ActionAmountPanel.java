/*
 * Loads a panel with two text children. After the base class loads the element's own values, the
 * children keyed "action" and "amount" each become a new TextSkin. Each call builds fresh objects,
 * so an earlier label is replaced.
 */
package ui.actionamount;

import skin.parse.ElementLookup;
import skin.parse.BaseSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class ActionAmountPanel extends BaseSkin {
    public TextSkin actionLabel;
    public TextSkin amountLabel;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element actionElement = lookup.getElement("action");
        actionLabel = new TextSkin();
        actionLabel.load(reader, actionElement);

        Element amountElement = lookup.getElement("amount");
        amountLabel = new TextSkin();
        amountLabel.load(reader, amountElement);
    }
}
