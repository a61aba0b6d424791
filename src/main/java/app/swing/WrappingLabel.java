/*
 * JLabel that renders its text once into a cached image sized to the label, then draws that image
 * on every paint. The StyledText is replaced through its with-methods as text, bounds and size
 * change. setText, setForeground and setBounds drop the cache so the next paint renders again. The
 * wrap mode selects which GraphicsUtils routine draws the text. The mode is read only when the
 * image is rebuilt, so a new mode shows after the next cache drop. With a null style the label
 * paints as a plain JLabel.
 */
package app.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import app.text.layout.BoxRect;
import app.text.layout.FontStyle;
import app.text.layout.GraphicsUtils;
import app.text.layout.StyledText;

/*
 * A label that renders its text into a cached image with the shared text drawing utilities.
 * It has a few extra methods to control wrapping.
 */
public class WrappingLabel extends JLabel {

    private StyledText textStyle;
    private WrapMode wrapMode = WrapMode.NO_WRAP;
    private BufferedImage cachedImage;

    /**
     * With a null style the foreground is white. The text stays empty: "" equals the label's
     * initial text, so setText returns early.
     */
    public WrappingLabel(StyledText style) {
        this.textStyle = style;
        setForeground(textStyle == null ? Color.WHITE : textStyle.getFillColor());
        setText(textStyle == null ? "" : textStyle.getText());
        if (textStyle != null) {
            setFont(textStyle.getStyle().getFont().getFont());
            setHorizontalAlignment(textStyle.getStyle().getAlign().horizontalGroup());
            setVerticalAlignment(textStyle.getStyle().getAlign().verticalGroup());
        }
    }

    @Override
    public void setText(final String text) {
        // Null or unchanged text returns early, which keeps the cached image.
        if (text == null || text.equals(getText())) return;
        if (textStyle != null) {
            // The returned style is stored back, so later renders and size updates build on the
            // new text.
            textStyle = textStyle.withText(text);
        }
        cachedImage = null;
        super.setText(text);
    }

    /**
     * Requires a non-null textStyle. The size is stored through withLineWidth, and paintComponent
     * later passes that value to applyAlpha. The cache is kept here.
     */
    public void setFontSize(final float size) {
        textStyle = textStyle.withLineWidth(size);
        repaint();
    }

    @Override
    public void setForeground(final Color fg) {
        super.setForeground(fg);
        cachedImage = null;
    }

    @Override
    public void setBounds(final int x, final int y, final int width, final int height) {
        // The style is resized before the component itself, and the cache is dropped so the next
        // paint renders at the new size.
        applyStyleSize(width, height);
        super.setBounds(x, y, width, height);
    }

    @Override
    public void setBounds(final Rectangle r) {
        applyStyleSize(r.width, r.height);
        super.setBounds(r);
    }

    public void setWrapping(boolean wrap) {
        if (wrap) {
            wrapMode = WrapMode.WRAP_ON_TEXT_LENGTH;
        } else {
            wrapMode = WrapMode.NO_WRAP;
        }
    }

    public void setWrapOnNewlines() {
        wrapMode = WrapMode.WRAP_ON_NEWLINE_AND_TEXT_LENGTH;
    }

    /**
     * A null textStyle is left as it is. Dropping the cache makes the next paint render at the new size.
     */
    private void applyStyleSize(final int width, final int height) {
        if (textStyle != null) {
            textStyle = textStyle.withBounds(0, 0, width, height);
        }
        cachedImage = null;
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        if (textStyle == null) {
            super.paintComponent(graphics);
            return;
        }
        // Drawing happens on a copy, so the hints and alpha set here do not carry over to the
        // caller's Graphics; the copy is disposed below.
        final Graphics2D g2 = (Graphics2D) graphics.create();
        GraphicsUtils.applyQualityHints(g2);
        GraphicsUtils.applyAlpha(g2, textStyle.getLineWidth());
        if (cachedImage == null){
            renderText(wrapMode);
        }
        // The image is drawn unscaled at the label's origin.
        g2.drawImage(cachedImage, 0,0,this);
        g2.dispose();
    }

    private void renderText(final WrapMode wrapMode) {
        // getWidth and getHeight must both be positive here; BufferedImage rejects zero sizes with
        // IllegalArgumentException.
        cachedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D graphics = (Graphics2D) cachedImage.getGraphics();
        GraphicsUtils.applyQualityHints(graphics);
        final BoxRect box = new BoxRect(0, 0, getWidth(), getHeight());
        // The label's current font is used, with the bold flag taken from the style.
        final FontStyle fontStyle = new FontStyle(getFont(), textStyle.getStyle().getFont().isBold());
        switch (wrapMode) {
            case WRAP_ON_TEXT_LENGTH:
                // Text is drawn into the box without the style's alignment.
                GraphicsUtils.drawText(graphics, box, getText(), fontStyle, getForeground(), textStyle.getStrokeColor());
                break;
            case NO_WRAP:
                // Only this case passes the style's alignment.
                GraphicsUtils.drawTextInBox(graphics, box, getText(), fontStyle, getForeground(), textStyle.getStrokeColor(), textStyle.getStyle().getAlign());
                break;
            case WRAP_ON_NEWLINE_AND_TEXT_LENGTH:
                GraphicsUtils.drawWrappedText(graphics, box, getText(),
                        textStyle.getStyle().getFont(), getForeground(), textStyle.getStrokeColor());
                break;
            // No constant reaches this branch, because the three cases above cover all three
            // values.
            default:
                break;
        }
        graphics.dispose();
    }
}
