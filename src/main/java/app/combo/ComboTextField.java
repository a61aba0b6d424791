/*
 * Non-editable text field used as a combo editor that paints itself from skin images instead of
 * the standard text field look. setText prepares three styled captions, one each for the normal,
 * pressed and hover states. The mouse handlers set the hovered and pressed flags and repaint, and
 * paint picks the matching edge images and caption from those flags. Pressing the field also
 * toggles the parent combo's popup. paint never calls the superclass, so the field's own text
 * rendering is not used.
 */
package app.combo;

import app.swing.TextEffectPainter;
import app.swing.TexturePainter;
import app.text.layout.StyledText;
import skin.parse.ButtonSkin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class ComboTextField extends JTextField implements MouseListener {

  private StyledText normalText;
  private StyledText pressedText;
  private StyledText hoverText;

  private ButtonSkin icons;

  private boolean hovered;
  private boolean pressed;

  final private ComboEditor editor;

  ComboTextField(ComboEditor editor, ButtonSkin icons) {
    super();
    this.editor = editor;
    this.icons = icons;
    // The field is as tall as the normal center image and as wide as the editor width.
    int textHeight = editor.style.normalCenter.getHeight(null);
    setBounds(0, 0, editor.width, textHeight);
    setBorder(null);
    setEditable(false);
    setOpaque(false);
    setVisible(true);
    addMouseListener(this);
  }

  @Override
  public void setText(String text) {
    // The full text is stored in the field; only the drawn captions use the shortened copy below.
    super.setText(text);

    // Captions longer than 22 characters are cut, e.g. a 30-character title shows its first 22
    // characters followed by "...".
    if (text.length() > 22) text = text.substring(0, 22) + "...";

    Rectangle rect = getBounds();
    // The text area starts 2px past the icon and stops before the right image plus 17px. For
    // example, width 160, icon 16 and right image 8 give x = 22 and width = 160 - 22 - 25 = 113.
    int leftX = 4 + icons.normalImage.getWidth(null) + 2;
    int rightWidth = editor.style.normalRightImage.getWidth(null);
    rightWidth += 17;
    rect.setLocation(leftX, 0);
    rect.setSize(editor.width-leftX-rightWidth, editor.style.normalRightImage.getHeight(null));

    normalText = editor.imageSource.buildTextAt(rect, editor.style.caption, text);
    // A skin without a pressed caption color falls back to the normal caption color.
    Color pressedColor = editor.style.captionColorPressed != null ? editor.style.captionColorPressed : editor.style.caption.color;
    pressedText = editor.imageSource.buildColoredTextAt(rect, editor.style.caption, text, pressedColor);
    // The hover caption is colored with the rollover outline color, again falling back to the
    // normal caption color.
    Color hoverColor = editor.style.captionOutlineRollover != null ? editor.style.captionOutlineRollover : editor.style.caption.color;
    hoverText = editor.imageSource.buildColoredTextAt(rect, editor.style.caption, text, hoverColor);
  }

  /**
   * Clicks need no handling here; the popup is toggled on press instead.
   */
  @Override
  public void mouseClicked(MouseEvent event) {

  }

  @Override
  public void mouseEntered(MouseEvent event) {
    hovered = true;
    repaint();
  }

  @Override
  public void mouseExited(MouseEvent event) {
    hovered = false;
    repaint();
  }

  @Override
  public void mousePressed(MouseEvent event) {
    // The cast requires this field's parent to be a JComboBox, which is where BasicComboBoxUI
    // places its editor component.
    JComboBox box = (JComboBox) getParent();
    // toggle the combo's popup from the editor
    if (box.isPopupVisible()) {
      box.hidePopup();
    } else {
      box.showPopup();
    }
    // The flag stays set only until mouseReleased, so the pressed images show while the button is
    // held.
    pressed = true;
    repaint();
  }

  @Override
  public void mouseReleased(MouseEvent event) {
    pressed = false;
    repaint();
  }

  @Override
  public void paint(Graphics g) {
    // determine which images to use based on Pressed/Hovered state
    BufferedImage middle;
    Image left;
    Image right;
    StyledText styled;
    // Pressed takes precedence over hovered, so holding the mouse down on a hovered field shows
    // the pressed images.
    if (pressed) {
      middle = editor.style.pressedCenter;
      left = editor.style.pressedLeftImage;
      right = editor.style.pressedRightImage;
      styled = pressedText;
    } else if (hovered) {
      middle = editor.style.rolloverCenter;
      left = editor.style.rolloverLeftImage;
      right = editor.style.rolloverRightImage;
      styled = hoverText;
    } else {
      middle = editor.style.normalCenter;
      left = editor.style.normalLeftImage;
      right = editor.style.normalRightImage;
      styled = normalText;
    }

    // paint the edges and tile the central button area
    int leftWidth = left.getWidth(null);
    // The edges sit at both ends and the center is tiled between them, e.g. width 160 with 8px
    // edges tiles 144px starting at x 8. The icon's x of 4 matches the 4px start of the caption
    // area in setText.
    int rightX = getBounds().width - right.getWidth(null);
    g.drawImage(left, 0, 0, null);
    g.drawImage(right, rightX, 0, null);
    TexturePainter.tileImage(g, middle, left.getWidth(null), 0, rightX-leftWidth, right.getHeight(null));

    // paint text
    TextEffectPainter.paintLabel((Graphics2D)g, styled);

    // paint icon
    g.drawImage(icons.normalImage, 4, icons.getY(), null);
  }
}
