/*
 * Loads images by path through a ResourceLoader and keeps each decoded image in a map keyed by
 * that path, so later calls return the same object. When the compatible flag is set, each new
 * image is redrawn once into a translucent image made for the default screen configuration before
 * it is stored. A path whose resource is not found is logged and yields null, and since nothing is
 * stored for it, the lookup repeats on the next call.
 */
package app.model.convert;

import app.logging.Log;

import io.files.FileUtils;

import resources.Resource;
import resources.ResourceLoader;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class ImageCache {

    private final ResourceLoader locator;
    private final Map cache = new HashMap();
    private boolean compatible;

    public ImageCache(ResourceLoader locator, boolean compatible) {
        this.locator = locator;
        this.compatible = compatible;
    }
    
    public BufferedImage loadImage(String path) {
        BufferedImage image = (BufferedImage) cache.get(path);
        if (image == null) {
            Resource resource = locator.findResource(path);
            if (resource != null) {
                image = readImage(resource);
                // Conversion happens before put, so the map holds the converted image and the
                // conversion runs once per path.
                image = toCompatible(image);
                cache.put(path, image);
            } else {
                Log.getInstance().error(this, "Did not find resource " + path);
            }
        }
        return image;
    }

    private BufferedImage readImage(Resource resource) {
        InputStream stream = null;
        try {
            stream = resource.openStream();
            // ImageIO.read returns null when no registered reader understands the data; that null
            // passes through toCompatible and is stored, and since get then returns null the path
            // is read again next time.
            return ImageIO.read(stream);
        } catch (IOException e) {
            // Read failures become unchecked exceptions, so loadImage declares no checked
            // exception.
            throw new RuntimeException(e);
        } finally {
            FileUtils.closeQuietly(stream);
        }
    }

    private BufferedImage toCompatible(BufferedImage src) {
        if (compatible && src != null) {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            // TRANSLUCENT keeps per-pixel alpha, so transparent areas of the source stay
            // transparent in the copy.
            BufferedImage image = gc.createCompatibleImage(src.getWidth(null), src.getHeight(null), Transparency.TRANSLUCENT);
            Graphics g = image.getGraphics();
            try {
                g.drawImage(src, 0, 0, null);
            } finally {
                // Disposing in finally releases the Graphics even if drawing throws.
                g.dispose();
            }
            return image;
        } else {
            return src;
        }
    }
}
