/*
 * Margin provider for window placement built from three fixed integers. top and left return the
 * first two constructor values, and bottom returns the base height plus the top and bottom of the
 * current margins. The margins start at zero and are replaced wholesale by setMargins.
 */
package seating;

import app.layout.MarginProvider;

import java.awt.Insets;

public class ScreenArea implements MarginProvider
{
    private int width;
    
    private int height;
    
    private int baseHeight;
    
    private Insets margins;
    
    public ScreenArea(int width, int height, int baseHeight)
    {
        this.width = width;
        
        this.height = height;
        
        this.baseHeight = baseHeight;
        
        margins = new Insets(0, 0, 0, 0);
    }

    @Override
    public int top()
    {
        return width;
    }

    @Override
    public int left()
    {
        return height;
    }

    @Override
    public int bottom()
    {
        // Example: base height 390 with margins of top 10 and bottom 20 gives 420.
        return baseHeight + margins.top + margins.bottom;
    }
    
    @Override
    public void setMargins(Insets insets)
    {
        margins = insets;
    }
}
