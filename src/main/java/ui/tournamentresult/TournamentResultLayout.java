/*
 * Loads the tournament result dialog's skin. It first reads the base properties of the dialog
 * element itself, then reads nine named child elements into typed skin fields that callers access
 * after load.
 */
package ui.tournamentresult;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Extends BaseSkin, so it carries whatever BaseSkin loads from the dialog element in addition to
 * its parts.
 */
public class TournamentResultLayout extends BaseSkin {
	//background
	public ImageSkin background;
	
	//backgroundWinner
	public ImageSkin backgroundWinner;
	
	//title
	public TextSkin title;
	
	//okButton
	public ButtonEdgeSkin okButton;
	
	//youFinishedAtAndWon
	public TextSkin youFinishedAtAndWon;
	
	//closeButton
	public ButtonSkin closeButton;
	
	//delayedWinnings
	public TextSkin delayedWinnings;
	
	//playNowButton
	public ButtonEdgeSkin playNowButton;
	
	//closeDialogButton
	public ButtonEdgeSkin closeDialogButton;
	
	@Override
	public void load(final ValueReader reader, final Element element) {
		// Runs first so the inherited properties come from the same element before the children
		// are read; dropping it would skip BaseSkin's parsing of this element.
		super.load(reader, element);
		
		// The lookup is scoped to this dialog's element, so names such as "background" resolve
		// among its children only.
		final ElementLookup elementLookup = new ElementLookup(element);
		
		//background
		final Element backgroundElement = elementLookup.getElement("background");
		background = new ImageSkin();
		background.load(reader, backgroundElement);
		
		//backgroundWinner
		final Element backgroundWinnerElement = elementLookup.getElement("backgroundWinner");
		// background and backgroundWinner are separate images and both are loaded every time;
		// which one is shown is not decided here.
		backgroundWinner = new ImageSkin();
		backgroundWinner.load(reader, backgroundWinnerElement);
		
		//title
		final Element titleElement = elementLookup.getElement("title");
		title = new TextSkin();
		title.load(reader, titleElement);
		
		//okButton
		final Element okButtonElement = elementLookup.getElement("okButton");
		// okButton, playNowButton and closeDialogButton are ButtonEdgeSkin while closeButton is a
		// ButtonSkin, so the buttons are parsed by different load methods.
		okButton = new ButtonEdgeSkin();
		okButton.load(reader, okButtonElement);
		
		//youFinishedAtAndWon
		final Element youFinishedAtAndWonElement = elementLookup.getElement("youFinishedAtAndWon");
		youFinishedAtAndWon = new TextSkin();
		youFinishedAtAndWon.load(reader, youFinishedAtAndWonElement);
		
		//closeButton
		final Element closeButtonElement = elementLookup.getElement("closeButton");
		closeButton = new ButtonSkin();
		closeButton.load(reader, closeButtonElement);
		
		//delayedWinnings
		final Element delayedWinningsElement = elementLookup.getElement("delayedWinnings");
		delayedWinnings = new TextSkin();
		delayedWinnings.load(reader, delayedWinningsElement);
		
		//playNowButton
		final Element playNowButtonElement = elementLookup.getElement("playNowButton");
		playNowButton = new ButtonEdgeSkin();
		playNowButton.load(reader, playNowButtonElement);
		
		//closeDialogButton
		final Element closeDialogButtonElement = elementLookup.getElement("closeDialogButton");
		closeDialogButton = new ButtonEdgeSkin();
		closeDialogButton.load(reader, closeDialogButtonElement);
	}

}
