package app.text.layout;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

/**
 * A NinePatchImage is an image that uses 9-patch technique for scaling. The image consists of 9
 * images, one patch for every corner, one for center and one for every side.
 */
public class NinePatchImage extends BufferedImage {
    /**
     * The patches are painted once in the constructor; afterwards this is an ordinary image and
     * they are not drawn again.
     */
    private Image topLeft;
    private Image top;
    private Image topRight;

    private Image left;
    private Image center;
    private Image right;

    private Image bottomLeft;
    private Image bottom;
    private Image bottomRight;


    /**
     * Creates a BufferedImage representing a NinePatchImage, based on the following parameters.
     *
     * @param width the width.
     * @param height the height.
     * @param type BufferedImage type.
     * @param topLeft the insert image place in the top-left corner.
     * @param top the insert image placed in the top.
     * @param topRight the image placed in the top-right.
     * @param left the image place to the left.
     * @param center the image placed in the center.
     * @param right the image placed to the right.
     * @param bottomLeft the image placed to the bottom left.
     * @param bottom the image placed at the bottom.
     * @param bottomRight the image placed at the bottomright.
     */
    public NinePatchImage(int width, int height, int type, Image topLeft, Image top, Image topRight,
                          Image left, Image center, Image right,
                          Image bottomLeft, Image bottom, Image bottomRight
                         ) {
        super(width, height, type);

        this.topLeft = topLeft;
        this.top = top;
        this.topRight = topRight;

        this.left = left;
        this.center = center;
        this.right = right;

        this.bottomLeft = bottomLeft;
        this.bottom = bottom;
        this.bottomRight = bottomRight;


        paintPatches(this.topLeft, this.top, this.topRight, this.left, this.center, this.right,
                     this.bottomLeft, this.bottom, this.bottomRight);
    }



    private void paintPatches(Image topLeft, Image top, Image topRight,
                              Image left, Image center, Image right,
                              Image bottomLeft, Image bottom, Image bottomRight) {
        // Corners are drawn at their natural size; edges and center are stretched to fill the
        // space between them.
        Graphics2D graphics2D = createGraphics();

        Point topLeftPoint = new Point(0, 0);
        Point topRightPoint = new Point(
                getWidth(null)- topRight.getWidth(null),
                0);

        Point bottomLeftPoint = new Point(
                0,
                getHeight(null) - bottomLeft.getHeight(null));

        Point bottomRightPoint = new Point(
                getWidth(null)-bottomRight.getWidth(null),
                getHeight()- bottomRight.getHeight(null));

        // Middle width is the total width minus the top corners: width 100 with 10- and 12-pixel
        // corners gives a strip at x 10, 78 wide. Width must be at least the two corner widths,
        // and height at least the topLeft plus bottomLeft heights, or the strips get negative
        // sizes.
        Rectangle topRectangle = new Rectangle(topLeft.getWidth(null),
                0,
                getWidth(null)- (topLeft.getWidth(null) + topRight.getWidth(null)),
                top.getHeight(null));

        // Strip thickness comes from the patch itself: top and bottom strips are as tall as their
        // patches, left and right as wide as theirs.
        Rectangle leftRectangle = new Rectangle(0,
                topLeft.getHeight(null),
                left.getWidth(null),
                getHeight(null)- (topLeft.getHeight(null) + bottomLeft.getHeight(null)));

        Rectangle centerRectangle = new Rectangle(topLeft.getWidth(null),
                topLeft.getHeight(null),
                getWidth()- (topLeft.getWidth(null) + topRight.getWidth(null)),
                getHeight()- (topLeft.getHeight(null) + bottomLeft.getHeight(null)));

        Rectangle rightRectangle = new Rectangle(getWidth(null)- topRight.getWidth(null),
                topRight.getHeight(null),
                right.getWidth(null),
                getHeight(null)- (topLeft.getHeight(null) + bottomLeft.getHeight(null)));

        Rectangle bottomRectangle = new Rectangle(bottomLeft.getWidth(null),
                getHeight(null)-bottomLeft.getHeight(null),
                getWidth(null) -(topLeft.getWidth(null) + topRight.getWidth(null)) ,
                bottom.getHeight(null));

        graphics2D.drawImage(topLeft, topLeftPoint.x, topLeftPoint.y, null);
        // A TexturePaint anchored at the rectangle it fills scales one copy of the patch to that
        // rectangle. Edge and center patches must be BufferedImages or these casts throw
        // ClassCastException; corners may be any Image.
        graphics2D.setPaint(new TexturePaint((BufferedImage) top, topRectangle));
        graphics2D.fill(topRectangle);
        graphics2D.drawImage(topRight, topRightPoint.x, topRightPoint.y, null);

        graphics2D.setPaint(new TexturePaint((BufferedImage) left, leftRectangle) );
        graphics2D.fill(leftRectangle);
        graphics2D.setPaint(new TexturePaint((BufferedImage) center, centerRectangle));
        graphics2D.fill(centerRectangle);
        graphics2D.setPaint(new TexturePaint((BufferedImage)right, rightRectangle));
        graphics2D.fill(rightRectangle);


        graphics2D.drawImage(bottomLeft, bottomLeftPoint.x, bottomLeftPoint.y, null);
        graphics2D.setPaint(new TexturePaint((BufferedImage)bottom, bottomRectangle));
        graphics2D.fill(bottomRectangle);
        graphics2D.drawImage(bottomRight, bottomRightPoint.x, bottomRightPoint.y, null);

        graphics2D.dispose();
    }

}
