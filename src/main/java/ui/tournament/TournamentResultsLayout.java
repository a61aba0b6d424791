/*
 * Reads the skins for a results view from the child elements of one skin element, after the
 * inherited base values. It fills background and icon images, two separator sliders, and a set of
 * text skins for player and tour winner labels and values. Each field is filled by a find, a new
 * instance and a load on that instance, in field declaration order. Two lookup keys differ from
 * their field names, so renaming a field does not change which child element it reads.
 */
package ui.tournament;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class TournamentResultsLayout extends BaseSkin {
  public ImageSkin background;
	public TextSkin tournamentFinishedInfo;
	public TextSkin tournamentDurationText;
	public TextSkin playerWonText;
	/**
	 * The two separators are SliderSkin rather than ImageSkin, the same type BackgroundTextLayout
	 * uses for its background.
	 */
	public SliderSkin separatorLineTop;
	public SliderSkin separatorLineBottom;
	public TextSkin totalTimeHeader;
	/**
	 * playerIcon and playerWinnerIcon are separate image skins read from different keys, so each
	 * can be styled on its own.
	 */
	public ImageSkin playerIcon;
	public TextSkin playerNickName;
	public TextSkin playerPositionLabel;
	public TextSkin playerFinishPosition;
	public TextSkin playerPrizeLabel;
	public TextSkin tourWinnerNick;
	public TextSkin tourWinnerPrizeLabel;
  public TextSkin tourWinnerLabel;
	public TextSkin playerPrize;
	public TextSkin tourWinnerPrize;
  public TextSkin gameOverText;
	public ImageSkin playerWinnerIcon;
  
  @Override
  public void load(ValueReader reader, Element element) {
    // Base values are read from the outer element before any child, as in the other layouts that
    // extend BaseSkin.
    super.load(reader, element);
    
    ElementLookup lookup = new ElementLookup(element);
    
    Element background = lookup.find("background");
    this.background = new ImageSkin();
    this.background.load(reader, background);
    Element tournamentFinishedInfo = lookup.find("tournamentFinishedInfo");
    this.tournamentFinishedInfo = new TextSkin();
    this.tournamentFinishedInfo.load(reader, tournamentFinishedInfo);
    Element tournamentDurationText = lookup.find("tournamentDurationText");
    this.tournamentDurationText = new TextSkin();
    this.tournamentDurationText.load(reader, tournamentDurationText);
    Element playerWonText = lookup.find("playerWonText");
    this.playerWonText = new TextSkin();
    this.playerWonText.load(reader, playerWonText);
    Element separatorLineTop = lookup.find("separatorLineTop");
    this.separatorLineTop = new SliderSkin();
    this.separatorLineTop.load(reader, separatorLineTop);
    // The key for the bottom separator is written with an underscore, unlike separatorLineTop, and
    // is passed to find as is.
    Element separatorLineBottom = lookup.find("separatorLine_bottom");
    this.separatorLineBottom = new SliderSkin();
    this.separatorLineBottom.load(reader, separatorLineBottom);
    // The key spells Time with a capital I; the field name does not, and the key is what find
    // receives.
    Element totalTimeHeader = lookup.find("totalTImeHeader");
    this.totalTimeHeader = new TextSkin();
    this.totalTimeHeader.load(reader, totalTimeHeader);
    Element playerIcon = lookup.find("playerIcon");
    this.playerIcon = new ImageSkin();
    this.playerIcon.load(reader, playerIcon);
    Element playerNickName = lookup.find("playerNickName");
    this.playerNickName = new TextSkin();
    this.playerNickName.load(reader, playerNickName);
    Element playerPositionLabel = lookup.find("playerPositionLabel");
    this.playerPositionLabel = new TextSkin();
    this.playerPositionLabel.load(reader, playerPositionLabel);
    Element playerFinishPosition = lookup.find("playerFinishPosition");
    this.playerFinishPosition = new TextSkin();
    this.playerFinishPosition.load(reader, playerFinishPosition);
    Element playerPrizeLabel = lookup.find("playerPrizeLabel");
    this.playerPrizeLabel = new TextSkin();
    this.playerPrizeLabel.load(reader, playerPrizeLabel);
    Element tourWinnerNick = lookup.find("tourWinnerNick");
    this.tourWinnerNick = new TextSkin();
    this.tourWinnerNick.load(reader, tourWinnerNick);
    Element tourWinnerPrizeLabel = lookup.find("tourWinnerPrizeLabel");
    this.tourWinnerPrizeLabel = new TextSkin();
    this.tourWinnerPrizeLabel.load(reader, tourWinnerPrizeLabel);
    Element tourWinnerLabel = lookup.find("tourWinnerLabel");
    this.tourWinnerLabel = new TextSkin();
    this.tourWinnerLabel.load(reader, tourWinnerLabel);
    // playerPrize is loaded after the winner labels, in the same place it holds among the field
    // declarations.
    Element playerPrize = lookup.find("playerPrize");
    this.playerPrize = new TextSkin();
    this.playerPrize.load(reader, playerPrize);
    Element tourWinnerPrize = lookup.find("tourWinnerPrize");
    this.tourWinnerPrize = new TextSkin();
    this.tourWinnerPrize.load(reader, tourWinnerPrize);
    Element gameOverText = lookup.find("gameOverText");
    this.gameOverText = new TextSkin();
    this.gameOverText.load(reader, gameOverText);
    // This is the last child read; counting from the background, each call loads 19 skins.
    Element playerWinnerIcon = lookup.find("playerWinnerIcon");
    this.playerWinnerIcon = new ImageSkin();
    this.playerWinnerIcon.load(reader, playerWinnerIcon);
  }
}
