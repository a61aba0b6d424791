/*
 * Produces a PropertyMap of configuration values through createConfig.
 */
package app.loader;

import skin.parse.PropertyMap;

public interface ConfigSource {
    PropertyMap createConfig();
}
