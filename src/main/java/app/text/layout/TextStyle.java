/*
 * Bundles the font, fill and stroke colours and alignment that StyledText reads when it renders.
 * hashCode fills cachedHash on its first call, and equals and the hash both go through the field
 * list from getComponents.
 */
package app.text.layout;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Value object whose fields are set only in the constructor, so the cached hash stays valid.
 * Equality and hash come from the four fields in getComponents.
 */
public class TextStyle
    implements ChipCollection
{

    private FontStyle font;
    private Color fillColor;
    private Color strokeColor;
    private TextAlign align;
    /**
     * -1 marks a hash not yet computed; a computed hash that equals -1 is simply computed again on
     * the next call.
     */
    private int cachedHash = -1;


    public TextStyle( FontStyle theFont, Color theFillColor, Color theStrokeColor, TextAlign theAlign )
    {
        font = theFont;
        fillColor = theFillColor;
        strokeColor = theStrokeColor;
        align = theAlign;
    }


    public Color getFillColor()
    {
        return fillColor;
    }


    public Color getStrokeColor()
    {
        return strokeColor;
    }


    public FontStyle getFont()
    {
        return font;
    }


    public TextAlign getAlign()
    {
        return align;
    }


    @Override
    public boolean equals( Object theObj )
    {
        return Equality.isEqual( this, theObj );
    }


    private void computeHash()
    {
        cachedHash = HashCodes.compute( this );
    }


    @Override
    public int hashCode()
    {
        if ( cachedHash == -1 )
        {
            computeHash();
        }
        return cachedHash;
    }


    @Override
    public List getComponents()
    {
        // The order of this list is the order used for comparison and hashing.
        List fields = new ArrayList();
        fields.add( font );
        fields.add( fillColor );
        fields.add( strokeColor );
        fields.add( align );
        return fields;
    }
}
