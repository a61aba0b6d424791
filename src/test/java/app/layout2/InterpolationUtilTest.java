/*
 * Checks InterpolationUtil's piecewise-linear interpolation across two segments, scale 0.65 to 1
 * and 1 to 2, for numbers and for points.
 */
package app.layout2;

import static org.junit.Assert.assertEquals;

import java.awt.Point;

import org.junit.Test;

public class InterpolationUtilTest {

    @Test
    public void interpolatesSmallToNormalBelowOneAndNormalToLargeAbove() {
        // 0.65 is the smallest scale, 1 the normal one and 2 the largest.
        assertEquals(1.0, InterpolationUtil.interpolate(1, 2, 3, 0.65), 1e-9);
        // 0.825 lies halfway from 0.65 to 1, so the value lies halfway from 1 to 2.
        assertEquals(1.5, InterpolationUtil.interpolate(1, 2, 3, 0.825), 1e-9);
        assertEquals(2.0, InterpolationUtil.interpolate(1, 2, 3, 1.0), 1e-9);
        // 1.5 lies halfway from 1 to 2, so the value lies halfway from 2 to 3.
        assertEquals(2.5, InterpolationUtil.interpolate(1, 2, 3, 1.5), 1e-9);
    }

    @Test
    public void movesAPointAlongTheSameTwoSegments() {
        Point small = new Point(0, 0);
        Point normal = new Point(100, 40);
        Point large = new Point(300, 40);

        assertEquals(small, InterpolationUtil.interpolatePoint(small, normal, large, 0.65));
        assertEquals(normal, InterpolationUtil.interpolatePoint(small, normal, large, 1.0));
        // Halfway along the upper segment x goes from 100 to 200 while y stays 40.
        assertEquals(new Point(200, 40), InterpolationUtil.interpolatePoint(small, normal, large, 1.5));
    }
}
