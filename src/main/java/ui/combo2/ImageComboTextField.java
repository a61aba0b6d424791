/*
 * Draws the selected combo value as a three-part image button whose images follow the pressed,
 * hovered or normal state, and a press on it toggles the parent combo box popup. setText turns the
 * string into StyledText. paint lays that text out on one line or across the skin's two text
 * boxes, choosing the split from a ';' or '(' in the text or from its measured width. Mouse events
 * only set the two state flags and repaint.
 */
package ui.combo2;

import app.model.convert.ModelConverter;

import app.text.layout.StyledText;

import java.awt.FontMetrics;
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
import ui.dropdown.DropdownList;

class ImageComboTextField extends JTextField implements MouseListener {

	/**
	 * Area for the single-line caption: the caption's x and y, with the display image's width and
	 * height.
	 */
	private final Rectangle			arrowBounds;
	private final Rectangle			textLeftBounds;
	private final Rectangle			textRightBounds;
	private final int				width;
	private StyledText				text;
	private boolean					pressed;
	private boolean					hovered;
	final ImageComboEditor	owner;
	private final DropdownList	skin;

	public ImageComboTextField( ImageComboEditor comboEditor, DropdownList skin ) {
		super();
		this.owner = comboEditor;
		this.skin = skin;
		final int height = (int) ModelConverter.imageToRectangle( this.skin.display ).getHeight();
		this.arrowBounds = new Rectangle( this.skin.display.caption.getX(), this.skin.display.caption.getY(), skin.display.width, height );
		this.textLeftBounds = ModelConverter.textBoxToRectangle( this.skin.multiLine1 );
		this.textRightBounds = ModelConverter.textBoxToRectangle( this.skin.multiLine2 );
		this.pressed = false;
		this.hovered = false;
		// Two pixels wider than the display image; paint anchors the right cap to this width.
		this.width = skin.display.width + 2;
		// Built from an empty string so paint has StyledText even before the first setText call.
		text = this.owner.getLoader().buildTextAt( this.arrowBounds, this.skin.display.caption, "" );
		setBounds( 0, 0, this.width, height );
		setBorder( null );
		setEditable( false );
		setOpaque( false );
		setVisible( true );
		addMouseListener( this );
	}

	@Override
	public void setText( String s ) {
		super.setText( s );
		// paint reads only the StyledText, so it is rebuilt on each change; the plain string comes
		// back through text.getText().
		text = this.owner.getLoader().buildTextAt( this.arrowBounds, this.skin.display.caption, s );
	}

	@Override
	public void paint( Graphics g ) {
		final BufferedImage buttonBackground;
		final Image buttonLeft;
		final Image buttonRight;
		// Pressed wins over hovered, so a held press inside the field shows the pressed images.
		if ( this.pressed ) {
			buttonBackground = this.skin.display.pressedImage;
			buttonLeft = this.skin.display.pressedLeftImage;
			buttonRight = this.skin.display.pressedRightImage;
		} else if ( this.hovered ) {
			buttonBackground = this.skin.display.rolloverImage;
			buttonLeft = this.skin.display.rolloverLeftImage;
			buttonRight = this.skin.display.rolloverRightImage;
		} else {
			buttonBackground = this.skin.display.normalImage;
			buttonLeft = this.skin.display.normalLeftImage;
			buttonRight = this.skin.display.normalRightImage;
		}
		// The background starts after the left cap, and the caps drawn next cover its ends.
		g.drawImage( buttonBackground, buttonLeft.getWidth( null ), 0, null );
		g.drawImage( buttonLeft, 0, 0, null );
		g.drawImage( buttonRight, this.width - buttonRight.getWidth( null ), 0, null );
		if ( this.text.getText().contains( ";" ) ) {
			// Assumed Format.
			final String[] plainTexts = this.text.getText().split( ";" );
			final StyledText lineA = this.owner.getLoader().buildTextAt(
					this.textLeftBounds, this.skin.multiLine1, plainTexts[0] );
			final StyledText lineB = this.owner.getLoader().buildTextAt(
					this.textRightBounds, this.skin.multiLine2, plainTexts[1] );
			TextEffectPainter.paintLabel( (Graphics2D) g, lineA );
			TextEffectPainter.paintLabel( (Graphics2D) g, lineB );
		} else if ( this.text.getText().contains( "(" ) ) {
			final String[] plainTexts = new String[2];
			final String totalText = this.text.getText();
			// Text before the first '(' is line one and the rest, bracket included, is line two:
			// "Sword (Rare)" gives "Sword " and "(Rare)".
			plainTexts[1] = totalText.substring( 0, totalText.indexOf( '(' ) );
			plainTexts[0] = totalText.substring( totalText.indexOf( '(' ) );
			final StyledText lineA = this.owner.getLoader().buildTextAt(
					this.textLeftBounds, this.skin.multiLine1, plainTexts[1] );
			final StyledText lineB = this.owner.getLoader().buildTextAt(
					this.textRightBounds, this.skin.multiLine2, plainTexts[0] );
			TextEffectPainter.paintLabel( (Graphics2D) g, lineA );
			TextEffectPainter.paintLabel( (Graphics2D) g, lineB );
		} else {
			// Six pixels of the display width are kept as margin; text that fits is painted as the
			// single caption built in setText.
			if ( exceedsWidth( (Graphics2D) g, this.text, this.skin.display.width - 6 ) ) {
				String plainA = this.text.getText();
				String plainB = "";
				if ( this.text.getText().lastIndexOf( " " ) > -1 ) {
					plainA = this.text.getText().substring( 0, this.text.getText().lastIndexOf( " " ) );
					// The second part keeps its leading space, so "Long Item Name" splits into
					// "Long Item" and " Name".
					plainB = this.text.getText().substring( this.text.getText().lastIndexOf( " " ),
							this.text.getText().length() );
				}
				StyledText lineA = this.owner.getLoader().buildTextAt(
						this.textLeftBounds, this.skin.multiLine1, plainA );
				// This check measures with the multiLine1 font and moves at most one more word:
				// "Long Item" becomes "Long" with " Item Name" below.
				if ( exceedsWidth( (Graphics2D) g, lineA, this.skin.display.width - 6 ) ) {
					// If 1st Line exceeds, put last word in 2nd line, if possible.
					if ( plainA.lastIndexOf( " " ) > -1 ) {
						final StringBuffer buffer = new StringBuffer();
						buffer.append( plainA.substring( plainA.lastIndexOf( " " ), plainA.length() ) );
						buffer.append( plainB );
						plainB = buffer.toString();
						plainA = plainA.substring( 0, plainA.lastIndexOf( " " ) );
					}
					lineA = this.owner.getLoader().buildTextAt(
							this.textLeftBounds, this.skin.multiLine1, plainA );
				}
				final StyledText lineB = this.owner.getLoader().buildTextAt(
						this.textRightBounds, this.skin.multiLine2, plainB );
				TextEffectPainter.paintLabel( (Graphics2D) g, lineA );
				TextEffectPainter.paintLabel( (Graphics2D) g, lineB );
			} else {
				TextEffectPainter.paintLabel( (Graphics2D) g, this.text );
			}
		}
	}

	@Override
	public void mouseClicked( MouseEvent e ) {
	}

	@Override
	public void mouseEntered( MouseEvent e ) {
		this.hovered = true;
		repaint();
	}

	@Override
	public void mouseExited( MouseEvent e ) {
		this.hovered = false;
		repaint();
	}

	@Override
	public void mousePressed( MouseEvent e ) {
		// BasicComboBoxUI adds the editor component straight to the JComboBox, so getParent() is
		// the combo box; the popup is toggled before the pressed state is set.
		final JComboBox comboBox = (JComboBox) getParent();
		if ( comboBox.isPopupVisible() ) {
			comboBox.hidePopup();
		} else {
			comboBox.showPopup();
		}
		this.pressed = true;
		repaint();
	}

	@Override
	public void mouseReleased( MouseEvent e ) {
		this.pressed = false;
		repaint();
	}

	private boolean exceedsWidth( Graphics2D g, StyledText styledString, int width ) {
		// Measures with the font of the given text's own style, so the same string can fit one box
		// and not another.
		final FontMetrics metrics = g.getFontMetrics( styledString.getStyle().getFont().getFont() );
		return metrics.stringWidth( styledString.getText() ) > width;
	}

}
