/*
 * Builds the skin for the panel shown once a tournament has finished. The panel's own BaseSkin
 * state is read from its element. Then nineteen children are created and loaded, each from the
 * child element found by name through one ElementLookup: three ImageSkin, two SliderSkin and
 * fourteen TextSkin. The public fields give the drawing code separate skins for the player's own
 * result and for the tournament winner.
 */
package app.tour.finishedpanel;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.SliderSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

public class FinishedPanel extends BaseSkin
{
    public ImageSkin background;
    public TextSkin tournamentFinishedInfo;
    public TextSkin tournamentDurationText;
    public TextSkin playerWonText;
    public SliderSkin separatorLineTop;
    public SliderSkin separatorLineBottom;
    public TextSkin totalTimeHeader;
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
    public void load(ValueReader reader, Element xml)
    {
        super.load(reader, xml);

        // One lookup serves every find call below, and each call passes a single element name
        // taken from the skin XML.
        ElementLookup lookup = new ElementLookup(xml);

        // The background is an ImageSkin like the two icons, while the texts are TextSkin; the
        // field type decides which loader reads each element.
        Element backgroundElement = lookup.find("background");
        background = new ImageSkin();
        background.load(reader, backgroundElement);

        Element tournamentFinishedInfoElement = lookup.find("tournamentFinishedInfo");
        tournamentFinishedInfo = new TextSkin();
        tournamentFinishedInfo.load(reader, tournamentFinishedInfoElement);

        Element tournamentDurationTextElement = lookup.find("tournamentDurationText");
        tournamentDurationText = new TextSkin();
        tournamentDurationText.load(reader, tournamentDurationTextElement);

        Element playerWonTextElement = lookup.find("playerWonText");
        playerWonText = new TextSkin();
        playerWonText.load(reader, playerWonTextElement);

        // Both separator lines are loaded as SliderSkin rather than ImageSkin, so their elements
        // must hold what SliderSkin.load reads.
        Element separatorLineTopElement = lookup.find("separatorLineTop");
        separatorLineTop = new SliderSkin();
        separatorLineTop.load(reader, separatorLineTopElement);

        // The lookup key here differs from the field name. Renaming the field does not change
        // which element is read, but changing the string does.
        Element separatorLineBottomElement = lookup.find("separatorLine_bottom");
        separatorLineBottom = new SliderSkin();
        separatorLineBottom.load(reader, separatorLineBottomElement);

        // This key is also written differently from the field name. The skin XML must use this
        // exact string, casing included, to feed totalTimeHeader.
        Element totalTimeHeaderElement = lookup.find("totalTImeHeader");
        totalTimeHeader = new TextSkin();
        totalTimeHeader.load(reader, totalTimeHeaderElement);

        // The player's own icon and the winner icon loaded at the end are two separate ImageSkin
        // objects read from different elements.
        Element playerIconElement = lookup.find("playerIcon");
        playerIcon = new ImageSkin();
        playerIcon.load(reader, playerIconElement);

        Element playerNickNameElement = lookup.find("playerNickName");
        playerNickName = new TextSkin();
        playerNickName.load(reader, playerNickNameElement);

        // Each of the player's position and prize values comes as a pair of TextSkin children, one
        // label and one value, loaded from separate elements.
        Element playerPositionLabelElement = lookup.find("playerPositionLabel");
        playerPositionLabel = new TextSkin();
        playerPositionLabel.load(reader, playerPositionLabelElement);

        Element playerFinishPositionElement = lookup.find("playerFinishPosition");
        playerFinishPosition = new TextSkin();
        playerFinishPosition.load(reader, playerFinishPositionElement);

        Element playerPrizeLabelElement = lookup.find("playerPrizeLabel");
        playerPrizeLabel = new TextSkin();
        playerPrizeLabel.load(reader, playerPrizeLabelElement);

        // The winner's nickname, label and prize label are loaded here. The winner's prize value
        // is loaded further down, next to playerPrize.
        Element tourWinnerNickElement = lookup.find("tourWinnerNick");
        tourWinnerNick = new TextSkin();
        tourWinnerNick.load(reader, tourWinnerNickElement);

        Element tourWinnerPrizeLabelElement = lookup.find("tourWinnerPrizeLabel");
        tourWinnerPrizeLabel = new TextSkin();
        tourWinnerPrizeLabel.load(reader, tourWinnerPrizeLabelElement);

        Element tourWinnerLabelElement = lookup.find("tourWinnerLabel");
        tourWinnerLabel = new TextSkin();
        tourWinnerLabel.load(reader, tourWinnerLabelElement);

        Element playerPrizeElement = lookup.find("playerPrize");
        playerPrize = new TextSkin();
        playerPrize.load(reader, playerPrizeElement);

        Element tourWinnerPrizeElement = lookup.find("tourWinnerPrize");
        tourWinnerPrize = new TextSkin();
        tourWinnerPrize.load(reader, tourWinnerPrizeElement);

        // The game over text is its own TextSkin, apart from the other finished-state texts.
        Element gameOverTextElement = lookup.find("gameOverText");
        gameOverText = new TextSkin();
        gameOverText.load(reader, gameOverTextElement);

        Element playerWinnerIconElement = lookup.find("playerWinnerIcon");
        playerWinnerIcon = new ImageSkin();
        playerWinnerIcon.load(reader, playerWinnerIconElement);

    }
}
