package app.text.layout;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * Slices an image into a series of separate images of equal size.
 */
public class ImageSlicer {
    /**
     * Cuts an image into a grid, by using sliceByRows and then sliceByColumns on every row. If yCount
     * = 5 and xCount = 5 the result will be 25 images.
     * @param originalImage , the image needed to slice
     * @param yCount , the count of slices in height.
     * @param xCount , the count of slices in width.
     * @return a series of separate images, in the order of left to right, top to bottom.
     */
    public BufferedImage[] sliceGrid(Image originalImage, int yCount, int xCount) {
    	// Rows are cut first, then each row into columns, so slices come out row by row.
    	BufferedImage[] verticalSlices = sliceByRows(originalImage, yCount);
    	BufferedImage[] structuredSlices = new BufferedImage[xCount * yCount];

    	for (int x = 0; x < verticalSlices.length; x++) {
    		BufferedImage[] horizontalSlices = sliceByColumns(verticalSlices[x], xCount);

    		// Here x is the row and y the column. With xCount 3, the slice at row 1, column 2
    		// lands at index 1 * 3 + 2 = 5.
    		for (int y = 0; y < horizontalSlices.length; y++)
    			structuredSlices[x * xCount + y] = horizontalSlices[y];
    	}

    	return structuredSlices;
    }

    /**
     * Cuts an image into sprites of equal width. If spriteCount = 5, the result
     * will be 5 sprites
     * @param originalImage , the image needed to slice
     * @param spriteCount , the count of images
     * @return a series of separate images, in the order of left to right
     */
    public BufferedImage[] sliceByColumns(Image originalImage, int spriteCount) {
    	SliceBounds[] horizontals = columnBounds(originalImage.getWidth(null), originalImage.getHeight(null), spriteCount);

    	return cutSlices(horizontals, originalImage);
    }

    /**
     * Cuts an image into sprites of equal height. If spriteCount = 5, the result
     * will be 5 sprites
     * @param originalImage , the image needed to slice
     * @param spriteCount , the count of images
     * @return a series of separate images, in the order of top to down
     */
    public BufferedImage[] sliceByRows(Image originalImage, int spriteCount) {
    	SliceBounds[] horizontals = rowBounds(originalImage.getWidth(null), originalImage.getHeight(null), spriteCount);
    	
    	return cutSlices(horizontals, originalImage);
    }

	/**
	 * Each slice is copied into its own ARGB image of the slice size. Source and target rectangles
	 * have equal size, so nothing is scaled.
	 */
	private BufferedImage[] cutSlices(SliceBounds[] bounds, Image originalImage) {
		BufferedImage[] result = new BufferedImage[bounds.length];

    	for (int i = 0; i < bounds.length; i++) {
    		int x1 = bounds[i].getX1();
    		int x2 = bounds[i].getX2();
    		int y1 = bounds[i].getY1();
    		int y2 = bounds[i].getY2();
    		int sliceWidth = x2 - x1;
    		int sliceHeight = y2 - y1;
    		result[i] = new BufferedImage(sliceWidth, sliceHeight, BufferedImage.TYPE_INT_ARGB);
    		Graphics slicerGraphics = result[i].getGraphics();
    		try {
    			slicerGraphics.drawImage(originalImage, 0, 0, sliceWidth, sliceHeight, x1, y1, x2, y2, null);
    		} finally {
    			slicerGraphics.dispose();
    		}
    	}
		return result;
	}

    /// returns an sprite sheet cut left to right, width must be dividable by spriteCount
	SliceBounds[] columnBounds(int originalWidth, int originalHeight, int spriteCount) {
		checkSliceSize(originalWidth, spriteCount);
		
        SliceBounds[] bounds = new SliceBounds[spriteCount];

        // Width 100 with 4 sprites gives 25-pixel slices at x 0, 25, 50 and 75.
        int sliceSize = originalWidth / spriteCount;
        for (int i = 0; i < bounds.length; i++) {
        	int x = i * sliceSize;
        	bounds[i] = new SliceBounds(x, 0, x+sliceSize, originalHeight);
        }
        return bounds;
	}

	/// returns an sprite sheet cut top to down, height must be dividable by spriteCount
	public SliceBounds[] rowBounds(int originalWidth, int originalHeight, int spriteCount) {
		checkSliceSize(originalHeight, spriteCount);
		
        SliceBounds[] bounds = new SliceBounds[spriteCount];

        int sliceSize = originalHeight / spriteCount;
        for (int i = 0; i < bounds.length; i++) {
        	int y = i * sliceSize;
        	bounds[i] = new SliceBounds(0, y, originalWidth, y+sliceSize);
        }
        return bounds;
	}
	
	/**
	 * Serves both widths and heights. A zero count throws ArithmeticException from the modulo
	 * before either check. A size smaller than the count fails the first check: 3 and 5 leave 3. A
	 * zero size fails the second check, as does a negative count that divides evenly: 100 and -4
	 * give -25.
	 */
	private void checkSliceSize(int originalHeight, int spriteCount) {
		if(originalHeight % spriteCount != 0){
            throw new IllegalArgumentException(
                    "Can't slice image if its width/height isn't evenly dividable by the width/height of a slice!");
        }
		if(originalHeight/ spriteCount <= 0){
            throw new IllegalArgumentException("Number of slices can't be less or equal to zero!");
        }
	}
}
