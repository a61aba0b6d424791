/*
 * Loads the skin configuration from one flattened XML resource into an AvatarSource. loadConfig,
 * or setup called directly, must run first: it stores the builder and file loader and wraps an
 * app.loader.ResourceLoader in a ResourceProvider that turns attribute values into texts, fonts
 * and images. buildConfig then parses the file and passes its root element through the builder's
 * loaders. releaseConfig unloads skins and drops the element, so it must follow buildConfig.
 */
package app.loader;

import app.client2.ClientSettings;
import app.messages.MessageFormatter;
import app.xml.XmlDocumentParser;

import skin.AvatarSource;
import resources.Resource;

import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FlattenedConfigLoader implements ConfigLoader {

    private Element rootElement;
    private AvatarSource configBuilder;
    private resources.ResourceLoader fileSource;
    private ResourceProvider resourceProvider;

    @Override
    public void loadConfig(resources.ResourceLoader fileLoader, MessageFormatter stringFormatter, Locale locale, ClientSettings settings) {
        AvatarSource configBuilder = new AvatarSource();
        // The same AvatarSource is the font spec source, so fonts resolved later read whatever
        // specs this builder holds at that moment.
        ResourceLoader fileSource = new ResourceLoader(fileLoader, configBuilder, locale, stringFormatter, settings.getUseAcceleratedImage());
        // fileLoader becomes the raw file source used to find the XML, while the wrapping loader
        // feeds the ResourceProvider.
        setup(configBuilder, fileLoader, fileSource);
    }

    public void setup(AvatarSource configBuilder, resources.ResourceLoader fileSource, ResourceLoader resourceLoader) {
        this.configBuilder = configBuilder;
        this.fileSource = fileSource;
        this.resourceProvider = new ResourceProvider(resourceLoader);
    }

    @Override
    public void buildConfig() {
        // Must run first, because every following loader call reads rootElement.
        loadDocument();
        configBuilder.loadSkins(resourceProvider, rootElement);
        configBuilder.load(resourceProvider, rootElement);
        configBuilder.loadLinks(resourceProvider, rootElement);
        configBuilder.loadTexts(resourceProvider, rootElement);
        configBuilder.loadCursors(resourceProvider, rootElement);
    }

    @Override
    public void releaseConfig() {
        // Uses the same provider and element as buildConfig; once the element is cleared, a second
        // release would pass null.
        configBuilder.unloadSkins(resourceProvider, rootElement);
        clearDocument();
    }

    @Override
    public AvatarSource getConfigBuilder() {
        return configBuilder;
    }

    /**
     * Parses the flattened config file and keeps its root element.
     */
    private void loadDocument() {
        Resource resource = fileSource.findResource("davinciconfig/flattened-config.xml");
        Document configFile = new XmlDocumentParser().parse(resource);
        rootElement = configFile.getDocumentElement();
    }

    private void clearDocument() {
        rootElement = null;
    }

}
