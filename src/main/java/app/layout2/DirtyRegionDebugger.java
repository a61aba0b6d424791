/*
 * Repaint manager that runs each normal paint pass and then outlines, in a random colour, the last
 * dirty rectangle recorded for each component. It then forgets all of them. install makes it the
 * current manager for the whole application.
 */
package app.layout2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

public class DirtyRegionDebugger extends RepaintManager {

    /**
     * Raw map from each component to its latest dirty rectangle, where a later call replaces the
     * earlier one. Access is guarded by the map itself.
     */
    HashMap dirtyRegions = new HashMap();

    @Override
    public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
        super.addDirtyRegion(c, x, y, w, h);
        if (c != null) {
            synchronized (dirtyRegions) {
                dirtyRegions.put(c, new Rectangle(x, y, w, h));
            }
        }
    }

    @Override
    public void paintDirtyRegions() {
        super.paintDirtyRegions();
        synchronized (dirtyRegions) {
        for (Iterator it = dirtyRegions.keySet().iterator(); it.hasNext(); ) {
            final JComponent c = (JComponent) it.next();
            // Hidden components are skipped, and getGraphics can still return null.
            Graphics g = c.isShowing() ? c.getGraphics() : null;
            if (g == null) {
                continue;
            }
            Rectangle r = (Rectangle) dirtyRegions.get(c);
            Random random = new Random();
            g.setColor(new Color(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            // The outline is drawn one pixel inside the region so it stays within the repainted
            // area.
            g.drawRect(r.x + 1, r.y + 1, r.width - 2, r.height - 2);
            g.dispose();
        }
        dirtyRegions.clear();
        }
    }

    public static void install() {
        RepaintManager.setCurrentManager(new DirtyRegionDebugger());
    }
}
