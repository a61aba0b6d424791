/*
 * Tests ScreenArranger in two ways. One test feeds WorkArea screens to filterOverlapping and
 * checks which screens sharing an origin are kept. The other tiles four in-memory windows on the
 * default screen and checks that each fits inside the arranged area and that no two overlap. Frame
 * implements WindowGeometry with its height held as state and its width derived from that height
 * at 4:3. The tiling test reads GraphicsEnvironment, so it needs a real display.
 */
package seating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.layout.CellMetrics;
import app.layout.WindowGeometry;
import app.layout.WorkArea;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tiling the table windows over the screens. Needs a display (Xvfb).
 */
public class ScreenArrangerTest {

    /** A window whose width is 4/3 of its height, as a table window's. */
    static class Frame implements WindowGeometry {
        /**
         * Default position. The tiling test overwrites it before arranging, and sizeFor receives a
         * Frame that still holds it.
         */
        Point location = new Point(5000, 5000);
        /**
         * The window's height. setState and getState read and write this field, and bounds derives
         * the width from it.
         */
        int height = 600;

        public void setLocation2(Point location) {
            this.location = location;
        }

        public Point getLocation2() {
            return location;
        }

        public void setState(int state) {
            height = state;
        }

        public int getState() {
            return height;
        }

        /**
         * Width for the given height, using integer division: 600 gives 800, and 100 gives 133
         * (400 / 3 truncated).
         */
        public int getDimension(int height) {
            return height * 4 / 3;
        }

        public int getOffset(int axis) {
            return 0;
        }

        public Insets getPadding() {
            return new Insets(0, 0, 0, 0);
        }

        /**
         * Rectangle that the assertions compare. With height 100 at (10, 10) it is Rectangle(10,
         * 10, 133, 100).
         */
        Rectangle bounds() {
            return new Rectangle(location, new Dimension(getDimension(height), height));
        }
    }

    @Test
    public void ofScreensAtOneOriginTheFirstStaysUnlessALaterOneIsLargerBothWays() {
        ScreenArranger arranger = new ScreenArranger();
        CellMetrics first = new WorkArea(1000, 800, 0, 0);
        CellMetrics taller = new WorkArea(900, 1000, 0, 0);
        CellMetrics larger = new WorkArea(1200, 900, 0, 0);
        CellMetrics beside = new WorkArea(800, 600, 1000, 0);

        // taller is higher than first (1000 vs 800) but narrower (900 vs 1000), so first stays and
        // taller is dropped. beside starts at a different x, so it is kept either way.
        List kept = arranger.filterOverlapping(Arrays.asList(first, taller, beside));
        assertEquals(Arrays.asList(first, beside), kept);

        // larger beats first on both axes (1200 > 1000 and 900 > 800), so first is dropped. larger
        // then appears after beside, in its own input position.
        kept = arranger.filterOverlapping(Arrays.asList(first, beside, larger));
        assertEquals(Arrays.asList(beside, larger), kept);
    }

    @Test
    public void windowsOnAScreenAreTiledInsideItWithoutOverlapping() {
        ScreenArranger arranger = new ScreenArranger();
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .getDefaultConfiguration().getBounds();
        // Size of the area that the tiled windows must fit into; the check below anchors it at the
        // screen's origin.
        Dimension area = arranger.sizeFor(new Frame());
        List frames = new ArrayList();
        for (int i = 0; i < 4; i++) {
            Frame frame = new Frame();
            // All four windows start on the same spot, so the no-overlap check passes only if
            // arrange moves them apart.
            frame.location = new Point(screen.x + 10, screen.y + 10);
            frame.height = 100;
            frames.add(frame);
        }

        arranger.arrange(frames);

        Rectangle work = new Rectangle(screen.getLocation(), area);
        for (int i = 0; i < frames.size(); i++) {
            Rectangle bounds = ((Frame) frames.get(i)).bounds();
            assertTrue(work.contains(bounds));
            // Each window is compared only with the windows before it, which covers every pair
            // exactly once.
            for (int j = 0; j < i; j++) {
                assertFalse(bounds.intersects(((Frame) frames.get(j)).bounds()));
            }
        }
        // Tiling leaves the first and fourth windows with the same height.
        assertEquals(((Frame) frames.get(0)).height, ((Frame) frames.get(3)).height);
    }
}
