/*
 * Swing component that draws a chip stack image above a text label for a Credits amount. It uses a
 * null layout, so its children are placed by hand. setAmount builds the chips from the source
 * factory and, when a destination factory is given, one linear tween per chip toward the
 * destination layout; setProgress then moves each chip along its tween. Each resize or scale
 * change reruns layoutLabel and layoutStack, which pin the label to the bottom edge and center the
 * stack above it.
 */
package app.chips;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

import animation.LinearPointInterpolator;
import animation.PointInterpolator;

import app.swing.ScalableImageComponent;

import app.text.layout.ChipSlot;
import app.text.layout.ChipStackModel;
import app.text.layout.ImageElement;
import app.text.layout.Position;

import ui.chips.ChipsAmount;

import credits.Credits;
import credits.CreditsFormatter;

import app.ui.actions.ComponentFactory;

public class ChipStackView extends JComponent {

  private ChipsAmount layout;
  private ScalableImageComponent chipStack;
  private JLabel label;
  private ChipStackFactory chipSource;
  /**
   * Null when no destination factory is given; setProgress then does nothing.
   */
  private ChipStackFactory chipDestination = null;
  /**
   * One interpolator per entry of chips, in the same order, rebuilt on each setAmount when a
   * destination exists.
   */
  private PointInterpolator[] chipTweens;
  private ImageElement[] chips;

  public ChipStackView(ChipsAmount layout, ChipStackFactory source, ChipStackFactory destination, ComponentFactory factory) {
    setLayout(null);
    setDoubleBuffered(true);
    setOpaque(false);

    this.layout = layout;
    this.chipSource = source;
    this.chipDestination = destination;

    init(layout, factory);
  }

  private void init(ChipsAmount layout, ComponentFactory factory) {
    chipStack = new ScalableImageComponent();
    add(chipStack);
    
    label = factory.createTextLabelComponent(layout.amount);
    add(label);
    // Z order 0 puts the label in front of the chip image.
    setComponentZOrder(label, 0);
    
    layoutLabel();
  }

  public void setStackAlpha(float alpha) {
    chipStack.setOpacity(alpha);
  }
  
  public void hideLabel() {
    label.setVisible(false);
  }
  
  public void showLabel() {
    label.setVisible(true);
  }
  
  /**
   * setProgress has no effect until this has run once, since this fills chips.
   */
  public void setAmount(Credits amount) {
    // set label
    String labelText = amount.formatWith(CreditsFormatter.TRUNCATED_HIDING_ZERO);
    label.setText(labelText);

    // layout chip stack
    ChipStackModel model = buildStack(amount);
    chipStack.setModel(model);
    layoutStack();
  }

  /**
   * Scaling changes the stack's size, so both children are laid out again.
   */
  public void setStackValue(double value) {
    chipStack.setScale(value);
    
    layoutLabel();
    layoutStack();
  }
  
  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    layoutStack();
    layoutLabel();
  }
  @Override
  public void setBounds(Rectangle r) {
    setBounds(r.x, r.y, r.width, r.height);
  }
  /**
   * A new model is built on every call from the source slots, each with the position its tween
   * gives at progress.
   */
  private void updateChipPositions(float progress) {
    int numChips = chips.length;
    ChipSlot[] slots = new ChipSlot[numChips];
    for (int i = 0; i < numChips; i++) {
      PointInterpolator tween = chipTweens[i];
      Point p = (Point) tween.interpolate(progress);
      Position pos = new Position(p);
      ChipSlot srcChip = chips[i];
      ChipSlot slot = srcChip.withPosition(pos);
      slots[i] = slot;
    }
    ChipStackModel model = new ChipStackModel(slots);
    chipStack.setModel(model);
  }
  
  private void prepareTweens(Credits amount) {
    int numChips = chips.length;
    ImageElement[] destinationChips = chipDestination.create(amount);
    
    // The assert is checked only when assertions are enabled. Otherwise a shorter destination
    // array throws ArrayIndexOutOfBoundsException in the loop, and a longer one leaves its extra
    // chips unused.
    assert(numChips == destinationChips.length) : "Number of chips in source and destination must be equal, " + numChips + "!=" + destinationChips.length;
    
    int n = chips.length;
    chipTweens = new PointInterpolator[n];
    for (int i = 0; i < n; i++) {
      ChipSlot srcChip = chips[i];
      ChipSlot dstChip = destinationChips[i];
      LinearPointInterpolator tween = new LinearPointInterpolator(srcChip.getPosition().toPoint(), dstChip.getPosition().toPoint());
      chipTweens[i] = tween;
    }
  }

  public void setProgress(float progress) {
    // chips is null until the first setAmount, so progress reports before then are ignored.
    if ((null == chips) || (null == chipDestination)) {
      return;
    }
    
    updateChipPositions(progress);
    layoutStack();
  }

  private void layoutStack() {
    // screenTop is the label's y offset plus its height, the space kept free below the stack.
    int screenTop = layout.amount.position.y + layout.amount.size.height;

    Dimension d = getSize();
    Dimension sd = chipStack.getSize();
    // Example: for a 100x120 component, a 40x50 stack and a label at y 0 that is 20 high, x = 50 -
    // 20 = 30 and y = 120 - (20 + 50) = 50. The stack's bottom then sits on the label's top.
    int x = (d.width / 2) - (sd.width / 2);
    int y = d.height - (screenTop + sd.height);
    chipStack.setLocation(x, y);
  }

  private void layoutLabel() {
    Rectangle bounds = getBounds();
    // Example: a component 120 high with a label 20 high puts the label at y 100.
    int labelTop = layout.amount.size.height;
    // The label fills the bottom size.height pixels, starting at x 0.
    Point location = new Point(0, (bounds.height - labelTop));
    Dimension size = layout.amount.size;
    Rectangle labelShape = new Rectangle(location, size);
    label.setBounds(labelShape);
  }

  private ChipStackModel buildStack(Credits amount) {
    ChipStackModel model = new ChipStackModel();
    // chips is replaced here, so the tweens built for the old chips are rebuilt just below when a
    // destination exists.
    chips = chipSource.create(amount);
    for (ImageElement chip : chips) {
      model.add(chip);
    }

    if (null != chipDestination) {
      prepareTweens(amount);
    }

    return model;
  }
  
}
