package app.text.layout;

import java.awt.image.BufferedImage;

public interface ImageSource
{
	int getWidth();
	int getHeight();
	BufferedImage getImage();
	/**
	 * alpha is expected in 0..1; BufferedImageSource returns its stored image itself.
	 */
	BufferedImage getFadedImage(float alpha);
}
