package app.text.layout;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class BufferedImageSource implements ImageSource {

	private BufferedImage image;
	
	public BufferedImageSource(BufferedImage image){
		// Checked only with assertions enabled; otherwise a null image fails later in the getters.
		assert image != null : "image must be non null";
		this.image = image;
	}
	
	public int getWidth() {
		return image.getWidth(null);
	}

	public int getHeight() {
		return image.getHeight(null);
	}
	
	public BufferedImage getImage() {
		return image;
	}

	public BufferedImage getFadedImage(float alpha) {
		if(alpha >= 1.0f){
			return image;
		}
		// Below 1 the stored image is drawn at that alpha into a new copy; the stored image stays as
		// it is.
		BufferedImage faded = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = faded.createGraphics();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return faded;
	}

}
