/*
 * Loads the winner dialog's skin. It reads BaseSkin's own properties from the dialog element, then
 * six named children into public fields, each parsed by its type's load with the same ValueReader.
 */
package ui.winnerdialog;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class WinnerDialogLayout extends BaseSkin {
	public ImageSkin background;
	public ButtonEdgeSkin okButton;
	public TextSkin title;
	public TextSkin winnerText;
	public ButtonSkin closeButton;
	public PanelSkin playerList;
	
	@Override
	public void load(final ValueReader reader, final Element element) {
		// Must run before the children so the inherited properties are also read from this
		// element.
		super.load(reader, element);
		
		final ElementLookup elementLookup = new ElementLookup(element);
		
		//background
		final Element backgroundElement = elementLookup.getElement("background");
		background = new ImageSkin();
		background.load(reader, backgroundElement);
		
		//okButton
		final Element okButtonElement = elementLookup.getElement("okButton");
		okButton = new ButtonEdgeSkin();
		// okButton is a ButtonEdgeSkin and closeButton is a ButtonSkin, so the two buttons are
		// parsed by different loaders.
		okButton.load(reader, okButtonElement);
		
		//title
		final Element titleElement = elementLookup.getElement("title");
		title = new TextSkin();
		title.load(reader, titleElement);
		
		//winnerText
		final Element winnerTextElement = elementLookup.getElement("winnerText");
		winnerText = new TextSkin();
		winnerText.load(reader, winnerTextElement);
		
		//closeButton
		final Element closeButtonElement = elementLookup.getElement("closeButton");
		closeButton = new ButtonSkin();
		closeButton.load(reader, closeButtonElement);
		
		//playerList
		final Element playerListElement = elementLookup.getElement("playerList");
		// playerList is a PanelSkin, and its contents are parsed by PanelSkin's load, not by this
		// method.
		playerList = new PanelSkin();
		playerList.load(reader, playerListElement);
	}

}
