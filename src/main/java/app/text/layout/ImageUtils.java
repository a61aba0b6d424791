/*
 * Static image helpers: tint a copy of an image, fill a rectangle with a stretched texture, draw
 * an image on pixel-snapped bounds, and stamp one image onto a copy of another. Each helper
 * returns new images or draws on the graphics passed in.
 */
package app.text.layout;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class ImageUtils
{
   /** tint Method impl (make a pixel to a color) */
   public static BufferedImage tint(BufferedImage image, Color tintColor, float tintLevel) {
	   // BufferedImage cannot be constructed with TYPE_CUSTOM, so such images are copied as
	   // TYPE_INT_ARGB.
	   BufferedImage iiOut = new BufferedImage(
	      image.getWidth(), image.getHeight(),
	      image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType());
	   Graphics2D imageGraphics2D = (Graphics2D) iiOut.getGraphics();
	   imageGraphics2D.drawImage(image, 0, 0, null);
	   // SRC_ATOP puts the tint only where the copied image already has alpha; tintLevel sets how
	   // strong it is.
	   imageGraphics2D.setComposite(AlphaComposite.getInstance(
	      AlphaComposite.SRC_ATOP, tintLevel));
	   imageGraphics2D.setColor(tintColor);
	   imageGraphics2D.fillRect(0,0,iiOut.getWidth(),iiOut.getHeight());
	   imageGraphics2D.dispose();
	   return iiOut;
   }  
   
   public static void fillTexture(Graphics2D g, BufferedImage texture, Rectangle2D.Double bounds){
   	  // Regions under 0.07 in either direction are skipped and nothing is drawn.
   	  if(bounds.getWidth() < 0.07 || bounds.getHeight() < 0.07 ){ return ; }
   	  // The anchor rectangle sets both the position and the size of the tile, so one copy of the
   	  // texture is stretched over bounds.
   	  TexturePaint paint = new TexturePaint(texture,bounds);
      g.setPaint(paint);
      Rectangle r = bounds.getBounds();
      g.fillRect(r.x, r.y, r.width, r.height);
   }
   
   public static void drawImageAt(Graphics2D graphics, BufferedImage image, Rectangle2D.Double r){
	   Rectangle r2 = toPixelRect(r);
	   graphics.drawImage(image, r2.x, r2.y, r2.width, r2.height, null);
   }
   
   /**
    * Rounds both corners and takes the size from their difference, so neighbouring rectangles
    * share edges with no gaps. For example, x 0.4 and width 1.2 give x 0 and right edge round(1.6)
    * = 2, so the width is 2. A negative size gives an empty rectangle at 0,0.
    */
   private static Rectangle toPixelRect(Rectangle2D.Double r){
	   double width = r.getWidth();
	   double height = r.getHeight();
	   
	   if(width < 0 || height < 0 ){
		   return new Rectangle();
	   }
	   
	   double x = r.getX();
	   double y = r.getY();
	   double x2 = Math.round(x);
	   double y2 = Math.round(y);
		
	   x += width;
	   y += height;
	
	   x = Math.round(x);
	   y = Math.round(y);
	   
	   return new Rectangle((int)x2,(int)y2,(int)(x-x2),(int)(y-y2));
   }
   
   
   /** Add overlay to background image in the position specified by point */
   public static BufferedImage overlay(BufferedImage background, BufferedImage overlay, Point point){
	   // The assertion runs only when assertions are enabled.
	   assert overlay.getWidth() + point.x <= background.getWidth() && overlay.getHeight()+point.y <= background.getHeight()
	   : "overlay image is not contained in background image." ; 
	   BufferedImage result = new BufferedImage(background.getWidth(), background.getHeight(), background.getType());
	   Graphics2D g = result.createGraphics();
	   g.drawImage(background, 0, 0, null);
	   g.drawImage(overlay, point.x, point.y, null);
	   g.dispose();
	   return result;
   }
}
