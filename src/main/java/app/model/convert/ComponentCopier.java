/*
 * Builds new skin objects from existing ones so a copy can be repositioned without moving its
 * source. Each copy gets its own Point for position; every other field is passed over as the same
 * reference.
 */
package app.model.convert;

import skin.parse.ButtonEdgeSkin;
import skin.parse.TextSkin;

import java.awt.Point;

public class ComponentCopier {

    public static TextSkin copyOf(TextSkin toCopy) {
        // A null key becomes an empty string in the copy; non-null keys are passed as they are.
        String key = "";
        if (toCopy.key != null) {
            key = toCopy.key;
        }

        return new TextSkin(
            new Point(toCopy.position),
            key,
            toCopy.size,
            toCopy.fontInfo,
            toCopy.color,
            toCopy.outlineColor,
            toCopy.multiline,
            toCopy.alignment,
            toCopy.editable);
    }

    public static ButtonEdgeSkin copyOf(ButtonEdgeSkin toCopy) {
        ButtonEdgeSkin edgeSkin = new ButtonEdgeSkin(
            toCopy.position,
            toCopy.normalImage,
            toCopy.pressedImage, toCopy.rolloverImage, toCopy.disabledImage,
            toCopy.caption, toCopy.insets,
            toCopy.normalLeftImage, toCopy.normalRightImage,
            toCopy.pressedLeftImage, toCopy.pressedRightImage,
            toCopy.rolloverLeftImage, toCopy.rolloverRightImage,
            toCopy.disabledLeftImage, toCopy.disabledRightImage);

        // The constructor was given the source's Point, so swapping in a fresh copy keeps later
        // moves of the copy from shifting the original.
        edgeSkin.position = new Point(toCopy.position);
        // width is set here because the constructor call above does not pass it.
        edgeSkin.width = toCopy.width;

        return edgeSkin;
    }
}
