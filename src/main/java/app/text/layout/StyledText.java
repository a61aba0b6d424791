/*
 * Holds a piece of text with its slot position and size, line width, style and optional margin,
 * and draws it into a box through GraphicsUtils. The with* methods build a copy with the copy
 * constructor and then overwrite one field, so callers must keep the returned object. render asks
 * getBounds for the box, which applies the margin when one is set, and takes the font, colours and
 * alignment from the TextStyle. equals and hashCode both work from the list that getComponents
 * returns.
 */
package app.text.layout;

import util.ChipCollection;
import util.Equality;
import util.HashCodes;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * The with* methods return this when nothing changes and otherwise return a copy. setMargin is the
 * only in-place change, and margin is left out of getComponents, so it never affects equality or
 * the cached hash.
 */
public class StyledText extends ChipSlot
    implements ChipCollection
{

    private String text;
    private float lineWidth;
    private TextStyle style;
    /**
     * -1 means the hash is not computed yet. Every new instance starts there, so a with* copy
     * computes its own hash after its field is changed.
     */
    private int cachedHash = -1;
    /**
     * When null, getBounds returns the slot bounds unchanged.
     */
    private Insets margin;


    public StyledText( String theText, Position thePos, Size theSize, float theLineWidth, TextStyle theStyle, Insets theMargin )
    {
        super( thePos, theSize );
        text = theText;
        lineWidth = theLineWidth;
        style = theStyle;
        margin = theMargin;
    }


    public StyledText( StyledText theOriginal )
    {
        // Copies field references, so the copy shares its style and margin objects with the
        // original.
        this( theOriginal.text, theOriginal.position, theOriginal.slotSize, theOriginal.lineWidth,
              theOriginal.style, theOriginal.margin );
    }


    public StyledText withText( String theText )
    {
        // A null text is ignored and the current object is returned, just as for unchanged text.
        if ( theText == null || theText.equals( text ) )
        {
            return this;
        }
        StyledText copy = new StyledText( this );
        copy.text = theText;
        return copy;
    }


    public StyledText withLineWidth( float theWidth )
    {
        // Exact float comparison: any difference, however small, produces a copy.
        if ( theWidth == lineWidth )
        {
            return this;
        }
        StyledText copy = new StyledText( this );
        copy.lineWidth = theWidth;
        return copy;
    }


    public StyledText withPosition( Position thePos )
    {
        if ( thePos.equals( position ) )
        {
            return this;
        }
        StyledText copy = new StyledText( this );
        copy.position = thePos;
        return copy;
    }


    public StyledText withBounds( int x, int y, int theWidth, int theHeight )
    {
        // Always copies, even when the bounds equal the current ones, unlike the other with*
        // methods.
        StyledText copy = new StyledText( this );
        copy.position = new Position( x, y );
        copy.slotSize = new Size( theWidth, theHeight );
        return copy;
    }


    public float getLineWidth()
    {
        return lineWidth;
    }


    public Color getFillColor()
    {
        return style.getFillColor();
    }


    public Color getStrokeColor()
    {
        return style.getStrokeColor();
    }


    public String getText()
    {
        return text;
    }


    public TextStyle getStyle()
    {
        return style;
    }


    @Override
    public void render( RenderContext theContext )
    {
        BoxRect box = getBounds();
        FontStyle font = style.getFont();
        Color fillColor = style.getFillColor();
        Color strokeColor = style.getStrokeColor();
        TextAlign align = style.getAlign();
        Graphics2D g = null;
        try
        {
            // end runs in finally, so the graphics set up here is released even if drawing throws.
            g = GraphicsUtils.begin( theContext );
            GraphicsUtils.applyTextAntialiasing( g, font.isBold() );
            GraphicsUtils.applyAlpha( g, theContext.scaled( lineWidth ) );
            GraphicsUtils.drawTextInBox( g, box, text, font, fillColor, strokeColor, align );

        }
        finally
        {
            GraphicsUtils.end( g );
        }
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
        // Order here is the order used for comparison and hashing; lineWidth is boxed so it can go
        // into the raw List.
        List fields = new ArrayList();
        fields.add( text );
        fields.add( new Float( lineWidth ) );
        fields.add( style );
        fields.add( position );
        fields.add( slotSize );
        return fields;
    }


    public void setMargin( Insets theMargin )
    {
        margin = theMargin;
    }


    @Override
    public BoxRect getBounds()
    {
        if ( margin == null )
        {
            return super.getBounds();
        }
        // The rectangle built from position and slotSize is shrunk by the margin through
        // RectangleInsets, then turned back into a BoxRect.
        Rectangle r = RectangleInsets.inset( new Rectangle( position.toPoint(), slotSize.toDimension() ), margin );
        return new BoxRect( new Position( r.getLocation() ), new Size( r.getSize().width, r.getSize().height ) );
    }
}
