/*
 * Uses the window's resizable flag as an open/closed marker. show and hide act only when the flag
 * disagrees with the target state: they widen or narrow the current root pane width by the offset
 * and flip the flag, and toggle picks between them by the flag. slideWindow instead sizes from a
 * given original size, narrowing by the offset when outgoing, and sets the flag to the opposite of
 * outgoing.
 */
package window.layout;

import app.layout2.Window;

import java.awt.Dimension;

/**
 * Slides a window open or closed by widening or narrowing its minimum size
 * by a fixed offset.
 */
public class WindowPlacer
{
    int offset;
    
    public WindowPlacer(int offset)
    {
        this.offset = offset;
    }
    
    public void slideWindow(Window window, Dimension originalSize, boolean outgoing)
    {
        // With offset 50 and an original size of 800x600, outgoing gives 750x600 and leaves the
        // window not resizable. Incoming restores 800x600 and makes it resizable.
        int offset = outgoing ? this.offset : 0;

        applyBounds(window, originalSize.width, originalSize.height, -offset);

        window.setResizable(! outgoing);            
    }

    public void show(Window window)
    {
    	if (! window.isResizable() )
    	{
    		// Widens by the offset from the root pane's current size, then marks the window as
    		// open.
    		move(window, offset);
    		
    		window.setResizable(true);
    	}
    }
    
    public void hide(Window window)
    {
    	if (window.isResizable() )
    	{
    		// Narrows by the offset, so a hide after a show returns to the earlier width.
    		move(window, -offset);
    		
    		window.setResizable(false);
    	}
    }
    
    public void toggle(Window window)
    {
    	if (window.isResizable() )
    	{
    		hide(window);
    	}
    	else
    	{
    		show(window);
    	}
    }
    
    private void move(Window window, int offset)
    {
		applyBounds(window, 
			(int)window.getRootPane().getSize().getWidth(), 
			(int)window.getRootPane().getSize().getHeight(), 
			offset);
    }
    
    private void applyBounds(Window window, int width, int height, int offset)
    {
        // Only the width changes. The height passes through unchanged.
        window.setSize(new Dimension(width + offset, height));
    }
}
