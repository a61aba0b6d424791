/*
 * Keeps one FontStyle per Font, so repeated lookups share the style built on the first request;
 * the method is synchronized so concurrent callers use one map.
 */
package app.model.convert;

import app.text.layout.FontStyle;

import skin.parse.FontInfo;

import java.awt.Font;
import java.util.HashMap;

public class FontCache {

    private HashMap fontCache = new HashMap();

    public synchronized FontStyle getCachedFont(FontInfo fontInfo) {
        if (fontInfo == null) {
            // Null info becomes a FontInfo with a null font and antialiasing off, which HashMap
            // stores under a null key.
            fontInfo = new FontInfo(null, false);
        }
        Font font = fontInfo.font;
        FontStyle style = (FontStyle) fontCache.get(font);
        if (style == null) {
            style = new FontStyle(font, fontInfo.antiAlias);
            fontCache.put(font, style);
        }
        return style;
    }
}
