/*
 * Renders each combo list row as a skin image stretched to the row's size, with the item's caption
 * drawn over it in the skin's caption style. getListCellRendererComponent only records the
 * selection and builds the label, and paintComponent later draws from that state, so one instance
 * serves every row. Selected rows use the pressed image and, when the skin has one, the pressed
 * caption color.
 */
package ui.combo2;

import app.model.convert.ComponentCopier;
import app.model.convert.ModelConverter;

import skin.parse.ButtonEdgeSkin;
import skin.parse.TextSkin;

import app.text.layout.GraphicsUtils;
import app.text.layout.StyledText;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import app.swing.TextEffectPainter;

public class ImageListCellRenderer extends JLabel implements ListCellRenderer {

	private final ButtonEdgeSkin	style;
	private final int				cellWidth;
	private final int				cellHeight;
	/**
	 * Longest label, in characters, kept before it is cut and "..." appended; 255 unless setAlpha
	 * changes it.
	 */
	private int						alpha = 255;
	private final Image				normalImage;
	private final Image				selectedImage;

	private StyledText				renderedText;
	private boolean					selected;
	private ModelConverter			loader;

	public ImageListCellRenderer( ButtonEdgeSkin style, ModelConverter loader ) {
		super();
		this.style = style;
		this.loader = loader;
		final Rectangle bounds = ModelConverter.imageToRectangle( style );
		this.cellWidth = (int) bounds.getWidth();
		this.cellHeight = (int) bounds.getHeight();
		this.normalImage = this.loader.convertImage( style.normalImage ).getImage();
		this.selectedImage = this.loader.convertImage( style.pressedImage ).getImage();
		setPreferredSize( new Dimension( this.cellWidth, this.cellHeight ) );
	}

	public void setAlpha( int alpha ) {
		this.alpha = alpha;
	}

	@Override
	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus ) {
		this.selected = isSelected;
		// Semicolons are dropped, so a "Foo;Bar" item reads "FooBar" in the list.
		this.renderedText = createLabelText( value.toString().replaceAll( ";", "" ), isSelected );
		return this;
	}

	@Override
	protected void paintComponent( Graphics g ) {
		GraphicsUtils.applyQualityHints( (Graphics2D) g );
		if ( this.selected ) {
			paintTiled( g, this.selectedImage );
		} else {
			paintTiled( g, this.normalImage );
		}
		if ( this.renderedText != null ) {
			TextEffectPainter.paintLabel( (Graphics2D) g, this.renderedText );
		}
	}

	private StyledText createLabelText( String labelText, boolean selected ) {
		// With alpha 3, "Sword" becomes "Swo...".
		if ( labelText.length() > this.alpha ) {
			labelText = labelText.substring( 0, this.alpha ) + "...";
		}
		final int labelLeftOffset = this.style.insets.left;
		final int labelTopOffset = this.style.insets.top;
		// The text box starts at the skin's left and top insets and keeps the full cell width and
		// height.
		final Rectangle labelBounds = new Rectangle( labelLeftOffset, labelTopOffset, this.cellWidth,
				this.cellHeight );
		TextSkin labelStyle = this.style.caption;
		// The color is set on the object ComponentCopier.copyOf returns, not on style.caption
		// itself, which unselected rows keep using.
		if ( selected && this.style.captionColorPressed != null ) {
			labelStyle = ComponentCopier.copyOf( labelStyle );
			labelStyle.color = this.style.captionColorPressed;
		}
		return this.loader.buildTextAt( labelBounds, labelStyle, labelText );
	}

	private void paintTiled( Graphics g, Image image ) {
		// TYPE_INT_ARGB keeps alpha, so transparent image pixels stay transparent in the cell.
		final BufferedImage buffer = new BufferedImage( this.cellWidth, this.cellHeight, BufferedImage.TYPE_INT_ARGB );
		final Graphics2D graphics = (Graphics2D) buffer.getGraphics();
		// Scales the image to exactly the cell: a 10x20 image in a 200x20 cell is scaled by 20
		// across and 1 down.
		final AffineTransform hScale = AffineTransform.getScaleInstance( (double) this.cellWidth
				/ image.getWidth( null ), (double) this.cellHeight / image.getHeight( null ) );
		graphics.drawImage( image, hScale, null );
		graphics.dispose();
		final Graphics2D g2d = (Graphics2D) g;
		// The tile is the cell's size and anchored at its origin, so one tile fills the rectangle
		// painted below.
		final TexturePaint tp = new TexturePaint( buffer, new Rectangle2D.Float( 0, 0, this.cellWidth, this.cellHeight ) );
		g2d.setPaint( tp );
		g2d.fillRect( 0, 0, buffer.getWidth(), buffer.getHeight() );
	}

}
