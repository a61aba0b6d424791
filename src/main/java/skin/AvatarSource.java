package skin;

import app.chat.ChatPane;
import app.cursor.CursorSet;
import app.links.LinksPanel;
import app.tabletemplate.TableTemplate;
import app.ui.screen.ScreenBuilder;
import skin.frame.FrameSkin;
import ui.UiLayout;

import skin.parse.ElementList;
import skin.parse.ElementLookup;
import skin.parse.FontTable;
import skin.parse.PropertyMap;
import skin.parse.ValueReader;

import org.w3c.dom.Element;

/**
 * The loaded skin: each load reads its own child of the root element of
 * davinciconfig/flattened-config.xml. load reads only the properties, so it needs no text, font or
 * image.
 */
public class AvatarSource {
  public PropertyMap propertyMap;
  public FontTable fontSpecs;
  public ElementList languages;
  public LinksPanel links;
  public CursorSet cursors;
  public ScreenBuilder screens;
  public UiLayout uiLayout;
  public TableTemplate tableTemplate;
  public FrameSkin drawerFrame;
  public ChatPane chat;

  public void load(ValueReader reader, Element root) {
    propertyMap = new PropertyMap();
    propertyMap.load(reader, new ElementLookup(root).find("properties"));
  }

  /**
   * The font table comes first: fonts named by the skins are looked up in it while they load.
   */
  public void loadSkins(ValueReader reader, Element root) {
    ElementLookup lookup = new ElementLookup(root);
    fontSpecs = new FontTable();
    fontSpecs.load(reader, lookup.find("fonts"));
    screens = new ScreenBuilder();
    screens.buildScreens(reader, lookup.find("screens"));
    uiLayout = new UiLayout();
    uiLayout.load(reader, lookup.find("ui"));
    tableTemplate = new TableTemplate();
    tableTemplate.load(reader, lookup.find("table"));
    drawerFrame = new FrameSkin();
    drawerFrame.load(reader, lookup.find("drawerFrame"));
    chat = new ChatPane();
    chat.load(reader, lookup.find("chat"));
  }

  public void loadLinks(ValueReader reader, Element root) {
    links = new LinksPanel();
    links.loadLinks(reader, new ElementLookup(root).find("links"));
  }

  /**
   * The languages offered, each with the name, code and file of its texts.
   */
  public void loadTexts(ValueReader reader, Element root) {
    languages = new ElementList();
    languages.load(reader, new ElementLookup(root).find("languages"));
  }

  public void loadCursors(ValueReader reader, Element root) {
    cursors = new CursorSet();
    cursors.loadCursors(reader, new ElementLookup(root).find("cursors"));
  }

  /**
   * Loads the table template anew once the table resources (config.zip) can be reached.
   */
  public void unloadSkins(ValueReader reader, Element root) {
    tableTemplate = new TableTemplate();
    tableTemplate.load(reader, new ElementLookup(root).find("table"));
  }
}
