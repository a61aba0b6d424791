/*
 * Moves the overlay pane as a fraction changes: each new value goes through the position mapper,
 * whose result must be a Point, and becomes the pane's location.
 */
package app.swing;

import java.awt.Container;
import java.awt.Point;

import javax.swing.JPanel;

import app.layout2.FractionListener;
import functional.Function;

public class AnimatedOverlayPane extends OverlayPane implements FractionListener
{
  private final Function positionMapper;

  public AnimatedOverlayPane(Function positionMapper, JPanel overlay)
  {
    super(overlay);
    this.positionMapper = positionMapper;
  }

  public void onFractionChanged(double value)
  {
    this.setLocation((Point)positionMapper.apply(value));
  }

  public Container getContainer()
  {
    return this;
  }

}
