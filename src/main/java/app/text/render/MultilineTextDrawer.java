/*
 * Draws text containing line breaks by splitting it at the first newline. The part before the
 * break is drawn at theYPos and the remainder one strut height lower, each through
 * GraphicsUtils.drawFittedText with this drawer passed in. Text without a newline returns false,
 * leaving it to other drawers.
 */
package app.text.render;

import app.text.layout.BoxRect;
import app.text.layout.FontStyle;
import app.text.layout.GraphicsUtils;
import app.text.layout.TextAlign;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Arrays;
import java.util.List;

public class MultilineTextDrawer
    implements TextDrawer
{


    @Override
    public boolean draw( Graphics2D theG, BoxRect theBox, String theText, FontStyle theFont, Color theFillColor,
                         Color theStrokeColor, TextAlign theAlign, boolean isWrapping, int theYPos, int theStrutHeight )
    {
        if ( theText.indexOf( '\n' ) == -1 )
        {
            return false;
        }
        else
        {
            // first line here, the rest one strut lower
            final int index = theText.indexOf( '\n' );
            GraphicsUtils.drawFittedText( theG, theBox, theText.substring( 0, index ), theFont, theFillColor,
                                          theStrokeColor, theAlign, isWrapping, theYPos, this );
            // All lines after the first go in one call: for "a\nb\nc" this call gets "b\nc" at
            // theYPos + theStrutHeight.
            GraphicsUtils.drawFittedText( theG, theBox, theText.substring( index + 1 ),
                                          theFont, theFillColor, theStrokeColor, theAlign, isWrapping,
                                          theYPos + theStrutHeight, this );
            return true;
        }
    }


    /**
     * String.split drops trailing empty strings, so "a\nb\n" gives [a, b]; Arrays.asList returns a
     * fixed-size list.
     */
    public static List splitLines( String theText )
    {
        String lines[] = theText.split( "\n" );
        return Arrays.asList( lines );
    }
}
