/*
 * Adapts a FrameResizer to WindowGeometry by reading and moving the resizer's JFrame. The heights
 * it takes and returns are outer frame heights, including insets. setState turns such a height
 * into an aspect-kept size through AspectSizer and strips the insets before the resizer applies
 * it.
 */
package app.layout2;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

import app.layout.WindowGeometry;

class FrameResizeTarget implements WindowGeometry {

    final FrameResizer resizer;

    FrameResizeTarget(FrameResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public void setLocation2(Point location2) {
        resizer.getFrame().setLocation(location2.x, location2.y);
    }

    @Override
    public Point getLocation2() {
        return new Point(resizer.getFrame().getLocation());
    }

    @Override
    public void setState(int value) {
        Dimension size = createLayoutMetrics().forHeight(value);
        resizer.applySize(resizer.withoutInsets(size));
    }

    @Override
    public int getState() {
        return resizer.getFrame().getHeight();
    }

    @Override
    public int getDimension(int height) {
        // To get a width for an outer height, the code removes the vertical insets, scales the
        // base width by the ratio of the remaining height to the base height, and floors the
        // result. It then adds a border term that depends on resizability, plus the side insets.
        // For example, base 800x600 and height 330 with top inset 25 and bottom inset 5 leaves
        // 300, which gives 400 plus the border and side insets.
        int heightWithoutInsets = height - getPadding().bottom - getPadding().top;
        int baseWidth = resizer.getBaseSize().width;
        int insets = getPadding().right + getPadding().left;
        int border = (resizer.frame.isResizable()) ? 0x100 : 0x0D;
        return (int) Math.floor(baseWidth * 1.0 * heightWithoutInsets / (resizer.getBaseSize().height)) + border + insets;
    }

    @Override
    public int getOffset(int value) {
        if (resizer.frame.isResizable()) {
            return 243;
        }
        return 0;
    }

    @Override
    public Insets getPadding() {
        return resizer.getFrame().getInsets();
    }

    AspectSizer createLayoutMetrics() {
        int borderDeltaSize = 0x100;
        int borderDelta = (resizer.frame.isResizable()) ? borderDeltaSize : 0x0D;
        // The space the ScreenArranger reports for this target goes into the metrics alongside the
        // base size, border terms and insets.
        Dimension occupied = resizer.sizer.sizeFor(FrameResizeTarget.this);
        return new AspectSizer(
                resizer.getBaseSize(),
                borderDelta,
                borderDeltaSize,
                occupied,
                resizer.getFrame().getInsets()
        );
    }
}
