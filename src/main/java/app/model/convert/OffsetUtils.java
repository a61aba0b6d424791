/*
 * Converts coordinates relative to a chain of nested skins into outer coordinates by adding every
 * skin's position in turn.
 */
package app.model.convert;

import skin.parse.BaseSkin;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class OffsetUtils {

    public static Point translatePoint(Point point, BaseSkin... skins) {

        // The input is copied, so the caller's point stays unchanged and no skins returns an equal
        // point; (5,5) with positions (10,0) and (0,20) gives (15,25).
        Point newPoint = new Point(point);
        for (BaseSkin skin : skins) {
            newPoint.translate(skin.position.x, skin.position.y);
        }
        return newPoint;
    }

    public static Rectangle translateRectangle(Rectangle rect, BaseSkin... skins) {

        Rectangle newRect = new Rectangle(rect);
        // Summing from the origin yields the total offset, applied once to the copied rectangle's
        // location while its size is kept.
        Point p = translatePoint(new Point(0, 0), skins);
        newRect.translate(p.x, p.y);
        return newRect;
    }

    public static void moveComponent(JComponent comp, BaseSkin... skins) {
        comp.setLocation(translatePoint(comp.getLocation(), skins));
    }
}
