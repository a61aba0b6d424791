/*
 * Builds the chat area's skin objects from one DOM element. It reads thirteen named children in a
 * fixed order and hands each one, with the same ValueReader, to a newly created TextSkin,
 * ImageSkin, PanelSkin or BaseSkin. The fields stay null until load runs; after it, each field
 * holds an object filled from its own child element.
 */
package app.chat;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * Chat skin holding text styles, star player announcement images and text, two plain BaseSkin
 * values, and the chat views' header image, list background and left/right icons. It does not
 * extend BaseSkin, so only its child elements are read, never attributes of the chat element itself.
 */
public class ChatPane {
  public TextSkin text;
  public TextSkin inputField;
  public TextSkin username;
  public TextSkin systemNickname;
  public BaseSkin preferredHeight;
  public ImageSkin talmeTorAnnouncementBackground;
  public ImageSkin talmeTorAnnouncementStarIcon;
  public TextSkin talmeTorAnnouncementText;
  public BaseSkin chatInputTextIndent;
  public ImageSkin header;
  public PanelSkin background;
  public ImageSkin leftImage;
  public ImageSkin rightImage;

  /**
   * Leaves every field null, so load must be called before any field is read.
   */
  public ChatPane() {}

  /**
   * Each call builds new objects for all fields.
   */
  public void load(ValueReader reader, Element elem) {
    // The lookup wraps the chat element, and every child below is found through it by element
    // name. The reader is passed on unchanged, so all children take their values from one source.
    ElementLookup e = new ElementLookup(elem);

    Element textElem = e.child("text");
    // Each field is assigned before its load call. If a child load throws, this field already
    // holds a partly loaded object, and the fields after it keep whatever an earlier load left in
    // them.
    this.text = new TextSkin();
    this.text.load(reader, textElem);

    Element inputFieldElem = e.child("inputField");
    this.inputField = new TextSkin();
    this.inputField.load(reader, inputFieldElem);

    Element usernameElem = e.child("username");
    this.username = new TextSkin();
    this.username.load(reader, usernameElem);

    Element systemNicknameElem = e.child("systemNickname");
    this.systemNickname = new TextSkin();
    this.systemNickname.load(reader, systemNicknameElem);

    // preferredHeight and chatInputTextIndent are plain BaseSkin objects, so they carry only what
    // BaseSkin itself reads from those elements.
    Element preferredHeightElem = e.child("preferredHeight");
    this.preferredHeight = new BaseSkin();
    this.preferredHeight.load(reader, preferredHeightElem);

    Element talmeTorAnnouncementBackgroundElem = e.child("talmeTorAnnouncementBackground");
    this.talmeTorAnnouncementBackground = new ImageSkin();
    this.talmeTorAnnouncementBackground.load(reader, talmeTorAnnouncementBackgroundElem);

    Element talmeTorAnnouncementStarIconElem = e.child("talmeTorAnnouncementStarIcon");
    this.talmeTorAnnouncementStarIcon = new ImageSkin();
    this.talmeTorAnnouncementStarIcon.load(reader, talmeTorAnnouncementStarIconElem);

    Element talmeTorAnnouncementTextElem = e.child("talmeTorAnnouncementText");
    this.talmeTorAnnouncementText = new TextSkin();
    this.talmeTorAnnouncementText.load(reader, talmeTorAnnouncementTextElem);

    Element chatInputTextIndentElem = e.child("chatInputTextIndent");
    this.chatInputTextIndent = new BaseSkin();
    this.chatInputTextIndent.load(reader, chatInputTextIndentElem);

    // The last four children use a shorter inline form that does the same lookup, construction and
    // load as the blocks above.
    this.header = new ImageSkin();
    this.header.load(reader, e.child("header"));
    this.background = new PanelSkin();
    this.background.load(reader, e.child("background"));
    this.leftImage = new ImageSkin();
    this.leftImage.load(reader, e.child("leftImage"));
    this.rightImage = new ImageSkin();
    this.rightImage.load(reader, e.child("rightImage"));
  }
}
