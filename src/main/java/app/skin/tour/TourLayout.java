package app.skin.tour;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.LinkTextSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.playerstats.PlayerStatsLayout;

import org.w3c.dom.Element;

/**
 * Skin of the tournament registration panel (the tournament details before the start): its
 * background, the starting chips, the caption and value texts, the Register / Unregister /
 * Go-to-tour link buttons and the spot the first two share. Each child is read from the element
 * named like its field.
 */
public class TourLayout extends BaseSkin {
  public ImageSkin background;
  public PlayerStatsLayout stats;
  public TextSkin blinds;
  public TextSkin ante;
  public TextSkin buyIn;
  public TextSkin buyInValue;
  public TextSkin players;
  public TextSkin maxPlayers;
  public TextSkin prizePool;
  public TextSkin rank;
  public TextSkin prizePoolCaption;
  public TextSkin prize;
  public TextSkin infoText;
  public LinkTextSkin register;
  public LinkTextSkin unregister;
  public LinkTextSkin gotoTour;
  public BaseSkin buttonArea;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    background = child(new ImageSkin(), reader, lookup, "background");
    stats = child(new PlayerStatsLayout(), reader, lookup, "stats");
    blinds = child(new TextSkin(), reader, lookup, "blinds");
    ante = child(new TextSkin(), reader, lookup, "ante");
    buyIn = child(new TextSkin(), reader, lookup, "buyIn");
    buyInValue = child(new TextSkin(), reader, lookup, "buyInValue");
    players = child(new TextSkin(), reader, lookup, "players");
    maxPlayers = child(new TextSkin(), reader, lookup, "maxPlayers");
    prizePool = child(new TextSkin(), reader, lookup, "prizePool");
    rank = child(new TextSkin(), reader, lookup, "rank");
    prizePoolCaption = child(new TextSkin(), reader, lookup, "prizePoolCaption");
    prize = child(new TextSkin(), reader, lookup, "prize");
    infoText = child(new TextSkin(), reader, lookup, "infoText");
    register = child(new LinkTextSkin(), reader, lookup, "register");
    unregister = child(new LinkTextSkin(), reader, lookup, "unregister");
    gotoTour = child(new LinkTextSkin(), reader, lookup, "gotoTour");
    buttonArea = child(new BaseSkin(), reader, lookup, "buttonArea");
  }
}
