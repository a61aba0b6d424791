/*
 * One-step Modifier that moves a card view to a fixed point with a given scale, full opacity and
 * no darkness. The first update2 does the work and marks it finished, and skipToEnd runs that same
 * step.
 */
package app.poker.layout;

import animation.Modifier;
import app.poker.view.CardView;

import java.awt.Point;

public class SetPositionAnimation implements Modifier
{
  private CardView view;
  private Point position;
  private float scale;
  private boolean finished;

  public SetPositionAnimation(CardView view, Point position, float scale)
  {
    this.view = view;
    this.position = position;
    this.scale = scale;
    finished = false;
  }

  @Override
  public void start() {
  }

  @Override
  public void update2() {
    // A fresh copy goes to the view on each run, so the stored position is never the object the
    // view holds.
    view.moveTo(new Point(position));
    view.setScale(scale);
    view.setOpacity(1.0F);
    view.setDarkness(0.0F);
    finished = true;
  }

  @Override
  public void skipToEnd() {
    update2();
  }

  @Override
  public boolean isFinished() {
    return finished;
  }
}
