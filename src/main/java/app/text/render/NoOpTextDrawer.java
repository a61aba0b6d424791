/*
 * TextDrawer that draws nothing and always returns false, so callers treat the text as not handled
 * by it.
 */
package app.text.render;

import app.text.layout.BoxRect;
import app.text.layout.FontStyle;
import app.text.layout.TextAlign;

import java.awt.Color;
import java.awt.Graphics2D;

public class NoOpTextDrawer
    implements TextDrawer
{


    @Override
    public boolean draw( Graphics2D theG, BoxRect theBox, String theText, FontStyle theFont, Color theFillColor,
                         Color theStrokeColor, TextAlign theAlign, boolean isWrapping, int theYPos, int theStrutHeight )
    {
        // do nothing
        return false;
    }
}
