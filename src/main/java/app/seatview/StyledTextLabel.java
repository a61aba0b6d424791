/*
 * Shows text as a JLabel but paints it itself through a StyledText. Each change of text, line
 * width or bounds replaces the StyledText with the value returned by its with-method.
 * paintComponent splits the text at newlines and gives each line an equal share of the height. It
 * shrinks, but never enlarges, any line too wide or too tall for its share by scaling the graphics
 * copy, draws it, then restores the transform.
 */
package app.seatview;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.util.StringTokenizer;

import javax.swing.JLabel;

import app.text.layout.BoxRect;
import app.text.layout.GraphicsUtils;
import app.text.layout.StyledText;
import app.text.render.NoOpTextDrawer;
import app.util.Preconditions;

@SuppressWarnings("serial")
public class StyledTextLabel extends JLabel {
	
	private StyledText text;
	
	public StyledTextLabel(StyledText text) {
		// Null is rejected because the constructor reads colour, text and font from it at once.
		Preconditions.check(text != null, "This component is not designed to work with a null text graphics");
		this.text = text;
		setForeground(text.getFillColor());
		setText(this.text.getText());
		setFont(this.text.getStyle().getFont().getFont());
	}

	@Override
	public void setText(String text) {
		// Null and unchanged text are ignored, so the StyledText is only rebuilt on a real change.
		if(text != null && !text.equals(getText())) {
			this.text = this.text.withText(text);
			super.setText(text);
		}
	}

	/**
	 * The value becomes the StyledText line width, which paintComponent passes as the alpha;
	 * TableSeatPanel sends its fade level here.
	 */
	public void applyScale(float lineWidth) {
		text = text.withLineWidth(lineWidth);
		repaint();
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		updateTextBounds(x, y, width, height);
		super.setBounds(x, y, width, height);
	}

	@Override
	public void setBounds(Rectangle r) {
		updateTextBounds(r.x, r.y, r.width, r.height);
		super.setBounds(r);
	}
	
	/**
	 * The text box always starts at 0,0 because painting happens in the label's own coordinates,
	 * so x and y are unused and only the size follows.
	 */
	private void updateTextBounds(int x, int y, int width, int height) {
		text = text.withBounds(0, 0, width, height);
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = null;
		try {
			g2d = (Graphics2D)g.create();
			GraphicsUtils.applyQualityHints(g2d);
			GraphicsUtils.applyAlpha(g2d, text.getLineWidth());
			String content = text.getText();
			// Blank or whitespace-only text paints nothing, and the finally block still disposes
			// the copy.
			if(content == null || content.trim().length() < 1) {
				return;
			}
			StringTokenizer st = new StringTokenizer(content, "\n");
			int lineCount = st.countTokens();
			int line = 0;
			double wStringLine;
			double hStringLine;
			// Six pixels of width are kept free, and the height is split evenly with integer
			// division: height 40 with 3 lines gives 13 per line.
			double prefW = getWidth() - 6;
			double prefH = getHeight() / lineCount;
			while(st.hasMoreTokens()) {
				String lineToPaint = st.nextToken();
				
				wStringLine = GraphicsUtils.stringWidth2(lineToPaint, g2d, getFont());
				hStringLine = GraphicsUtils.ascent(lineToPaint, g2d, getFont());
				double xScale = Math.min(1.0, prefW / wStringLine);
				double yScale = Math.min(1.0, prefH / hStringLine);
				long yOffset = computeLineOffset(line, hStringLine); 
				BoxRect localBox = new BoxRect(0, (int)yOffset, getWidth(), (int)prefH);
				// Saving and restoring the transform keeps one line's scale from carrying over to
				// the next.
				AffineTransform oldTransform = g2d.getTransform();
				g2d.scale(xScale, yScale);				
				GraphicsUtils.drawFittedText(g2d, localBox, lineToPaint, text.getStyle().getFont(), 
														text.getFillColor(), 
														text.getStrokeColor(), 
														text.getStyle().getAlign(), 
														false, 
														0, new NoOpTextDrawer());
				g2d.setTransform(oldTransform);
				line++;
			}
		}
		finally {
			if(g2d != null) {
				g2d.dispose();
			}
		}
	}

	static long computeLineOffset(int line, double hStringLine) {
		return +1L + (long)(line * hStringLine);
	}

}
