/*
 * ValueParser that resolves attribute values through a ResourceLoader. Strings are treated as text
 * keys, while fonts and images are first turned into a ResourcePath.
 */
package app.loader;

import app.model.convert.ResourcePath;

import skin.parse.FontInfo;
import skin.parse.ValueParser;

import java.awt.image.BufferedImage;

public class ResourceProvider extends ValueParser {

    private ResourceLoader resources;

    public ResourceProvider(ResourceLoader resources) {
        this.resources = resources;
    }

    @Override
    public String parseString(String value) {
        return resources.resolveText(value);
    }

    @Override
    public FontInfo parseFontInfo(String value) {
        // An empty value means no font and yields null without any lookup.
        if(value.equals("")) {
            return null;
        }

        ResourcePath path = ResourcePath.fromPath(value);
        return resources.loadFontInfo(path);
    }

    @Override
    public BufferedImage parseImage(String value) {
        if(value.equals("")){
            return null;
        }

        // Images are parsed with fromImageAttribute rather than fromPath.
        ResourcePath resourcePath = ResourcePath.fromImageAttribute(value);
        return resources.loadImage(resourcePath);
    }
}
