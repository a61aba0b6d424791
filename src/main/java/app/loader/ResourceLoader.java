/*
 * Resolves resource paths and text keys for skin parsing. Images go through an ImageCache over the
 * file loader, font infos through a FontCache2 built on the AvatarSource and locale, and texts
 * through the MessageFormatter.
 */
package app.loader;

import app.messages.MessageFormatter;
import app.messages.StringKey;
import app.model.convert.FontCache2;
import app.model.convert.ImageCache;
import app.model.convert.ResourcePath;

import skin.AvatarSource;
import skin.parse.FontInfo;

import java.awt.image.BufferedImage;
import java.util.Locale;

class ResourceLoader {

    private FontCache2 fontCache;
    private ImageCache imageCache;
    private MessageFormatter textLookup;

    /**
     * Leaves all three fields null.
     */
    ResourceLoader() { }

    /**
     * useAcceleratedImage goes only to the image cache.
     */
    public ResourceLoader(resources.ResourceLoader fileLoader, AvatarSource fontInfoSource, Locale locale, MessageFormatter textTable, boolean useAcceleratedImage) {
        fontCache = new FontCache2(fontInfoSource, locale);
        imageCache = new ImageCache(fileLoader, useAcceleratedImage);
        textLookup = textTable;
    }

    public BufferedImage loadImage(ResourcePath resource) {
        return imageCache.loadImage(resource.getResourcePath());
    }

    /**
     * FontCache2.getFont caches the result per path string and rejects a null path.
     */
    public FontInfo loadFontInfo(ResourcePath fontInfo) {
        return fontCache.getFont(fontInfo.getResourcePath());
    }

    /**
     * The raw key is wrapped in a StringKey before formatting.
     */
    public String resolveText(String key) {
        return textLookup.format(new StringKey(key));
    }

}
