/*
 * Reads the skin of a bar of betting controls from an XML DOM element. The base attributes are
 * loaded first. Then one ElementLookup resolves twelve keys, and each element it returns is handed
 * to a newly created part skin along with the same reader. Nine of the parts are ToggleButton
 * instances, which in turn load their own pictures and label, so one call walks the whole nested
 * tree. Each call to load assigns new objects to every public field, replacing whatever an earlier
 * call left there.
 */
package ui.actions;

import skin.parse.BaseSkin;
import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.TextSkin;
import skin.parse.ValueReader;
import ui.toggle.ToggleButton;

import org.w3c.dom.Element;

public class ActionBar extends BaseSkin {
    public ImageSkin background;
    public ToggleButton checkFold;
    public ToggleButton fold;
    public ToggleButton check;
    public ToggleButton call;
    public ToggleButton callAny;
    public ToggleButton bet;
    public ToggleButton complete;
    public ToggleButton raise;
    public ToggleButton betOrRaiseAny;
    public TextSkin preSelectText;
    public ImageSkin logo;

    @Override
    public void load(ValueReader reader, Element e) {
        // The inherited load runs before any part is built, so this object's own values from e are
        // set first; the parts receive only the reader and their own elements.
        super.load(reader, e);
        // One lookup over e serves every key below, so the element is wrapped once rather than
        // once per part.
        ElementLookup elementLookup = new ElementLookup(e);
        {
            // The background and logo are both ImageSkin parts but come from separate keys, so a
            // skin can style them independently.
            Element element = elementLookup.get("background");
            background = new ImageSkin();
            background.load(reader, element);
        }
        {
            // The nine betting toggles share one type, so each reads its own default picture,
            // selected picture and label from the element found under its key.
            Element element = elementLookup.get("checkFold");
            checkFold = new ToggleButton();
            checkFold.load(reader, element);
        }
        {
            Element element = elementLookup.get("fold");
            fold = new ToggleButton();
            fold.load(reader, element);
        }
        {
            Element element = elementLookup.get("check");
            check = new ToggleButton();
            check.load(reader, element);
        }
        {
            Element element = elementLookup.get("call");
            call = new ToggleButton();
            call.load(reader, element);
        }
        {
            Element element = elementLookup.get("callAny");
            callAny = new ToggleButton();
            callAny.load(reader, element);
        }
        {
            Element element = elementLookup.get("bet");
            bet = new ToggleButton();
            bet.load(reader, element);
        }
        {
            Element element = elementLookup.get("complete");
            complete = new ToggleButton();
            complete.load(reader, element);
        }
        {
            Element element = elementLookup.get("raise");
            raise = new ToggleButton();
            raise.load(reader, element);
        }
        {
            Element element = elementLookup.get("betOrRaiseAny");
            betOrRaiseAny = new ToggleButton();
            betOrRaiseAny.load(reader, element);
        }
        {
            // preSelectText is loaded through TextSkin directly rather than through a
            // ToggleButton, so no toggle sub-parts are read for it.
            Element element = elementLookup.get("preSelectText");
            preSelectText = new TextSkin();
            preSelectText.load(reader, element);
        }
        {
            Element element = elementLookup.get("logo");
            logo = new ImageSkin();
            logo.load(reader, element);
        }
    }
}
