/*
 * Turns a TextAlign, a box and a text size into the point where the text is placed. positionText
 * starts from the box's corner and, for every alignment except EXACT_POSITION, adds the
 * box-relative offset that alignOffset picks. The offsets use integer division. TOP_LEFT gives a y
 * equal to the text height and BOTTOM_LEFT gives the box height, so y marks the lower edge of the
 * text.
 */
package app.text.layout;

class TextPositioner
{

    public Position positionText( TextAlign theAlign, BoxRect theBox, int theTextWidth, int theTextHeight )
    {
        Position pos = theBox.getPosition();
        if ( theAlign != TextAlign.EXACT_POSITION )
        {
            // EXACT_POSITION skips the offset and keeps the box corner as it is.
            pos = pos.plus( alignOffset( theAlign, theBox, theTextWidth, theTextHeight ) );
        }
        return pos.offset( 0, 0 );
    }


    Position alignOffset( TextAlign theAlign, BoxRect theBox, int theTextWidth, int theTextHeight )
    {
        if ( theAlign == TextAlign.CENTER )
        {
            return centerOffset( theBox, theTextWidth, theTextHeight );
        }
        else if ( theAlign == TextAlign.TOP_CENTER )
        {
            return centerUpperOffset( theBox, theTextWidth, theTextHeight );
        }
        else if ( theAlign == TextAlign.BOTTOM_CENTER )
        {
            return centerLowerOffset( theBox, theTextWidth, theTextHeight );
        }
        else if ( theAlign == TextAlign.TOP_LEFT )
        {
            return topLeftOffset( theTextHeight );
        }
        else if ( theAlign == TextAlign.LEFT )
        {
            return leftCenterOffset( theBox, theTextHeight );
        }
        else if ( theAlign == TextAlign.BOTTOM_LEFT )
        {
            return bottomLeftOffset( theBox );
        }
        else if ( theAlign == TextAlign.RIGHT )
        {
            return rightCenterOffset( theBox, theTextWidth, theTextHeight );
        }
        else if ( theAlign == TextAlign.TOP_RIGHT )
        {
            return rightTopOffset( theBox, theTextWidth, theTextHeight );
        }
        else if ( theAlign == TextAlign.EXACT_POSITION )
        {
            // positionText never sends EXACT_POSITION here; a direct caller gets the box's own x
            // and y.
            return new Position( theBox.getX(), theBox.getY() );
        }
        else
        {
            // All nine constants are matched above and the constructor is private, so only a null
            // alignment reaches this throw.
            throw new IllegalStateException( "Requested TextAlign is not supported or wrong: " + theAlign );
        }
    }


    private Position bottomLeftOffset( BoxRect theBox )
    {
        // Ignores the text size: the text's lower edge sits on the box bottom.
        return new Position( 0.0F, theBox.getHeight() );
    }


    private Position topLeftOffset( int theTextHeight )
    {
        return new Position( 0.0F, theTextHeight );
    }


    private Position leftCenterOffset( BoxRect theBox, int theTextHeight )
    {
        // Box 40 high and text 10 high give y = 20 + 5 = 25, which centres the text vertically.
        int y = theBox.getHeight() / 2 + theTextHeight / 2;
        return new Position( 0.0F, y );
    }


    private Position rightCenterOffset( BoxRect theBox, int theWidth, int theHeight )
    {
        // Box 100 wide and text 30 wide give x = 70; a text wider than the box gives a negative x.
        int x = theBox.getWidth() - theWidth;
        int y = theBox.getHeight() / 2 + theHeight / 2;
        return new Position( x, y );
    }


    private Position rightTopOffset( BoxRect theBox, int theWidth, int theHeight )
    {
        int x = theBox.getWidth() - theWidth;
        int y = theHeight;
        return new Position( x, y );
    }


    private Position centerOffset( BoxRect theBox, int theTextWidth, int theTextHeight )
    {
        // Box 100x40 and text 30x10 give x = 50 - 15 = 35 and y = 20 + 5 = 25; odd sizes round
        // down in each half.
        int x = theBox.getWidth() / 2 - theTextWidth / 2;
        int y = theBox.getHeight() / 2 + theTextHeight / 2;
        return new Position( x, y );
    }


    private Position centerUpperOffset( BoxRect theBox, int theTextWidth, int theTextHeight )
    {
        int x = theBox.getWidth() / 2 - theTextWidth / 2;
        // Centres on the upper third: box 90 high and text 12 high give y = 30 + 6 = 36.
        int y = theBox.getHeight() / 3 + theTextHeight / 2;
        return new Position( x, y );
    }


    private Position centerLowerOffset( BoxRect theBox, int theTextWidth, int theTextHeight )
    {
        int x = theBox.getWidth() / 2 - theTextWidth / 2;
        // Multiplying before dividing keeps precision: height 50 gives 100/3 = 33, where 50/3*2
        // would give 32.
        int y = theBox.getHeight() * 2 / 3 + theTextHeight / 2;
        return new Position( x, y );
    }

}
