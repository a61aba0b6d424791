/*
 * Loads five skin parts from an XML element: panel skins for background and timePieChart, and text
 * skins for text, explanText and timeLeft. Each is looked up by its child element name and parsed
 * with the shared ValueReader.
 */
package dialog.timer;

import skin.parse.ElementLookup;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TimerPanel {
	
	public PanelSkin background;
	public TextSkin text;
	public TextSkin explanText;
	public TextSkin timeLeft;
	public PanelSkin timePieChart;

	/**
	 * Each call rebuilds all five fields.
	 */
	public void load(ValueReader reader, Element skin) {

		ElementLookup lookup = new ElementLookup(skin);
		Element e = null;

		e = lookup.getElement("background");
		background = new PanelSkin();
		background.load(reader, e);

		e = lookup.getElement("text");
		text = new TextSkin();
		text.load(reader, e);
		
		e = lookup.getElement("explanText");
		explanText = new TextSkin();
		explanText.load(reader, e);
		
		e = lookup.getElement("timeLeft");
		timeLeft = new TextSkin();
		timeLeft.load(reader, e);
		
		e = lookup.getElement("timePieChart");
		timePieChart = new PanelSkin();
		timePieChart.load(reader, e);

	}

}
