package ui.betslider;

import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class BetSlider extends BaseSkin {
    public ImageSkin rightEdge;
    public ImageSkin leftEdge;
    /**
     * The step controls are ButtonSkin, the bar is a ButtonEdgeSkin and the slider button only an
     * ImageSkin, so each child is read with its own type's load rules.
     */
    public ButtonSkin decrementButton;
    public ButtonSkin incrementButton;
    public ButtonEdgeSkin sliderBar;
    public ImageSkin sliderButton;

    @Override
    public void load(ValueReader reader, Element xmlElement) {
        super.load(reader, xmlElement);
        ElementLookup lookup = new ElementLookup(xmlElement);

        Element rightEdgeElement = lookup.getElement("rightEdge");
        rightEdge = new ImageSkin();
        rightEdge.load(reader, rightEdgeElement);

        Element leftEdgeElement = lookup.getElement("leftEdge");
        leftEdge = new ImageSkin();
        leftEdge.load(reader, leftEdgeElement);

        Element decrementElement = lookup.getElement("decrementButton");
        decrementButton = new ButtonSkin();
        decrementButton.load(reader, decrementElement);

        Element incrementElement = lookup.getElement("incrementButton");
        incrementButton = new ButtonSkin();
        incrementButton.load(reader, incrementElement);

        Element sliderBarElement = lookup.getElement("sliderBar");
        sliderBar = new ButtonEdgeSkin();
        sliderBar.load(reader, sliderBarElement);

        Element sliderButtonElement = lookup.getElement("sliderButton");
        sliderButton = new ImageSkin();
        sliderButton.load(reader, sliderButtonElement);
    }
}
