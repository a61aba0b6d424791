/*
 * Turns a text-type key into a FontInfo for the current locale and platform, caching at two
 * levels. getFont looks the key up in fontCache; on a miss, lookupFontInfo asks the AvatarSource's
 * fontSpecs for a FontSpec by key, language and detected platform, and loadFont builds a Font from
 * it. loadFont keeps one decoded base Font per family in baseFontCache and derives the requested
 * style and size from it, so keys sharing a family decode it once.
 */
package app.model.convert;

import app.util.Preconditions;

import app.logging.Log;

import skin.parse.FontInfo;
import skin.parse.FontSpec;

import skin.AvatarSource;
import system.DefaultOsChecker;

import java.awt.Font;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FontCache2 {

    private final AvatarSource fontInfoSource;

    /**
     * Maps text-type key to FontInfo. Both maps are touched only from within the synchronized
     * getFont.
     */
    private HashMap fontCache = new HashMap();
    /**
     * Maps family name to the base Font. For example, keys "title" (Arial, 18) and "body" (Arial,
     * 12) share one entry here but get two derived fonts.
     */
    private Map baseFontCache = new HashMap();

    private Locale locale;

    public FontCache2(AvatarSource fontInfoSource, Locale locale) {
        this.fontInfoSource = fontInfoSource;
        this.locale = locale;
    }

    /**
     * Synchronized so concurrent misses for one key do not both build and store a record. A null
     * key fails the precondition check.
     */
    public synchronized FontInfo getFont(String key) {
        Preconditions.checkNotNull(key);

        FontInfo fontRecord = (FontInfo) fontCache.get(key);

        if(fontRecord == null) {
            FontSpec info = lookupFontInfo(key);
            Font font = loadFont(info);
            fontRecord = new FontInfo(font, info.antiAlias);
            fontCache.put(key, fontRecord);
        }

        return fontRecord;
    }

    /**
     * Only the language part of the locale is used, so locales that differ only by country get the
     * same spec.
     */
    FontSpec lookupFontInfo(String key) {
        DefaultOsChecker os = new DefaultOsChecker();
        PlatformDetector platform = new PlatformDetector();

        Log.getInstance().debug(this, "Looking up FontInfo for textType=" + key + ", language=" + locale + ", os=" + platform.detectPlatform(os));
        return fontInfoSource.fontSpecs.getFont(key, locale.getLanguage(), platform.detectPlatform(os));
    }

    private Font loadFont(FontSpec info) {
        Log.getInstance().debug(this, "Handling font for...\n" + describeFontInfo(info));

        String fontKey = info.family;

        Font baseFont = (Font) baseFontCache.get(fontKey);
        if(baseFont == null) {
            Log.getInstance().debug(this, "No font in base font cache. Loading " + info.family + " from system.");
            // Font.decode falls back to a default family when the name is unknown, which is why
            // the next log compares the decoded family with the requested one.
            baseFont = Font.decode(info.family);
            Log.getInstance().debug(this, "Loaded font family " + baseFont.getFamily() +
                ", by decoding font family argument "+info.family+". If these do not match, " +
                "this operative system may not contain " + info.family);
            baseFontCache.put(fontKey, baseFont);
        } else {
            Log.getInstance().debug(this, "Found font in secondary cache");
        }

        // deriveFont returns a new Font, leaving the cached base font unchanged for other sizes
        // and styles.
        return baseFont.deriveFont(info.style, info.size);
    }

    private String describeFontInfo(FontSpec info) {
        StringBuilder description = new StringBuilder();
        description.append("Font family : ");
        description.append(info.family);
        description.append("\n");
        description.append("Size : ");
        description.append(info.size);
        description.append("\n");
        description.append("Style : ");
        description.append(info.style);
        description.append("\n");

        return description.toString();
    }

}
