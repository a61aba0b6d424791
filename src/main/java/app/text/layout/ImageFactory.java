package app.text.layout;

import java.awt.image.BufferedImage;

/** Turns images into image sources */
public class ImageFactory
{
	private final ImageSlicer slicer = new ImageSlicer();

	public ImageSource toImageSource(BufferedImage image){
		return new BufferedImageSource(image);
	}

	/** One source per tile of a sheet of rows by columns, row by row */
	public ImageSource[] toImageSources(BufferedImage image, int rows, int columns){
		BufferedImage[] tiles = slicer.sliceGrid(image, rows, columns);
		ImageSource[] sources = new ImageSource[tiles.length];
		for(int i = 0; i < tiles.length; i++){
			sources[i] = toImageSource(tiles[i]);
		}
		return sources;
	}
}
