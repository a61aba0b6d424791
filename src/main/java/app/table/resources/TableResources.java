package app.table.resources;

import app.window.WindowFrame;
import skin.parse.ElementLookup;
import skin.parse.ValueReader;

import java.awt.Color;

import org.w3c.dom.Element;

/**
 * Skin of the panels beside a table: the frame of their headers and the colour behind them.
 */
public class TableResources {
    public WindowFrame resources;
    public Palette palette;

    public void load(ValueReader reader, Element element) {
        ElementLookup lookup = new ElementLookup(element);
        resources = new WindowFrame();
        resources.load(reader, lookup.child("resources"));
        palette = new Palette();
        palette.backgroundColor = reader.parseColor(lookup.child("palette").getAttribute("backgroundColor"));
    }

    /**
     * The colours of the side panels.
     */
    public static class Palette {
        public Color backgroundColor;
    }
}
