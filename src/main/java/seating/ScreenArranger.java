/*
 * Distributes windows across the monitors of the local graphics environment. At construction it
 * turns each screen device's bounds, minus its insets, into a WorkArea and drops areas that share
 * an origin with an earlier one. That list is kept for the arranger's lifetime, so monitors added
 * later are not seen. arrange takes the padding of the first window as the margins for all of
 * them, assigns every window to the area whose center is nearest the window's center, and hands
 * each area's list to the subset search arranger. sizeFor applies the same nearest-center rule to
 * one window and returns that area's size.
 */
package seating;

import app.arrange.Arranger;
import app.arrange.SubsetSearchArranger;
import app.layout.CellMetrics;
import app.layout.MarginProvider;
import app.layout.WindowGeometry;
import app.layout.WorkArea;
import app.model.convert.LayoutConstants;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScreenArranger
{
    private MarginProvider area;
    
    private Arranger placer;
    
    private List areas;
    
    public ScreenArranger()
    {
        // The third value is 65% of the content height, truncated by the cast. A content height of
        // 600 gives 390.
        area = new ScreenArea(120, 120, (int)(LayoutConstants.CONTENT_BOUNDS.height * .65));
        
        placer = new SubsetSearchArranger();
        
        areas = computeAreas();
    }
    
    public void arrange(List objects)
    {
        // Returns before touching the margins. Otherwise the first element must be a
        // WindowGeometry.
        if (objects.size() == 0)
            return;
        
        // One margin provider is shared by every area in this call, and the next arrange call
        // overwrites it.
        area.setMargins( ((WindowGeometry) objects.get(0)).getPadding());
                
        Map m = groupByArea(objects);
                
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            // This loop variable shadows the area field, which is why the margin provider below is
            // written this.area.
            CellMetrics area = (CellMetrics) i.next();
            
            // groupByArea creates a list for every area, so the placer also receives empty lists
            // for screens with no windows.
            List windows = (List) m.get(area);
            
            placer.arrange(windows, area, this.area);
        }
    }
    
    private List computeAreas()
    {
        // For each screen device (monitor, effectively), compute its `work area'
        
        List list = new ArrayList();
        
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
        
        GraphicsDevice map[] = env.getScreenDevices();
        
        for (int i = 0; i < map.length; ++i)
        {
            GraphicsDevice device = map[i];
            
            GraphicsConfiguration configuration = device.getDefaultConfiguration();
            
            Rectangle bounds = configuration.getBounds();
            
            Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
            
            // Example: bounds 1920x1080 at (0,0) with a bottom inset of 40 give 1920, 1040, 0, 0.
            // A left inset of 60 would instead give width 1860 and x 60.
            list.add(new WorkArea(bounds.width - insets.right - insets.left,
                                  bounds.height - insets.bottom - insets.top,
                                  bounds.x + insets.left,
                                  bounds.y + insets.top));
        }
        
        return filterOverlapping(list);
    }
    
    private Map groupByArea(List objects)
    {
        Map map = new HashMap();
        
        // Initialize map
        
        for (Iterator i = areas.iterator(); i.hasNext();)
            map.put(i.next(), new ArrayList());
        
        // For each window, find the screen whose center is nearest to the window's center and add it to that screen's list
        
        for (Iterator i = objects.iterator(); i.hasNext();)
        {
            WindowGeometry o = (WindowGeometry) i.next();
            
            Point p = new Point(o.getLocation2());
            
            // The height comes from getState, and the width from getDimension of that height. Both
            // are halved to find the window's center.
            int height = o.getState();
            
            int width = o.getDimension(height);
            
            Point center = new Point(p.x + width/2, p.y + height/2);
            
            // Only a strictly smaller distance replaces the current choice, so on a tie the area
            // listed earlier wins.
            double min = Integer.MAX_VALUE;
            
            CellMetrics nearest = null;
            
            for (Iterator j = areas.iterator(); j.hasNext();)
            {
                CellMetrics metrics = (CellMetrics) j.next();
                
                // The area center is (baseline + width/2, gap + height/2). With areas 1920x1040 at
                // (0,0) and at (1920,0), the centers are (960,520) and (2880,520). A 400x300
                // window at (2000,100) has center (2200,250) and goes to the second area.
                Point corner = new Point(
                        metrics.baseline() + metrics.width() / 2, 
                        metrics.gap() + metrics.height() / 2);
                
                double distance = center.distance(corner);
                
                if (distance < min)
                {
                    min = distance;
                    
                    nearest = metrics;
                }
            }
            
            ((List) map.get(nearest)).add(o);
        }
        
        return map;
    }
    
    // Of screens sharing an origin, the first is kept unless a later one is larger in both directions
    protected List filterOverlapping(List areas)
    {
        List screens = new ArrayList();
        
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            CellMetrics current = (CellMetrics) i.next();
            
            Point p = new Point(current.baseline(), current.gap());

            boolean match = false;
            
            CellMetrics best = null;
            
            for (Iterator j = screens.iterator(); j.hasNext();)
            {
                CellMetrics screen = (CellMetrics) j.next();
                
                Point q = new Point(screen.baseline(), screen.gap());
                
                if (p.equals(q))
                {
                    match = true;
                    
                    // Only an area strictly larger in both height and width replaces the kept one.
                    // Equal size, or larger in one direction only, keeps the earlier area.
                    if (current.height() > screen.height() && current.width() > screen.width())
                    {
                        best = screen;
                    }
                    else
                    {
                        best = null;
                    }
                    
                    // Each new area is compared only with the first kept area at the same origin.
                    break;
                }
            }
            
            if (! match)
                screens.add(current);
            
            else if (match && best != null)
            {
                // The replacing area is appended at the end, so it can move later in the list than
                // the one it replaced.
                screens.remove(best);
                
                screens.add(current);
            }
        }
        
        return screens;
    }
    
    public Dimension sizeFor(WindowGeometry geometry)
    {
        List list = new ArrayList();
        
        list.add(geometry);
        
        Map map = groupByArea(list);
        
        // Starts from an arbitrary HashMap key, then takes the first area, in list order, whose
        // group contains the geometry. groupByArea put the geometry in exactly one group.
        CellMetrics best = (CellMetrics) map.keySet().iterator().next();
        
        for (Iterator i = areas.iterator(); i.hasNext();)
        {
            CellMetrics area = (CellMetrics) i.next();

            if (((List) map.get(area)).contains(geometry))
            {
                best = area;
                
                break;
            }
        }
        
        // Returns the full work-area size of the chosen screen, not the window's own size.
        return new Dimension(best.width(), best.height());
    }
}
