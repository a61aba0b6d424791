package app.text.layout;

/**
 * Stacks three elements vertically in a box: the left part on top, the right part at the bottom,
 * and the center part stretched in between.
 */
public class ThreeSlotLayout
{

    private ImageElement leftPart;
    private ImageElement centerPart;
    private ImageElement rightPart;


    public ThreeSlotLayout( ImageElement theLeftPart, ImageElement theCenterPart, ImageElement theRightPart )
    {
        leftPart = theLeftPart;
        centerPart = theCenterPart;
        rightPart = theRightPart;
    }


    /**
     * Finds position of the lefthand element based on box bounds.
     * Lefthand element is supposed to be fixed size and positioned on top.
     */
    public ImageElement layoutLeft( BoxRect theBox )
    {
        Position pos = theBox.getPosition();
        return leftPart.withPosition( pos );
    }


    /**
     * Finds position of the center element based on box bounds.
     * Center element is stretched to maximum allowed space (minus left
     * and right elements).
     */
    public ImageElement layoutCenter( BoxRect theBox )
    {
        Position topPos = topPosition( theBox );
        ImageElement laidOut = centerPart.withPosition( topPos );
        int height = availableHeight( theBox );
        // The center part takes the full box width. The left and right parts keep their own sizes.
        return laidOut.withSize( new Size( theBox.getWidth(), height ) );
    }


    /**
     * Finds position of the righthand element based on box bounds.
     * Righthand element is supposed to be fixed size and positioned on bottom.
     */
    public ImageElement layoutRight( BoxRect theBox )
    {
        Position bottomPos = bottomPosition( theBox );
        return rightPart.withPosition( bottomPos );
    }


    private Position topPosition( BoxRect theBox )
    {
        // Box y 10 with a left part of height 20 gives y 30.
        return new Position( theBox.getX(), (int) ( theBox.getY() + leftPart.getHeight() ) );
    }


    private Position bottomPosition( BoxRect theBox )
    {
        // Box y 10, height 100 and a right part of height 15 give y 95.
        return new Position( theBox.getX(), (int) ( theBox.getY() + theBox.getHeight() - rightPart.getHeight() ) );
    }


    private int availableHeight( BoxRect theBox )
    {
        // Box 100, left 20 and right 15 give 65. The result is negative when the parts are taller
        // than the box.
        int height = (int) ( theBox.getHeight() - leftPart.getHeight() );
        return (int) ( height - rightPart.getHeight() );
    }
}
