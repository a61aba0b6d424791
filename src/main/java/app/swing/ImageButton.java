/*
 * Button painted by a SkinPainter given the button as its ElementProvider; provide() stacks the
 * state image, overlay and captions from the current model state. Clicks go through ActionButton,
 * which disables the button for a moment after each. Text set on the button lives in the caption
 * when there is one; JButton paints text only without a caption.
 */
package app.swing;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;

import app.text.layout.ChipSlot;
import app.text.layout.ChipStackModel;
import app.text.layout.ElementProvider;
import app.text.layout.ImageElement;
import app.text.layout.SkinPainter;
import app.text.layout.StyledText;

/**
 * Button painted from the image of its state (pressed wins over rollover), with an optional
 * overlay image and up to two captions on top. The captions take the button's text.
 */
public class ImageButton extends ActionButton implements ElementProvider
{
  private ImageElement normal;
  private ImageElement pressed;
  private ImageElement rollover;
  private ImageElement overlay;
  private StyledText caption;
  private StyledText secondaryCaption;
  /**
   * 1.0 paints layers at their own size; at 2.0 each layer is doubled, growing from the top left
   * corner.
   */
  private float layerScale = 1.0f;
  private final SkinPainter painter = new SkinPainter();

  public ImageButton(ImageElement normal, ImageElement pressed, ImageElement rollover)
  {
    this(normal, pressed, rollover, null, null, null);
  }

  public ImageButton(ImageElement normal, ImageElement pressed, ImageElement rollover, StyledText caption)
  {
    this(normal, pressed, rollover, caption, null, null);
  }

  public ImageButton(ImageElement normal, ImageElement pressed, ImageElement rollover,
                     StyledText caption, StyledText secondaryCaption, ImageElement overlay)
  {
    this.normal = normal;
    this.pressed = pressed;
    this.rollover = rollover;
    this.caption = caption;
    this.secondaryCaption = secondaryCaption;
    this.overlay = overlay;
    setBorder(BorderFactory.createEmptyBorder());
    setContentAreaFilled(false);
    setFocusPainted(false);
    setOpaque(false);
    setRolloverEnabled(true);
  }

  public void setOverlay(ImageElement overlay)
  {
    this.overlay = overlay;
    repaint();
  }

  /** The text goes to the caption, which paints it; without a caption the button paints it */
  @Override
  public void setText(String text)
  {
    // withText gives the caption to keep, so the field is replaced and the button's own text is
    // left alone; getText reads the caption to match.
    if (caption != null)
    {
      caption = caption.withText(text);
      repaint();
    }
    else
      super.setText(text);
  }

  @Override
  public String getText()
  {
    return caption == null ? super.getText() : caption.getText();
  }

  public void setSecondaryText(String text)
  {
    if (secondaryCaption != null)
    {
      secondaryCaption = secondaryCaption.withText(text);
      repaint();
    }
  }

  /** Scales every layer when painted */
  public void scaleLayers(float scale)
  {
    layerScale = scale;
    repaint();
  }

  public ChipSlot provide()
  {
    // Pressed wins over rollover; a button neither pressed nor rolled over shows the normal image.
    ImageElement state = normal;
    if (getModel().isPressed())
      state = pressed;
    else if (getModel().isRollover())
      state = rollover;
    // The extra layers are added after the state image in a fixed order: overlay, caption,
    // secondary caption.
    ChipStackModel model = new ChipStackModel(state);
    if (overlay != null)
      model.add(overlay);
    if (caption != null)
      model.add(caption);
    if (secondaryCaption != null)
      model.add(secondaryCaption);
    return model;
  }

  protected void paintComponent(Graphics g)
  {
    Graphics2D g2d = (Graphics2D) g.create();
    try
    {
      // Only the copy is scaled, so JButton's painting below and the button's bounds stay
      // unscaled.
      g2d.scale(layerScale, layerScale);
      painter.paint(g2d, this);
    }
    finally
    {
      g2d.dispose();
    }
    if (caption == null)
      super.paintComponent(g);
  }
}
