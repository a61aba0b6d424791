/*
 * Scans a resource path for names ending in .ttf and hands each font resource to every registered
 * FontSink. A failing consumer is logged and the loop moves on to the others. The elapsed scan
 * time is then logged at debug level.
 */
package fonts;

import app.logging.Log;
import app.messages.DefaultTimeFormatter;
import resources.ResourceLoader;

import java.util.Iterator;
import java.util.List;

public class FontLoader {
    private static final Log LOG = Log.getInstance();
    private ResourceLoader loader;
    private List consumers;

    public FontLoader(ResourceLoader loader, List consumers) {
        this.loader = loader;
        this.consumers = consumers;
    }

    public void loadFonts(String path ) {
        long t = System.currentTimeMillis();
        // Each listed name must be a String and each consumer a FontSink, since both casts happen
        // outside the try block.
        for (Iterator i = loader.listResources(path).iterator(); i.hasNext();) {
            String resourceName = (String)i.next();
            if (resourceName.endsWith(".ttf")) {
                for (Iterator j = consumers.iterator(); j.hasNext();) {
                    FontSink consumer = (FontSink) j.next();
                    try {
                        // findResource runs once per consumer, so each sink triggers its own
                        // lookup of the same name.
                        consumer.onFontLoaded(resourceName, loader.findResource(resourceName));
                    } catch (Exception e) {
                        LOG.error(this,
                                  "FontLoader: " + consumer +
                                  " failed to load font from path: " + resourceName);
                    }
                }
            }
        }
        long delta = System.currentTimeMillis() - t;
        DefaultTimeFormatter tf = new DefaultTimeFormatter();
        LOG.debug(this, "Load time for fonts from classpath was: " + tf.formatElapsedShort(delta));

    }
}
