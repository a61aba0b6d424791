/*
 * Builds a header bar skin. BaseSkin reads the bar's own values, then the children "left",
 * "middle", "right" and "text" become two icon images, a SliderSkin for the middle section and a
 * text style.
 */
package ui.headerbar;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class HeaderBarSkin extends BaseSkin {
	
	/**
	 * Filled from the child "left", not "leftIcon"; rightIcon likewise comes from "right".
	 */
	public ImageSkin leftIcon;
	public SliderSkin middle;
	public ImageSkin rightIcon;
	public TextSkin text;
	
	@Override
	public void load(ValueReader reader, Element element) {
		super.load(reader, element);
		ElementLookup lookup = new ElementLookup( element );
		
		Element leftElement = lookup.find( "left" );
		leftIcon = new ImageSkin();
		leftIcon.load(reader, leftElement);		
		
		Element middleElement = lookup.find( "middle" );
		middle = new SliderSkin();
		middle.load(reader, middleElement);		
		
		Element rightElement = lookup.find( "right" );
		rightIcon = new ImageSkin();
		rightIcon.load(reader, rightElement);		
		
		Element textElement = lookup.find( "text" );
		text = new TextSkin();
		text.load(reader, textElement);		
	}
}
