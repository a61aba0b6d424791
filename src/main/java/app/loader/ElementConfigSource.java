/*
 * Builds a PropertyMap from a single DOM element by running AvatarSource.load with a provider that
 * rejects every string, font and image lookup. Any such lookup during loading throws
 * UnsupportedOperationException.
 */
package app.loader;

import skin.AvatarSource;
import skin.parse.PropertyMap;

import org.w3c.dom.Element;

public class ElementConfigSource implements ConfigSource {

    private Element element;

    public ElementConfigSource(Element element) {
        this.element = element;
    }

    @Override
    public PropertyMap createConfig() {
        AvatarSource builder = new AvatarSource();
        builder.load(new UnsupportedResourceProvider(), element);
        return builder.propertyMap;
    }
    
}
