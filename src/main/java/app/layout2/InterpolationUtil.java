/*
 * Two-phase piecewise linear blends over a progress value, plus proportional scaling of a
 * component's bounds.
 */
package app.layout2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

public class InterpolationUtil {

    public static Point interpolatePoint(Point start, Point end, Point intermediatePointpoints, double fraction) {
        Point result;
        if (fraction <= 1.0D) {
            int x = (int) (start.x + (end.x - start.x) * normalizeProgress(fraction));
            int y = (int) (start.y + (end.y - start.y) * normalizeProgress(fraction));
            result = new Point(x, y);
        } else {
            double t = normalizeProgress(fraction);
            int x = (int) (end.x + (intermediatePointpoints.x - end.x) * t);
            int y = (int) (end.y + (intermediatePointpoints.y - end.y) * normalizeProgress(fraction));
            result = new Point(x, y);
        }
        return result;
    }

    public static double interpolate(double scale1, double scale2, double scale3, double progress) {
        if (progress <= 1.0D) {
            // Progress up to 1 blends scale1 toward scale2, and progress above 1 blends scale2
            // toward scale3. With scales 1, 2 and 3, progress 0.825 gives 1.5 and progress 1.5
            // gives 2.5.
            return scale1 + ((scale2) - scale1) * normalizeProgress(progress);
        }
        return (scale2) + (scale3 - (scale2)) * normalizeProgress(progress);
    }

    private static double normalizeProgress(double progress) {
        if (progress <= 1.0D) {
            // Maps 0.65 to 0 and 1 to 1. Progress below 0.65 goes negative and extrapolates past
            // the first point, and above 1, progress 2 maps to 1.
            return (progress - 0.65D) / 0.35D;
        }
        return (progress - 1.0D) / 1.0D;
    }

    public static void scaleComponent(Component component, Point initPos, Dimension size, double fraction) {
        // Position and size are multiplied by the fraction and truncated toward zero.
        component.setLocation((int) ((double) initPos.x * fraction), (int) ((double) initPos.y * fraction));
        component.setSize(
                (int) ((double) size.width * fraction),
                (int) ((double) size.height * fraction)
        );
    }

}
