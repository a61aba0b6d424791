/*
 * Draws the combo's shown value as the top button's left, middle and right images with the caption
 * over them, and a press toggles the parent combo box popup. Only the normal images are used, so
 * entering, leaving and releasing just repaint.
 */
package ui.combo2;

import app.model.convert.ModelConverter;

import app.text.layout.StyledText;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import app.swing.TextEffectPainter;
import ui.buttons.ThreeButtonPanel;

class SkinComboTextField extends JTextField implements MouseListener {

	private final Rectangle			bounds;
	private final int				imageWidth;
	private StyledText				text;
	final SkinComboEditor	owner;
	private final ThreeButtonPanel	skin;
	private final int				height;

	public SkinComboTextField( SkinComboEditor comboEditor, ThreeButtonPanel skin ) {
		super();
		this.owner = comboEditor;
		this.skin = skin;
		final int height = (int) ModelConverter.imageToRectangle( this.skin.topButton ).getHeight();
		final int width = this.skin.itemButton.width;
		// Caption area: item button position and width, with the top button's height.
		this.bounds = new Rectangle( this.skin.itemButton.position.x, this.skin.itemButton.position.y, width, height );
		// Two pixels wider than the item button; paint stretches the middle image to this width.
		this.imageWidth = width + 2;
		this.height = height;
		setBounds( 0, 0, this.imageWidth, height );
		setBorder( null );
		setEditable( false );
		setOpaque( false );
		setVisible( true );
		addMouseListener( this );
	}

	@Override
	public void setText( String s ) {
		super.setText( s );
		// Text is drawn slightly shifted to the right.
		final Rectangle shiftedBounds = new Rectangle( (int) this.bounds.getX() + 5, (int) this.bounds.getY(),
				(int) this.bounds.getWidth(), (int) this.bounds.getHeight() );
		// Font and color come from the top button skin, while the position comes from the item
		// button.
		this.text = this.owner.getLoader().buildTextAt( shiftedBounds, this.skin.topButton.caption, s );
	}

	@Override
	public void paint( Graphics g ) {
		final Image left = this.skin.topButton.normalLeftImage;
		final BufferedImage center = this.skin.topButton.normalImage;
		final Image right = this.skin.topButton.normalRightImage;
		final int height = this.height;
		final int leftOffset = (int) this.skin.topButton.position.getX();
		final int topOffset = (int) this.skin.topButton.position.getY();
		final int width = this.imageWidth;
		// Each piece is stretched to the stored height; with x 0, a left cap 8 wide and an
		// imageWidth of 102, the middle runs from 8 to 110 and the right cap starts at 110.
		g.drawImage( left, leftOffset, topOffset, left.getWidth( null ), height, null );
		final int centerOffset = leftOffset + left.getWidth( null );
		g.drawImage( center, centerOffset, topOffset, width, height, null );
		final int rightOffset = centerOffset + width;
		g.drawImage( right, rightOffset, topOffset, right.getWidth( null ), height, null );
		TextEffectPainter.paintLabel( (Graphics2D) g, this.text );
	}

	@Override
	public void mouseClicked( MouseEvent e ) {
	}

	@Override
	public void mouseEntered( MouseEvent e ) {
		repaint();
	}

	@Override
	public void mouseExited( MouseEvent e ) {
		repaint();
	}

	@Override
	public void mousePressed( MouseEvent e ) {
		// BasicComboBoxUI adds the editor component straight to the JComboBox, so getParent() is
		// the combo box.
		final JComboBox comboBox = (JComboBox) getParent();
		if ( comboBox.isPopupVisible() ) {
			comboBox.hidePopup();
		} else {
			comboBox.showPopup();
		}
		repaint();
	}

	@Override
	public void mouseReleased( MouseEvent e ) {
		repaint();
	}

}
