/*
 * Converts parsed skin objects and AWT geometry into the layout model used for drawing text and
 * images. Static helpers turn Points, Dimensions and skin or widget positions into Position, Size,
 * BoxRect and Rectangle values. Instance methods wrap BufferedImages through an ImageFactory and
 * build StyledText and TextStyle from a TextSkin, taking fonts from the FontCache given at
 * construction. The text methods chain: buildText computes bounds, buildTextAt and
 * buildColoredTextAt convert them, and convertTextStyle or convertTextColor calls createTextStyle,
 * which resolves the font and alignment.
 */
package app.model.convert;

import app.util.Preconditions;

import skin.parse.Alignment;
import skin.parse.BaseSkin;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.FontInfo;
import skin.parse.ImageSkin;
import skin.parse.PanelSkin;
import skin.parse.TextSkin;

import app.text.layout.BoxRect;
import app.text.layout.ButtonStyle;
import app.text.layout.FontStyle;
import app.text.layout.ImageElement;
import app.text.layout.ImageFactory;
import app.text.layout.ImageSource;
import app.text.layout.Position;
import app.text.layout.Size;
import app.text.layout.StyledText;
import app.text.layout.TextAlign;
import app.text.layout.TextStyle;
import app.text.layout.ThreeSlotLayout;

import app.ui.button.ButtonPane;
import app.labelbutton2.LabelButtonPanel;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import ui.toggle.ToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ModelConverter {

    /**
     * One ImageFactory per converter, created in the constructor and used by every image
     * conversion.
     */
    private ImageFactory imageFactory;
    private FontCache fontBuilder;

    public ModelConverter() {
        // Without an argument, a fresh FontCache instance is used.
        this(new FontCache());
    }

    public ModelConverter(FontCache fontBuilder) {
        this.fontBuilder = fontBuilder;
        this.imageFactory = new ImageFactory();
    }

    public static Position convertPoint(Point pos) {
        Preconditions.checkNotNull(pos);
        return new Position(pos.x, pos.y);
    }

    /**
     * Each element must be a BaseSkin. The array holds the skins' own Point objects, so changing
     * an entry moves the skin.
     */
    public static Point[] extractPoints(List skins) {
        Point[] points = new Point[skins.size()];
        for(int i = 0; i < points.length; i++) {
            BaseSkin skin = (BaseSkin) skins.get(i);
            points[i] = skin.position;
        }
        return points;
    }

    public static Size convertDimension(Dimension dim) {
        Preconditions.checkNotNull(dim);
        return new Size(dim.width, dim.height);
    }

    /**
     * A null ImageObserver is passed; a dimension that is not yet known would come back as -1.
     */
    public static Size imageSize(Image input) {
        return new Size(input.getWidth(null), input.getHeight(null));
    }

    /**
     * A null point or dimension is rejected by the checks in convertPoint and convertDimension.
     */
    public static BoxRect combineToRectangleF(Point point, Dimension dim) {
        return new BoxRect(convertPoint(point), convertDimension(dim));
    }

    public static BoxRect convertRectangle(Rectangle rect) {
        return combineToRectangleF(rect.getLocation(), rect.getSize());
    }

    /**
     * Width and height are truncated to int, so 120.7 becomes 120.
     */
    public static Rectangle textBoxToRectangle(TextSkin boxSkin) {
        return new Rectangle(boxSkin.getX(), boxSkin.getY(),
                (int)boxSkin.size.getWidth(), (int)boxSkin.size.getHeight());
    }

    public static Rectangle imageBounds(Image image, Point point) {
        return new Rectangle((int)point.getX(), (int)point.getY(), image.getWidth(null), image.getHeight(null));
    }

    /**
     * Width comes from the edge's own width field and height from its normal image.
     */
    public static Rectangle imageToRectangle(ButtonEdgeSkin edge) {
        return new Rectangle(edge.position.x, edge.position.y, edge.width, edge.normalImage.getHeight(null));
    }

    public static Rectangle imageLocationToRectangle(ButtonSkin skin) {
        return new Rectangle(skin.position.x, skin.position.y, skin.normalImage.getWidth(null), skin.normalImage.getHeight(null));
    }

    public static Rectangle cornerBoundsToRectangle(ExtendedShortcutPanel panel) {
        return new Rectangle(panel.position.x, panel.position.y, panel.mainButton.normalImage.getWidth(), panel.mainButton.normalImage.getHeight());
    }

    public static Rectangle shapeToRectangle(PanelSkin foot) {
        return new Rectangle(foot.position.x, foot.position.y, (int)foot.size.getWidth(), (int)foot.size.getHeight());
    }

    /**
     * Width and height are the label's offset plus its size: a label at (10, 2) sized 40 by 16
     * gives a 50 by 18 rectangle at the toggle's position.
     */
    public static Rectangle toggleToRectangle(ToggleButton toggle) {
        return new Rectangle(toggle.position.x, toggle.position.y, toggle.label.position.x+
                    toggle.label.size.width, toggle.label.position.y+toggle.label.size.height);
    }

    /**
     * Same rule as toggleToRectangle, applied to the panel's label.
     */
    public static Rectangle labelButtonToRectangle(LabelButtonPanel labelPane) {
        return new Rectangle(labelPane.position.x, labelPane.position.y, labelPane.label.position.x+
                labelPane.label.size.width, labelPane.label.position.y+labelPane.label.size.height);
    }

    public static Rectangle buttonPaneToRectangle(ButtonPane buttonPane) {
        // Location is the pane's Point; size comes from the button's normal image.
        return new Rectangle(buttonPane.position, new Dimension(buttonPane.button.normalImage.getWidth(), buttonPane.button.normalImage.getHeight()));
    }

    public static Rectangle imageBoxToRectangle(ImageSkin skin) {
        return new Rectangle(skin.position.x, skin.position.y, skin.image.getWidth(null), skin.image.getHeight(null));
    }

    /**
     * Scales the image size and truncates, placing the result at startLocation instead of the
     * skin's position: a 100 by 40 image at scale 1.5 gives 150 by 60.
     */
    public static Rectangle scaledImageRectangle(ImageSkin skin, Point startLocation) {
        return new Rectangle(startLocation.x, startLocation.y, (int)(skin.image.getWidth(null)*skin.scale), (int)(skin.image.getHeight(null) * skin.scale));
    }

    /**
     * Takes the smallest x and y separately, so the result need not be one of the inputs: (5, 9)
     * and (7, 3) give (5, 3). With no points, it returns (Integer.MAX_VALUE, Integer.MAX_VALUE).
     */
    public static Point minCorner(Point... points) {
        int minX = Integer.MAX_VALUE;
        int minY = Integer.MAX_VALUE;

        for(Point point : points) {
            minX = Math.min(minX, point.x);
            minY = Math.min(minY, point.y);
        }

        return new Point(minX, minY);
    }

    public ImageElement convertImageBox(ImageSkin imageBoxSkin) {
        Preconditions.checkNotNull(imageBoxSkin);
        // The image is converted first and then placed at the skin's position.
        return convertImage(imageBoxSkin.image).withPosition(convertPoint(imageBoxSkin.position));
    }

    public ImageElement convertImage(BufferedImage image) {
        Preconditions.checkNotNull(image);
        return new ImageElement(imageFactory.toImageSource(image));
    }

    /**
     * i and j go unchanged to ImageFactory.toImageSources, and each returned source becomes one
     * ImageElement in the same order.
     */
    public ImageElement[] convertImageTiles(BufferedImage image, int i, int j) {
        Preconditions.checkNotNull(image);
        ImageSource[] tiles = imageFactory.toImageSources(image, i, j);
        ArrayList tileElements = new ArrayList();
        for(ImageSource tile : tiles) {
            tileElements.add(new ImageElement(tile));
        }
        // The array type is taken from the first element, so at least one tile is needed; with
        // none, get(0) throws IndexOutOfBoundsException.
        return (ImageElement[]) tileElements.toArray((ImageElement[])
                Array.newInstance(tileElements.get(0).getClass(), tileElements.size()));
    }

    /**
     * Each slot goes through convertImageBox, so a null skin or image in any of the three fails
     * its check.
     */
    public ThreeSlotLayout convertBoxTriple(ImageSkin leftEdgeSkin, ImageSkin bodySkin, ImageSkin rightEdgeSkin) {
        return new ThreeSlotLayout(convertImageBox(leftEdgeSkin), convertImageBox(bodySkin), convertImageBox(rightEdgeSkin));
    }

    /**
     * Normal, hover and down images map in that order, and each must be non-null.
     */
    public ButtonStyle convertImageTriple(BufferedImage normalImage, BufferedImage hoverImage, BufferedImage downImage) {
        return new ButtonStyle(convertImage(normalImage), convertImage(hoverImage), convertImage(downImage));
    }

    /**
     * Vertical-only values are centered horizontally: BOTTOM gives BOTTOM_CENTER and TOP gives
     * TOP_CENTER. Any value not listed reaches Preconditions.fail, and null is returned only if
     * that call returns.
     */
    public static TextAlign convertTextAlign(Alignment alignment) {
        Preconditions.checkNotNull(alignment);

        if(alignment.equals(Alignment.BOTTOM)) {
            return TextAlign.BOTTOM_CENTER;
        } else if(alignment.equals(Alignment.CENTER)) {
            return TextAlign.CENTER;
        } else if(alignment.equals(Alignment.TOP)) {
            return TextAlign.TOP_CENTER;
        } else if(alignment.equals(Alignment.TOP_LEFT)) {
            return TextAlign.TOP_LEFT;
        } else if(alignment.equals(Alignment.LEFT)) {
            return TextAlign.LEFT;
        } else if(alignment.equals(Alignment.BOTTOM_LEFT)) {
            return TextAlign.BOTTOM_LEFT;
        } else if(alignment.equals(Alignment.RIGHT)) {
            return TextAlign.RIGHT;
        } else if(alignment.equals(Alignment.TOP_RIGHT)) {
            return TextAlign.TOP_RIGHT;
        }

        Preconditions.fail("Strange text align.");
        return null;
    }

    /**
     * Bounds come from the skin's own position and size, truncated to int.
     */
    public StyledText buildText(TextSkin textBox, String text) {
        return buildTextAt(textBoxToRectangle(textBox), textBox, text);
    }

    public StyledText buildTextAt(Rectangle bounds, TextSkin textSkin, String text) {
        Preconditions.checkNotNull(textSkin);
        Preconditions.checkNotNull(text);
        Preconditions.checkNotNull(bounds);

        Position point = convertPoint(bounds.getLocation());
        Size size = convertDimension(bounds.getSize());
        TextStyle style = convertTextStyle(textSkin);
        // The style carries the skin's own color.
        return new StyledText(text, point, size, 1, style, null);
    }

    public StyledText buildColoredTextAt(Rectangle bounds, TextSkin textSkin, String text, Color textColor) {
        Preconditions.checkNotNull(textSkin);
        Preconditions.checkNotNull(text);
        Preconditions.checkNotNull(bounds);

        Position point = convertPoint(bounds.getLocation());
        Size size = convertDimension(bounds.getSize());

        // textColor replaces the skin's color, while font, alignment and outline color still come
        // from the skin.
        TextStyle style = convertTextColor(textSkin, textColor);
        return new StyledText(text, point, size, 1, style, null);
    }

    public TextStyle convertTextStyle(TextSkin textSkin) {
        Preconditions.checkNotNull(textSkin);
        return createTextStyle(textSkin, convertTextAlign(textSkin.alignment), textSkin.color);
    }

    public TextStyle convertTextColor(TextSkin textSkin, Color color) {
        Preconditions.checkNotNull(textSkin);
        return createTextStyle(textSkin, convertTextAlign(textSkin.alignment), color);
    }

    /**
     * The outline color always comes from the skin; only the fill color is chosen by the caller.
     */
    public TextStyle createTextStyle(TextSkin textSkin, TextAlign alignment, Color color) {
        FontStyle font = convertFont(textSkin.fontInfo);
        return new TextStyle(font, color, textSkin.outlineColor, alignment);
    }

    /**
     * Fonts come from the FontCache given at construction.
     */
    public FontStyle convertFont(FontInfo fontInfo) {
        return fontBuilder.getCachedFont(fontInfo);
    }

}
