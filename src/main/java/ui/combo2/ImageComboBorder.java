package ui.combo2;

import app.model.convert.ModelConverter;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

import app.swing.TexturePainter;
import ui.dropdown.DropdownList;

/**
 * Popup border made of four corner images with tiled edges between them.
 */
class ImageComboBorder extends AbstractBorder {

	private Image	cornerTopLeft;
	private Image	edgeTop;
	private Image	cornerTopRight;
	private Image	cornerBottomLeft;
	private Image	edgeBottom;
	private Image	cornerBottomRight;
	private Image	edgeLeft;
	private Image	edgeRight;
	private int		insetTop;
	private int		insetLeft;
	private int		insetBottom;
	private int		insetRight;

	public ImageComboBorder( DropdownList skin, ModelConverter loader ) {
		this.cornerTopLeft = loader.convertImageBox( skin.listTopLeft ).getImage();
		this.cornerTopRight = loader.convertImageBox( skin.listTopRight ).getImage();
		this.edgeTop = loader.convertImageBox( skin.listTopMiddle ).getImage();
		this.cornerBottomLeft = loader.convertImageBox( skin.listBottomLeft ).getImage();
		this.cornerBottomRight = loader.convertImageBox( skin.listBottomRight ).getImage();
		this.edgeLeft = loader.convertImage( skin.dropItem.normalLeftImage ).getImage();
		this.edgeBottom = loader.convertImageBox( skin.listBottomMiddle ).getImage();
		this.edgeRight = loader.convertImage( skin.dropItem.normalRightImage ).getImage();
		// The insets match the painted corner heights and side widths, so the list stays inside
		// the frame.
		this.insetBottom = (int) ModelConverter.imageBoxToRectangle( skin.listBottomLeft ).getHeight();
		this.insetTop = (int) ModelConverter.imageBoxToRectangle( skin.listTopLeft ).getHeight();
		this.insetLeft = skin.dropItem.normalLeftImage.getWidth( null );
		this.insetRight = skin.dropItem.normalRightImage.getWidth( null );
	}

	/**
	 * Paints the border for the specified component with the
	 * specified position and size.
	 * 
	 * @param c
	 *            the component for which this border is being painted
	 * @param g
	 *            the paint graphics
	 * @param x
	 *            the x position of the painted border
	 * @param y
	 *            the y position of the painted border
	 * @param width
	 *            the width of the painted border
	 * @param height
	 *            the height of the painted border
	 */
	@Override
	public void paintBorder( Component c, Graphics g, int x, int y, int width, int height ) {
		final Graphics2D g2 = (Graphics2D) g;

		// Draws relative to 0,0 and ignores x and y, so the border must be painted at the
		// component origin.
		g.drawImage( this.cornerTopLeft, 0, 0, null );
		g.drawImage( this.cornerTopRight, width - this.cornerTopRight.getWidth( null ), 0, null );
		g.drawImage( this.cornerBottomLeft, 0, height - this.cornerBottomLeft.getHeight( null ), null );
		g.drawImage( this.cornerBottomRight, width - this.cornerBottomRight.getWidth( null ), height
				- this.cornerBottomRight.getHeight( null ), null );

		// Fills the height between the corners: height 200 with corners of 8 and 10 px tiles 182
		// px.
		TexturePainter.tileImage( g2, this.edgeLeft, 0, this.cornerTopLeft.getHeight( null ),
				this.edgeLeft.getWidth( null ),
				height - this.cornerTopLeft.getHeight( null ) - this.cornerBottomLeft.getHeight( null ) );
		// The right edge sits 1 px in from the right side.
		TexturePainter.tileImage( g2, this.edgeRight,
				width - this.edgeRight.getWidth( null ) - 1,
				this.cornerTopRight.getHeight( null ),
				this.edgeRight.getWidth( null ),
				height - this.cornerTopRight.getHeight( null ) - this.cornerBottomRight.getHeight( null ) );

		// The top edge starts at y = 1 and spans the width between the two top corners.
		TexturePainter.tileImage( g2, this.edgeTop, this.cornerTopLeft.getWidth( null ), 1, width
				- this.cornerTopRight.getWidth( null ) - this.cornerTopLeft.getWidth( null ),
				this.edgeTop.getHeight( null ) );
		TexturePainter.tileImage( g2, this.edgeBottom, this.cornerBottomLeft.getWidth( null ), height
				- this.edgeBottom.getHeight( null ), width - this.cornerBottomRight.getWidth( null )
				- this.cornerBottomLeft.getWidth( null ), this.edgeBottom.getHeight( null ) );
	}

	/**
	 * Returns the insets of the border.
	 * @param c the component for which this border insets value applies
	 */
	@Override
	public Insets getBorderInsets( Component c ) {
		return new Insets( this.insetTop, this.insetLeft, this.insetBottom, this.insetRight );
	}

	/**
	 * Returns whether or not the border is opaque.
	 */
	@Override
	public boolean isBorderOpaque() {
		// The border does not promise to paint every pixel of its insets.
		return false;
	}

}
