/*
 * Draws images and text on a Graphics2D. begin makes a copy of the context graphics and clips it
 * to the viewport, and end disposes that copy. Text is drawn in one of two ways: wrapped across
 * lines with a LineBreakMeasurer, or fitted into a box by cutting it short with "..." and placing
 * it with the shared TextPositioner. Outlines come from stamping the text in the outline colour at
 * four one-pixel offsets before the fill colour goes on top. Two static fields are shared by every
 * caller: measureCache, and the list of texts already logged as truncated.
 */
package app.text.layout;

import app.logging.Log;
import app.text.render.MultilineTextDrawer;
import app.text.render.NoOpTextDrawer;
import app.text.render.TextDrawer;
import app.util.Preconditions;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Static helpers for drawing images and text on a Graphics2D. */
public class GraphicsUtils
{
	/**
	 * A single static positioner that drawFittedText uses to place every fitted text.
	 */
	private static TextPositioner measureCache = new TextPositioner();
	// Used for logging
	private static List truncatedTexts = new ArrayList();
	
	/**
	 * Works on a copy from create(), so the clip, hints and composite set here do not reach the
	 * caller's graphics; pair it with end in a finally block.
	 */
	public static Graphics2D begin(RenderContext context)
	{
		Graphics2D g2d = (Graphics2D) context.getGraphics().create();
		g2d.setClip(context.getViewport().toRectangle());
		applyQualityHints(g2d);
		return g2d;
	}

	/**
	 * Accepts null so it can sit in a finally block even when begin threw before assigning.
	 */
	public static void end(Graphics2D g2d)
	{
		if (g2d != null)
		{
			g2d.dispose();
		}
	}
	
	/**
	 * With fractional metrics off, glyph advances are whole pixels.
	 */
	public static void applyQualityHints(Graphics2D g2d){
		g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
		g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
	}
	
	public static void applyAntialiasing(Graphics2D g2d){
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}
	
	/**
	 * Non-bold text gets text antialiasing turned off; bold text gets the desktop font hints.
	 */
	public static void applyTextAntialiasing(Graphics2D g2d, boolean bold){
    	if(! bold){
    		disableTextAntialiasing(g2d);
    		return ;
    	}
    	applyDesktopTextHints(g2d);
	}
	
	/**
	 * Uses the desktop's "awt.font.desktophints" map when the toolkit has one, and otherwise just
	 * turns text antialiasing on.
	 */
	private static void applyDesktopTextHints(Graphics2D g2d){
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		if(toolkit != null){
			Map map = (Map)toolkit.getDesktopProperty("awt.font.desktophints");
			if(map != null){
				g2d.addRenderingHints(map);
				return ;
			}
		}
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	private static void disableTextAntialiasing(Graphics2D g2d) {
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	/**
	 * AlphaComposite.getInstance throws IllegalArgumentException for an alpha outside 0..1.
	 */
	public static void applyAlpha(Graphics2D g2d, float alpha)
	{
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}
	
	public static void resetAlpha(Graphics2D g2d)
	{
		// Resets to SRC_OVER at full opacity, which replaces any other composite set earlier.
		g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
	}
	
	/** method used to rescale a image to any size. 
	 * @param source can be a subrectangle of the entire value range
	 * @param target is what the image will be scaled to*/
	public static void drawScaledImage(Graphics2D g2d, Image image,
			BoxRect target, BoxRect source) {
		if(image == null){
			throw new IllegalArgumentException("AWT image null");
		}
		// Maps the corners of the source rectangle onto the corners of the target rectangle. For
		// example, source (0,0,10,10) with target (5,5,20,20) draws the region twice as large,
		// covering 5..25 on each axis.
		g2d.drawImage(image, target.getX(),
				target.getY(), target.getX() + target.getWidth(), target.getY() + target.getHeight(), source
						.getX(), source.getY(), source.getX() + source.getWidth(), source
						.getY() + source.getHeight(), null);
		
	}
	
	/** Draws text split into lines, each line wrapped to the box width */
	public static void drawWrappedText(Graphics2D g2d, BoxRect bounds, String textComposition, FontStyle fontStyle, Color fontColor, 
            Color outlineColor) {
		
		// lineIndex adds up the lines each piece actually drew, so every piece starts below the
		// last wrapped line of the piece before it; a blank piece returns 0 and leaves no gap.
		List lines = MultilineTextDrawer.splitLines(textComposition) ;
		int lineIndex = 0;
		for(Iterator iter = lines.iterator() ; iter.hasNext() ;){
			lineIndex += drawTextLines(g2d, bounds, (String)iter.next(), fontStyle, fontColor, outlineColor, lineIndex) ;
		}
	}
	
	/** Draws a text starting at the first line, without alignment */
	public static void drawText(Graphics2D g2d, BoxRect bounds, String textComposition, FontStyle fontStyle, Color fontColor, 
            Color outlineColor) {	
		drawTextLines(g2d, bounds, textComposition, fontStyle, fontColor, outlineColor, 0);
	}
	
	/** Draws a text non-empty text on one or several lines if line wraps. Returns the number of lines written */
	public static int drawTextLines(Graphics2D g2d, BoxRect bounds, String textComposition, FontStyle fontStyle, Color fontColor, 
            Color outlineColor, int lineIndex) {
		
		// A null text is rejected; a text of only whitespace draws nothing and counts as zero
		// lines.
		Preconditions.checkNotNull(textComposition);
		if(textComposition.trim().length() <= 0){
			return 0;
		}
		
		AttributedString attributedString = new AttributedString(textComposition) ;
		applyTextAntialiasing(g2d, fontStyle.isBold());
		g2d.setFont(fontStyle.getFont());
		attributedString.addAttribute(TextAttribute.FONT, fontStyle.getFont()) ;
		// The translation is undone before this returns.
		g2d.translate(bounds.getPosition().getX(), bounds.getPosition().getY()) ;
		// y is the baseline of the current line and grows by each line's ascent, starting from the
		// top of the translated box.
		float y = 0;
		// Get a LineBreakMeasurer
		LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(attributedString.getIterator(), g2d.getFontRenderContext()) ;
		int linesWritten = 0;
		// Each nextLayout takes as many characters as fit within the wrap width; the loop ends
		// once the measurer has consumed the whole string.
		while(lineBreakMeasurer.getPosition() < textComposition.length()){
			TextLayout layout = lineBreakMeasurer.nextLayout(bounds.getWrapWidth()) ;
			y += layout.getAscent();
			// Pushes the line down by lineIndex lines of this ascent. For example, with lineIndex
			// 2 and ascent 12 the offset is 24, so a first line lands at baseline 12 + 24 = 36.
			float offset = (layout.getAscent() * lineIndex) ;
			
			// The outline is four copies shifted one pixel up, right, down and left, then the fill
			// is drawn over them at the exact spot.
			if(needsOutline(fontColor, outlineColor)){
				g2d.setColor(outlineColor);
				layout.draw(g2d, 0, y+offset-1) ;
				layout.draw(g2d, 1, y+offset) ;
				layout.draw(g2d, 0, y+offset+1) ;
				layout.draw(g2d, -1, y+offset) ;
			}
			g2d.setColor(fontColor);
			layout.draw(g2d, 0, y+offset) ;
			linesWritten++;
		}
		
		g2d.translate(-bounds.getPosition().getX(), -bounds.getPosition().getY()) ;
		return linesWritten;
	}	
	
	/** Text alignment in a box */
	public static void drawTextInBox(Graphics2D g2d, BoxRect bounds, String textComposition, FontStyle fontStyle,
			Color fontColor, Color outlineColor, TextAlign alignment) {


		// Fitted, truncating, unshifted drawing, with a NoOpTextDrawer as the drawer hook.
		drawFittedText(g2d, bounds, textComposition, fontStyle, fontColor,
				outlineColor, alignment, true, 0, new NoOpTextDrawer());
	}
	
	/**
	 * Measures the scaled width and the ascent, then lets the drawer go first; if the drawer
	 * returns true nothing else is drawn. Otherwise the text may be truncated, is then placed by
	 * measureCache, shifted down by offsetY and drawn with its outline. A null text or null font
	 * throws before the try block; any failure inside it is logged and the text is skipped.
	 */
	public static void drawFittedText(Graphics2D g2d, BoxRect bounds, String textComposition, FontStyle fontStyle,
			Color fontColor, Color outlineColor, TextAlign alignment, boolean wrapByTruncate, int offsetY, TextDrawer drawer) {
		if (textComposition == null) {throw new IllegalArgumentException("Text is not allowed to be null"); }
		if(textComposition.trim().length() <= 0){
			return ;
		}
		
		if(fontStyle == null){ 
			throw new RuntimeException("Font is null for text: " + textComposition);
		}
		try {
			int textWidth = stringWidth2(textComposition, g2d, fontStyle.getFont());
			int textHeight = ascent(textComposition, g2d, fontStyle.getFont());
			// The drawer receives the ascent as the text height.
			if(drawer.draw(g2d, bounds, textComposition, fontStyle, fontColor, outlineColor, alignment, wrapByTruncate, offsetY, textHeight)){
				return ;
			}
			if (wrapByTruncate) {
				/*
				 * Truncate the string if it is longer that the text area
				 * width.
				 */
				textComposition = truncateToWidth(textComposition, bounds, textWidth, fontStyle.getFont(), g2d);
				// Measures again so that alignment uses the width of the truncated text, "..."
				// included.
				textWidth = stringWidth2(textComposition, g2d, fontStyle.getFont());
			}

			
			Position position = measureCache.positionText(alignment, bounds, textWidth, textHeight);
			
			applyTextAntialiasing(g2d, fontStyle.isBold());
			g2d.setFont(fontStyle.getFont());
			drawOutlinedString(g2d, new Position(position.getX(), position.getY() + offsetY), fontColor, outlineColor, textComposition);
		}
		catch (Exception ex) {
			// The exception is logged and not rethrown, so the caller carries on.
			Log.getInstance().isError("Error with fonts! " + ex.toString());
		}
	}
	
	/**
	 * Acts only when the text is wider than the wrap width. It removes the last character until
	 * the width fits into the wrap width minus the width of "..." plus one, then appends "...".
	 * For example, with wrap 100 and "..." 11 wide, trimming goes on until the width is at most
	 * 88. If the loop removes everything, the result is just "...".
	 */
	private static String truncateToWidth(String textComposition, BoxRect bounds, int textWidth, Font font, Graphics2D g2d){
        if (textWidth > bounds.getWrapWidth()) {
            /*
             * make room for the dots
             */
			boolean textIsCut = false;
            int dotDotDotWidth = g2d.getFontMetrics(font).stringWidth("...") + 1;
            StringBuffer truncatedString = new StringBuffer(textComposition);
            while (truncatedString.length() > 0 && textWidth > (bounds.getWrapWidth() - dotDotDotWidth)) {
                truncatedString.deleteCharAt(truncatedString.length() - 1);
                textWidth = GraphicsUtils.stringWidth2(truncatedString.toString(), g2d, font);
                textIsCut = true;
            }
            
            if (textIsCut){
            	String originalText = textComposition;
            	truncatedString.append("...");
            	textComposition = truncatedString.toString();
            	logTruncation(originalText, textComposition);
            }
        }
        return textComposition;
	}
	
	/**
	 * A failure while stamping the outline is logged, and the fill is still drawn.
	 */
	private static void drawOutlinedString(Graphics2D g2d, Position position, Color fontColor, Color outlineColor, String textComposition){
		if (needsOutline(fontColor, outlineColor)) {
			g2d.setColor(outlineColor);
			try {
				g2d.drawString(textComposition, position.getX()-1, position.getY());
				g2d.drawString(textComposition, position.getX()+1, position.getY());
				g2d.drawString(textComposition, position.getX(), position.getY()-1);
				g2d.drawString(textComposition, position.getX(), position.getY()+1);
			} catch (Exception e) {
				Log.getInstance().warn("Problem with font: " + g2d.getFont() + ", for text: " + textComposition);
				Log.getInstance().isDebug(e);
			}
		}
	
		g2d.setColor(fontColor);
		g2d.drawString(textComposition, position.getX(), position.getY());
	}

	/**
	 * No outline when either colour is null, or when both are the same colour, since it would not
	 * show.
	 */
	private static boolean needsOutline(Color fontColor, Color outlineColor) {
		if(fontColor == null || outlineColor == null){
			return false;
		}
		return !fontColor.equals(outlineColor);
	}

	private static void logTruncation(String originalText, String truncatedText) {
		// Each distinct original text is logged only once for the life of the process; the list
		// keeps every text that was truncated.
		if(! truncatedTexts.contains(originalText)){
			truncatedTexts.add(originalText);	
			Log.getInstance().info(GraphicsUtils.class, "Text was truncated. The string '" + originalText 
					+ "' was trimmed to '" + truncatedText + "'");
		}
	}

    /** stringWidth method compensated for scaling as AWT just uses current scale */
    public static int stringWidth2(String string, Graphics2D g2d, Font font){
    	// For example, a metrics width of 50 under a transform with scaleX 2 gives 100; the cast
    	// truncates any fraction.
    	return (int)(g2d.getFontMetrics(font).stringWidth(string) * g2d.getTransform().getScaleX());
    }
    
    public static int ascent(String string, Graphics2D g2d, Font font){
    	// The ascent of this string under the current FontRenderContext, truncated to an int.
    	return (int)font.getLineMetrics(string, g2d.getFontRenderContext()).getAscent();
    }
    
    public static int lineHeight(String string, Graphics2D g2d, Font font){
    	// LineMetrics height is ascent plus descent plus leading, truncated to an int.
    	return (int)font.getLineMetrics(string, g2d.getFontRenderContext()).getHeight();
    }
}
