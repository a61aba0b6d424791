/*
 * Computes a size that keeps a base width-to-height ratio within an available area. Each size is a
 * scaled content area plus a fixed reserved width and the insets. fit tries the width first and
 * falls back to the height, while forHeight and forWidth scale from one side only. Every result
 * passes through clamp, which bounds the scale between 0.65 and 2.5 and then shrinks the size to
 * maxSize.
 */
package app.layout2;

import java.awt.Dimension;
import java.awt.Insets;

public class AspectSizer {
    /**
     * Stored as doubles so the scale divisions are floating-point rather than integer.
     */
    private double baseWidth;
    private double baseHeight;
    private int reservedWidth;
    private Insets insets;
    private Dimension maxSize;
    private int extraWidth;


    public AspectSizer(Dimension base, int reservedWidth, int horizontalMargin, Dimension maxSize, Insets insets) {
        this(base.width, base.height, reservedWidth, horizontalMargin, maxSize, insets);
    }

    public AspectSizer(int baseWidth, int baseHeight, int reservedWidth, int horizontalMargin, Dimension maxSize, Insets insets) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.reservedWidth = reservedWidth;
        this.maxSize = maxSize;
        this.insets = insets;
        this.extraWidth = horizontalMargin;
    }


    public Dimension fit(int totalWidth, int totalHeight) {
        int contentWidth = totalWidth - reservedWidth - insets.left - insets.right;
        // Example: base 400x300, reserved 100, zero insets and a total of 900 give content width
        // 800, scale 2.0 and content height 600.
        double scale = contentWidth / baseWidth;
        int contentHeight = (int) Math.round(baseHeight * scale);
        Dimension size = withInsets(contentWidth, contentHeight);
        // If the width-driven height overflows, the size is recomputed from the available height,
        // so it fits both ways before clamping.
        if (size.height > totalHeight) {
            contentHeight = totalHeight - (insets.top + insets.bottom);
            scale = contentHeight / baseHeight;
            contentWidth = (int) Math.round(baseWidth * scale);
            size = withInsets(contentWidth, contentHeight);
        }
        return clamp(size, scale);
    }

    public Dimension forHeight(int totalHeight) {
        int contentHeight = totalHeight - insets.top - insets.bottom;
        double scale = contentHeight / baseHeight;
        int contentWidth = (int) Math.round(baseWidth * scale);
        return clamp(withInsets(contentWidth, contentHeight), scale);
    }

    public Dimension forWidth(int totalWidth) {
        int contentWidth = totalWidth - reservedWidth - insets.left - insets.right;
        double scale = contentWidth / baseWidth;
        int contentHeight = (int) Math.round(baseHeight * scale);
        return clamp(withInsets(contentWidth, contentHeight), scale);
    }

    private Dimension clamp(Dimension size, double scale) {
        // Outside the scale bounds the size becomes the base times 0.65 or 2.5, whatever area was
        // requested; for example, a 400x300 base below 0.65 becomes 260x195 content.
        if (scale < 0.65) {
            int contentHeight = (int) Math.round(baseHeight * 0.65);
            int contentWidth = (int) Math.round(baseWidth * 0.65);
            size = withInsets(contentWidth, contentHeight);
        }
        if (scale > 2.5) {
            int contentHeight = (int) Math.round(baseHeight * 2.5);
            int contentWidth = (int) Math.round(baseWidth * 2.5);
            size = withInsets(contentWidth, contentHeight);
        }

        // Height is checked first, and width is compared only when the height fits, so at most one
        // of the two limits is applied.
        if (size.height > maxSize.height) {
            int contentHeight = maxSize.height - insets.top - insets.bottom;
            int contentWidth = (int) (baseWidth * contentHeight / baseHeight);
            size = withInsets(contentWidth, contentHeight);
        } else if (contentWidth(size) > maxSize.width) {
            int contentWidth = maxSize.width - insets.left - insets.right - extraWidth;
            int contentHeight = (int) (baseHeight * contentWidth / baseWidth);
            size = withInsets(contentWidth, contentHeight);
        }
        return size;
    }

    private int contentWidth(Dimension d) {
        // Width without the reserved part but with the horizontal margin added; the insets stay
        // included. This is the value compared with maxSize.width.
        return d.width - reservedWidth + extraWidth;
    }


    private Dimension withInsets(int contentWidth, int contentHeight) {
        int width = contentWidth + reservedWidth + insets.left + insets.right;
        int height = contentHeight + insets.top + insets.bottom;
        return new Dimension(width, height);
    }

}
