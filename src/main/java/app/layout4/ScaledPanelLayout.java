/*
 * Places the parent panel to the right of the scaled content area and sizes it from the main
 * bounds. x, y and height follow the scale factor, but the width does not. Each panel in the list
 * then fills the parent from its origin.
 */
package app.layout4;

import app.model.convert.LayoutConstants;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.JPanel;

import scaling.ScalingLayout;
import app.view.ImagePanel;

public class ScaledPanelLayout implements ScalingLayout
{
   @Override
   public void layout(double factor, ImagePanel parent, List panelList)
   {
      Rectangle mainBounds = LayoutConstants.MAIN_BOUNDS;
      int horizontalOffset = 13;
      int contentWidth = LayoutConstants.CONTENT_BOUNDS.width;
      int y = mainBounds.y;
      int width = mainBounds.width;
      int height = mainBounds.height;

      // The panel sits to the right of the scaled content area; its width is not scaled
      int x = (int) Math.round(contentWidth * factor + horizontalOffset);
      y = (int) Math.round(y * factor);
      width = width;
      height = (int) Math.round(height * factor);

      parent.setBounds(x, y, width, height);

      for (Object obj : panelList)
      {
         // Every element of the raw list must be a JPanel; any other type throws
         // ClassCastException here.
         JPanel panel = (JPanel) obj;
         panel.setBounds(0, 0, width, height);
      }
   }
}
