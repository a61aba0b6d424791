/*
 * Entry point for resource lookup that delegates to a composite of locators; both create factories
 * seed it with a classpath locator. getResource either fetches from a base URL or uses the
 * locators, depending on a remote flag fixed at construction. Every public instance method is
 * synchronized on the loader.
 */
package resources;

import app.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ResourceLoader {
    private final String baseUrl;
    private final CompositeResourceLocator locators = new CompositeResourceLocator();
    private final boolean remote;

    ResourceLoader() {
       this("", false);
    }

    private ResourceLoader(String url, boolean remote) {
        this.baseUrl = url;
        // Remote mode is on only when the base URL is non-blank and the second argument is false;
        // a non-blank URL passed with true still gives locator lookups.
        this.remote = !url.trim().equals("") && !remote;
    }

    public static synchronized ResourceLoader create() {
        ResourceLoader se = new ResourceLoader();
        se.locators.addLocator(new ClasspathResourceLocator());
        return se;
    }

    public static synchronized ResourceLoader create(String aBaseUrl, boolean disableDefaultDownloader) {
        ResourceLoader se = new ResourceLoader(aBaseUrl, disableDefaultDownloader);
        se.locators.addLocator(new ClasspathResourceLocator());
        return se;
    }

    public synchronized void addLocator(ResourceLocator downloader) {
        // Locators added here take precedence over the classpath locator, because the composite
        // consults the latest addition first.
        locators.addLocator(downloader);
    }

    public synchronized Resource findResource(String key) {
        return locators.findResource(key);
    }

    public synchronized List listResources( String query ) {
        return locators.listResources(query);
    }

    public synchronized Resource getResource(String key) {
        if (remote)
            return openRemote(key);
        else
            return findResource(key);
    }

    private Resource openRemote(String resourceName) {
        InputStream contentStream = null;
        int contentLength;
        URL resourceUrl = null;

        try {
            // The name is appended after a slash, so base "x" with name "a.ttf" requests
            // "x/a.ttf".
            resourceUrl = new URL(baseUrl + "/" + resourceName);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        try {
            URLConnection s = resourceUrl.openConnection();
            // An unknown content length arrives as -1 and is passed through to StreamResource.
            contentLength = s.getContentLength();
            contentStream = s.getInputStream();
        } catch (IOException e) {
            StreamUtils.closeQuietly(contentStream);
            throw new RuntimeException(e);
        }

        return new StreamResource(contentLength, contentStream);
    }
}
