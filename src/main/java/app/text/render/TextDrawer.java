package app.text.render;

import app.text.layout.BoxRect;
import app.text.layout.FontStyle;
import app.text.layout.TextAlign;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A false result means nothing was drawn. NoOpTextDrawer always returns false, and
 * MultilineTextDrawer returns false for text without a newline.
 */
public interface TextDrawer
{

    /**
     * Draws the text into the container box using the fill and stroke colors.
     * Vertical position is managed by theYPos parameter and a following
     * line is put below at a distance defined by theStrutHeight.
     *
     * @return Returns true if this drawer drew the text, false otherwise.
     *
     * @param theText text to draw
     * @param theFont font style
     * @param theAlign alignment of the text inside the container box
     * @param isWrapping wrapping rule for longer then box text
     * @param theYPos vertical position
     * @param theStrutHeight line height distance for following text
     */
    public boolean draw( Graphics2D theG, BoxRect theBox, String theText, FontStyle theFont, Color theFillColor,
                         Color theStrokeColor, TextAlign theAlign, boolean isWrapping, int theYPos, int theStrutHeight );

}
