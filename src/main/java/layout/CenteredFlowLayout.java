/*
 * A flow layout that also centres its rows vertically: the inherited layout places the rows first,
 * then every component is moved down or up by one shared amount so the block of rows sits in the
 * middle of the height left after insets and two vertical gaps.
 */
package layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;

public class CenteredFlowLayout extends FlowLayout {

    public CenteredFlowLayout(int align, int hgap, int vgap) {
        super(align, hgap, vgap);
    }

    @Override
    public void layoutContainer(Container target) {
        // The tree lock is held across both the inherited layout and the shift, so the children
        // cannot change between the two passes.
        synchronized(target.getTreeLock()) {
            super.layoutContainer(target);

            int targetHeight = target.getHeight();
            int componentCount = target.getComponentCount();
            // Bounds of the laid-out block: minY is the highest top edge and maxY the lowest
            // bottom pixel, y + height - 1. With no components they keep their start values, but
            // then the second loop moves nothing.
            int minY = Integer.MAX_VALUE;
            int maxY = 0;
            for (int i = 0; i < componentCount; i++) {
                Component component = target.getComponent(i);
                Point locationOfComponent = component.getLocation();
                int virtualY = locationOfComponent.y;
                maxY = Math.max(virtualY + component.getHeight() - 1, maxY);
                minY = Math.min(virtualY, minY);
            }

            Insets insets = target.getInsets();
            int usedHeight = insets.bottom + insets.top + (getVgap() * 2);
            int freeHeight = targetHeight - usedHeight;
            int layoutHeight = maxY - minY + 1;
            // The shift is relative to positions that already include the top inset and gap.
            // Example: height 200, zero insets and vgap 5 give freeHeight 190; rows spanning y 5
            // to 64 give layoutHeight 60, so translation is (190 - 60) / 2 = 65 and the block
            // moves to y 70 to 129.
            int translation = (freeHeight - layoutHeight) / 2;
            for (int i = 0; i < componentCount; i++) {
                Component component = target.getComponent(i);
                Point locationOfComponent = component.getLocation();
                locationOfComponent.translate(0, translation);
                component.setLocation(locationOfComponent);
            }
        }
    }
}
