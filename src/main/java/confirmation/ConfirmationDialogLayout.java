package confirmation;

import org.w3c.dom.Element;

import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

/**
 * The registration confirmation dialog (the tournament buy-in panel): background, badge, the
 * texts, the password field with its image, and the confirm and cancel buttons, each read from the
 * child named like its field. Its position is the panel's place in the lobby.
 */
public class ConfirmationDialogLayout extends BaseSkin {
  public ImageSkin background;
  public ImageSkin badge;
  public TextSkin icon;
  public TextSkin title;
  public TextSkin cost;
  public TextSkin costContent;
  public TextSkin details;
  public TextSkin detailsContent;
  public TextSkin stake;
  public TextSkin status;
  public TextSkin passwordField;
  public ImageSkin passwordStyle;
  public ButtonEdgeSkin confirmButton;
  public ButtonEdgeSkin cancelButton;

  @Override
  public void load(ValueReader reader, Element element) {
    super.load(reader, element);
    ElementLookup lookup = new ElementLookup(element);
    background = child(new ImageSkin(), reader, lookup, "background");
    badge = child(new ImageSkin(), reader, lookup, "badge");
    icon = child(new TextSkin(), reader, lookup, "icon");
    title = child(new TextSkin(), reader, lookup, "title");
    cost = child(new TextSkin(), reader, lookup, "cost");
    costContent = child(new TextSkin(), reader, lookup, "costContent");
    details = child(new TextSkin(), reader, lookup, "details");
    detailsContent = child(new TextSkin(), reader, lookup, "detailsContent");
    stake = child(new TextSkin(), reader, lookup, "stake");
    status = child(new TextSkin(), reader, lookup, "status");
    passwordField = child(new TextSkin(), reader, lookup, "passwordField");
    passwordStyle = child(new ImageSkin(), reader, lookup, "passwordStyle");
    confirmButton = child(new ButtonEdgeSkin(), reader, lookup, "confirmButton");
    cancelButton = child(new ButtonEdgeSkin(), reader, lookup, "cancelButton");
  }
}
