/*
 * ValueParser whose three parse methods all throw UnsupportedOperationException, so any load using
 * it fails as soon as a string, font or image value needs resolving.
 */
package app.loader;

import skin.parse.FontInfo;
import skin.parse.ValueParser;

import java.awt.image.BufferedImage;

/**
 * Should never be called.
 */
class UnsupportedResourceProvider extends ValueParser {

    @Override
    public String parseString(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FontInfo parseFontInfo(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BufferedImage parseImage(String value) {
        throw new UnsupportedOperationException();
    }
}
