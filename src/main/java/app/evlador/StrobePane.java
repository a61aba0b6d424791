package app.evlador;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import velvetix.VelveTix;

import app.ui.joinsession.JoinSessionDialog;

import org.w3c.dom.Element;

/**
 * Skin for the strobe area: a VelveTix, its button and the buy-in dialog, each loaded from the
 * child tag named like its field.
 */
public class StrobePane extends BaseSkin {

    public VelveTix strobePane;
    public ButtonEdgeSkin strobeButton;
    public JoinSessionDialog buyInDialog;

    @Override
    public void load(ValueReader reader, Element element) {
        super.load(reader, element);
        ElementLookup lookup = new ElementLookup(element);

        Element strobePaneElement = lookup.getElement("strobePane");
        strobePane = new VelveTix();
        strobePane.load(reader, strobePaneElement);

        Element strobeButtonElement = lookup.getElement("strobeButton");
        strobeButton = new ButtonEdgeSkin();
        strobeButton.load(reader, strobeButtonElement);

        Element buyInDialogElement = lookup.getElement("buyInDialog");
        buyInDialog = new JoinSessionDialog();
        buyInDialog.load(reader, buyInDialogElement);
    }
}
