package app.text.layout;

import java.awt.image.BufferedImage;

public interface ImageSource
{
	int getWidth();
	int getHeight();
	BufferedImage getImage();
	/**
	 * alpha is expected in 0..1; at 1 or more BufferedImageSource returns its stored image itself, below
	 * 1 a faded copy.
	 */
	BufferedImage getFadedImage(float alpha);
}
