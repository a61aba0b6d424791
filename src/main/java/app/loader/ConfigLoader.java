/*
 * Declares the lifecycle a config loader implements: prepare with loadConfig, build, release, and
 * expose the resulting AvatarSource.
 */
package app.loader;

import app.client2.ClientSettings;
import app.messages.MessageFormatter;

import skin.AvatarSource;

import java.util.Locale;

public interface ConfigLoader {
    void loadConfig(resources.ResourceLoader fileLoader, MessageFormatter stringFormatter, Locale locale, ClientSettings settings);
    void buildConfig();
    void releaseConfig();
    AvatarSource getConfigBuilder();
}
