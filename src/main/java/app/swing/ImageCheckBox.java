/*
 * Paints a check box from skin images through a SkinPainter given the box as its ElementProvider:
 * provide() picks the selected or unselected image from the current state and stacks the optional
 * label above it. The copy constructor builds a new box with the same images and label, then
 * copies the bounds.
 */
package app.swing;

import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

import app.text.layout.ChipSlot;
import app.text.layout.ChipStackModel;
import app.text.layout.ElementProvider;
import app.text.layout.ImageElement;
import app.text.layout.SkinPainter;
import app.text.layout.StyledText;

/**
 * Check box painted from its selected or unselected image, with an optional label on top.
 */
public class ImageCheckBox extends JCheckBox implements ElementProvider
{
  private final ImageElement selectedImage;
  private final ImageElement unselectedImage;
  private final StyledText label;
  private final SkinPainter painter = new SkinPainter();

  public ImageCheckBox(ImageElement selectedImage, ImageElement unselectedImage)
  {
    this(selectedImage, unselectedImage, null);
  }

  public ImageCheckBox(ImageElement selectedImage, ImageElement unselectedImage, StyledText label)
  {
    this.selectedImage = selectedImage;
    this.unselectedImage = unselectedImage;
    this.label = label;
    setBorder(BorderFactory.createEmptyBorder());
    setOpaque(false);
    setFocusPainted(false);
  }

  /** A new check box with the same images, label and place */
  public ImageCheckBox(ImageCheckBox other)
  {
    this(other.selectedImage, other.unselectedImage, other.label);
    // Bounds are copied but selection and listeners are not, so the new box starts unselected.
    setBounds(other.getBounds());
  }

  public ChipSlot provide()
  {
    ChipStackModel model = new ChipStackModel(isSelected() ? selectedImage : unselectedImage);
    if (label != null)
      model.add(label);
    return model;
  }

  protected void paintComponent(Graphics g)
  {
    // Only the skin is painted; JCheckBox's own painting of the box and its text is skipped.
    painter.paint(g, this);
  }
}
