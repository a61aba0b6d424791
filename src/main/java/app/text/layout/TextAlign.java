/*
 * Fixed set of nine text alignments. The constructor is private and only these constants exist, so
 * comparing by identity is enough. verticalGroup and horizontalGroup map each constant to a
 * numeric code for its row and column, while TextPositioner switches on the constants themselves.
 */
package app.text.layout;

public class TextAlign
{

    public static final TextAlign LEFT            = new TextAlign( "LEFT" );
    public static final TextAlign RIGHT           = new TextAlign( "RIGHT" );
    public static final TextAlign TOP_LEFT        = new TextAlign( "TOP_LEFT" );
    public static final TextAlign TOP_RIGHT       = new TextAlign( "TOP_RIGHT" );
    public static final TextAlign TOP_CENTER      = new TextAlign( "TOP_CENTER" );
    public static final TextAlign CENTER          = new TextAlign( "CENTER" );
    public static final TextAlign EXACT_POSITION  = new TextAlign( "EXACT_POSITION" );
    public static final TextAlign BOTTOM_CENTER   = new TextAlign( "BOTTOM_CENTER" );
    public static final TextAlign BOTTOM_LEFT     = new TextAlign( "BOTTOM_LEFT" );

    /**
     * Used only by toString.
     */
    private String label;


    private TextAlign( String label )
    {
        this.label = label;
    }


    @Override
    public String toString()
    {
        return "TextAlign[" + label + "]";
    }


    /**
     * Vertical line group of this alignment.
     * @return 1 for upper line, 3 for lower line, 0 otherwise.
     */
    public int verticalGroup()
    {
        // For example, CENTER gives 0, TOP_RIGHT gives 1 and BOTTOM_LEFT gives 3.
        if ( this == TextAlign.LEFT || this == TextAlign.RIGHT || this == TextAlign.CENTER )
        {
            return 0;
        }
        else if ( this == TextAlign.TOP_CENTER || this == TextAlign.TOP_LEFT || this == TextAlign.TOP_RIGHT )
        {
            return 1;
        }
        else if ( this == TextAlign.BOTTOM_CENTER || this == TextAlign.BOTTOM_LEFT )
        {
            return 3;
        }
        else
        {
            // Only EXACT_POSITION reaches this branch, because the other eight constants are
            // matched above, so it shares 0 with the middle row.
            return 0;
        }
    }


    /**
     * Horizontal group of this alignment.
     * @return 2 for left, 4 for right, 0 for center, 10 otherwise.
     */
    public int horizontalGroup()
    {
        if ( this == TextAlign.LEFT || this == TextAlign.TOP_LEFT || this == TextAlign.BOTTOM_LEFT )
        {
            return 2;
        }
        else if ( this == TextAlign.RIGHT || this == TextAlign.TOP_RIGHT )
        {
            return 4;
        }
        else if ( this == TextAlign.CENTER || this == TextAlign.TOP_CENTER || this == TextAlign.BOTTOM_CENTER )
        {
            return 0;
        }
        else
        {
            // Only EXACT_POSITION reaches this branch; 10 sets it apart from the left, right and
            // centre codes.
            return 10;
        }
    }

}
