/*
 * Fixed size data for a table area, built from a width and a layout's preferred height. Each
 * public constructor reads preferredHeight.getY() from its layout and passes the result to the
 * private pair. That pair makes bounds at the origin and a size of width by height. The preferred
 * size keeps the width with a height of 0. The getters return the stored objects themselves.
 */
package ui.table3;

import app.chat.ChatPane;
import app.table.heights.HeightLayout;
import app.table.seat.PlayerSeatLayout;
import java.awt.Dimension;
import java.awt.Rectangle;

public class TableDimensions {

  private final Dimension preferredSize;

  private final Rectangle bounds;

  private final Dimension size;

  public TableDimensions(int width, HeightLayout layout) {
    this(width, layout.preferredHeight.getY());
  }

  public TableDimensions(int width, ChatPane layout) {
    this(width, layout.preferredHeight.getY());
  }

  public TableDimensions(int width, PlayerSeatLayout layout) {
    this(width, layout.preferredHeight.getY());
  }

  private TableDimensions(int width, int height) {
    // For width 300 and height 120: bounds are (0, 0, 300, 120), size is 300x120 and preferred
    // size is 300x0.
    this(new Rectangle(0, 0, width, height), new Dimension(width, height), new Dimension(width, 0));
  }

  private TableDimensions(final Rectangle bounds, final Dimension size,
      final Dimension preferredSize) {
    this.bounds = bounds;
    this.size = size;
    this.preferredSize = preferredSize;
  }

  public Rectangle getBounds() {
    return bounds;
  }

  public int getWidth() {
    return bounds.width;
  }

  public int getHeight() {
    return bounds.height;
  }

  public Dimension getSize() {
    return size;
  }

  public Dimension getPreferredSize() {
    return preferredSize;
  }

}
