/*
 * A radio button drawn entirely from pre-rendered images. For each state it composes the skin
 * layers, an optional centred overlay, the state label and the caption into an ARGB image the size
 * of the button, then hands these to Swing as icons. Size, text and enabled changes re-render the
 * states. RadioButtonModel turns rollover off while the button is selected, and paintComponent
 * picks the image from the model's state.
 */
package app.swing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

import app.text.layout.BoxRect;
import app.text.layout.ButtonStyle;
import app.text.layout.GraphicsUtils;
import app.text.layout.ImageElement;
import app.text.layout.StyledText;
import ui.button.ButtonState;

public class ImageRadioButton extends JRadioButton
{
  /**
   * Overlay images keyed by ButtonState, wrapped in an unmodifiable view; a state absent from the
   * map gets no overlay.
   */
  private Map overlays;
  private Map imageFactories;
  /**
   * Kept as the caller's own map because setText replaces its entries.
   */
  private Map labels;
  private StyledText caption;
  private BufferedImage normalImage;
  private BufferedImage pressedImage;
  private BufferedImage rolloverImage;
  private BufferedImage selectedImage;
  /**
   * Package-visible so RadioButtonModel can restore rollover to this value when the button is
   * deselected.
   */
  boolean rolloverAllowed;

  /**
   *
   * @param imageFactories Map<ButtonState, ButtonStyle>
   * @param overlays Map<ButtonState, ImageElement>
   * @param labels Map<ButtonState, StyledText>
   * @param caption StyledText
   * @param rolloverAllowed boolean whether rollover images are used while the button is not selected
   * @param opaque boolean opaqueness
   */
  public ImageRadioButton(Map imageFactories,
                          Map overlays,
                          Map labels,
                          StyledText caption,
                          boolean rolloverAllowed,
                          boolean opaque
  )
  {
    // The custom model is installed first, so later selection changes control rollover.
    setModel(new RadioButtonModel(this));
    this.imageFactories = Collections.unmodifiableMap(imageFactories);
    this.overlays = Collections.unmodifiableMap(overlays);
    this.labels = labels;
    this.caption = caption;
    setOpaque(opaque);
    setBorder(BorderFactory.createEmptyBorder());
    setRolloverEnabled(rolloverAllowed);
    this.rolloverAllowed = rolloverAllowed;
    if(labels != null)
    {
      // Passes the NORMAL label's own text, so the override finds it unchanged and does nothing;
      // the labels map must hold a NORMAL entry.
      setText(((StyledText)labels.get(ButtonState.NORMAL)).getText());
    }
    // With no size yet this returns without rendering; the images appear at a later reset once the
    // button has a size.
    rebuildImages();
  }

  /**
   * Leaves every field null, so no images or labels are built.
   */
  protected ImageRadioButton()
  {
  }

  /**
   * Bounds are applied first so that the rebuild renders every state at the new size.
   */
  public void setBounds(Rectangle r)
  {
    super.setBounds(r);
    resetImages();
  }

  /**
   * Null or unchanged text is ignored; otherwise every state label is replaced by a copy with the
   * new text, so labels must be non-null here. The button's own text stays empty, so its
   * preferred size is that of its images.
   */
  public void setText(String text)
  {
    if(text != null && !text.equals(((StyledText)labels.get(ButtonState.NORMAL)).getText()))
    {
      // Replacing values for existing keys is not a structural change, so writing during the
      // keySet iteration is allowed.
      for(Iterator iter = labels.keySet().iterator(); iter.hasNext();)
      {
        ButtonState state = (ButtonState)iter.next();
        StyledText txt = (StyledText)labels.get(state);
        labels.put(state, txt.withText(text));
      }
      resetImages();
    }
  }

  public void setEnabled(boolean e)
  {
    // An unchanged state skips the costly re-render; super runs first so dimIfDisabled sees the
    // new state.
    if(isEnabled() != e)
    {
      super.setEnabled(e);
      resetImages();
    }
  }

  private ImageElement createBaseImage(ButtonState state)
  {
    // Each skin element is requested for a box at (0, 0) of the button's current size with factor
    // 1.0, so the state image covers the whole button.
    return dimIfDisabled(
            ((ButtonStyle)imageFactories.get(state)).getLeftElement(
                    new BoxRect(0, 0, (int)getBounds().getWidth(), (int)getBounds().getHeight()), 1.0f
            )
    );
  }

  private ImageElement createBorderImage(ButtonState state)
  {
    return dimIfDisabled(
            ((ButtonStyle)imageFactories.get(state)).getCenterElement(
                    new BoxRect(0, 0, (int)getBounds().getWidth(), (int)getBounds().getHeight()), 1.0f
            )
    );
  }

  private ImageElement createFaceImage(ButtonState state)
  {
    return dimIfDisabled(
            ((ButtonStyle)imageFactories.get(state)).getRightElement(
                    new BoxRect(0, 0, (int)getBounds().getWidth(), (int)getBounds().getHeight()), 1.0f
            )
    );
  }

  private ImageElement dimIfDisabled(ImageElement image)
  {
    // The disabled scale set here is what ImagePainter uses as alpha, so a disabled button's skin
    // is drawn translucent.
    if(!isEnabled())
      return image.withScale(0.8f);
    else
      return image;
  }

  private StyledText getStateLabel(ButtonState state)
  {
    assert labels != null;
    StyledText label = (StyledText)labels.get(state);
    // The 0.7 line width of a disabled label is what TextEffectPainter passes to applyAlpha.
    if(!isEnabled())
      return label.withLineWidth(0.7f);
    else
      return label;
  }

  private StyledText getDisabledCaption()
  {
    assert caption != null;
    StyledText cap = caption;
    if(!isEnabled())
      return cap.withLineWidth(0.7f);
    else
      return cap;
  }

  private void resetImages()
  {
    // Cleared before rebuilding; when the button has no size, rebuildImages returns early and
    // these stay null.
    pressedImage = null;
    normalImage = null;
    rolloverImage = null;
    rebuildImages();
  }

  private void rebuildImages()
  {
    if (getWidth() <= 0 || getHeight() <= 0)
      return;

    pressedImage = renderState(ButtonState.PRESSED);
    normalImage = renderState(ButtonState.NORMAL);
    selectedImage = renderState(ButtonState.SELECTED);
    // Also rendered while selected, because the model turns rollover back on at deselect.
    if(rolloverAllowed || isRolloverEnabled())
    {
      rolloverImage = renderState(ButtonState.ROLLOVER);
      setRolloverIcon(new ImageIcon(rolloverImage));
      setRolloverSelectedIcon(new ImageIcon(rolloverImage));
    }

    setPressedIcon(new ImageIcon(pressedImage));
    setIcon(new ImageIcon(normalImage));
    setSelectedIcon(new ImageIcon(selectedImage));
  }

  public void paintComponent(Graphics g)
  {
    // Selected beats pressed and pressed beats rollover, so a selected button keeps its selected
    // image while pressed. Rollover shows only while enabled, and the model disables it during
    // selection.
    if(getModel().isSelected())
      g.drawImage(selectedImage, 0, 0, this);
    else if(getModel().isPressed())
      g.drawImage(pressedImage, 0, 0, this);
    else if(isRolloverEnabled() && getModel().isRollover())
      g.drawImage(rolloverImage, 0, 0, this);
    else
      g.drawImage(normalImage, 0, 0, this);
  }

  private BufferedImage renderState(ButtonState state)
  {
    if (getWidth() <= 0 || getHeight() <= 0)
      return null;

    BufferedImage image = new BufferedImage(
            getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB
    );

    ImageElement base = createBaseImage(state);
    ImageElement border = createBorderImage(state);
    ImageElement face = createFaceImage(state);

    // The drawing order sets the stacking: skin, then overlay, then label, with the caption on
    // top.
    Graphics2D g = (Graphics2D) image.getGraphics();
    GraphicsUtils.applyQualityHints(g);
    ImagePainter.paintState(
            g,
            this,
            base,
            border,
            face
    );

    ImageElement overlay = getOverlay(state);
    if (overlay != null)
    {
      // A 100x40 button with a 40x20 overlay places it at (30, 10).
      Point centerPoint = centerOf(this, overlay);
      g.drawImage(overlay.getImage(), centerPoint.x, centerPoint.y, this);
    }

    if (labels != null)
    {
      TextEffectPainter.paintLabel(g, getStateLabel(state));
    }

    if (caption != null)
    {
      TextEffectPainter.paintLabel(g, getDisabledCaption());
    }

    // getGraphics on a BufferedImage creates a new context, which this method owns and releases.
    g.dispose();

    return image;
  }

  private static Point centerOf(Component parent, ImageElement elem)
  {
    // Float division before rounding, so a difference of 61 gives 30.5 and rounds to 31.
    int xOffset = Math.round((parent.getWidth() - elem.getWidth()) / 2.f);
    int yOffset = Math.round((parent.getHeight() - elem.getHeight()) / 2.f);
    return new Point(xOffset, yOffset);
  }

  private ImageElement getOverlay(ButtonState state)
  {
    return (ImageElement)overlays.get(state);
  }

}
