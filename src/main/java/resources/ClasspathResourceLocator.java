/*
 * Looks up resources through this class's class loader. findResource opens the located URL and
 * wraps its stream and reported content length in a StreamResource. listResources enumerates the
 * jar entries whose names begin with the key.
 */
package resources;

import app.logging.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;

class ClasspathResourceLocator implements ResourceLocator {
    public Resource findResource(String key) {
        URL resourceURL = getClasspathUrl(key);
        if (resourceURL == null)
            return null;
        return openResource(resourceURL);
    }

    public List listResources(String key) {
        // The key must resolve inside a jar, since the connection is later cast to
        // JarURLConnection; a key that is not found yields an empty list.
        URL files = getClass().getClassLoader().getResource(key);
        ArrayList filenames = new ArrayList();
        if (files == null) {
            Log.getInstance().debug(this, "Resource not found on classpath: " + key);
            return filenames;
        }
        try {
            Log.getInstance().debug(this, "Classpath scan for " + key + " found resource in bundle " + files.getPath());
            JarURLConnection connection = (JarURLConnection) files.openConnection();
            // Every entry of the whole jar containing the key is scanned, and the prefix test
            // alone selects the matches.
            Enumeration entries = connection.getJarFile().entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = ((JarEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    filenames.add(entry.getName());
                }
            }
        } catch (IOException e) {
            // On an I/O failure, the names collected so far are still returned.
            Log.getInstance().error(this, "Failed to load resource list. " + e.toString());
        }
        return filenames;
    }

    private URL getClasspathUrl(String key) {
        return getClass().getClassLoader().getResource(key);
    }

    private Resource openResource(URL resourceURL) {
        int contentLength;
        InputStream inputStream;
        try {
            URLConnection urlConnection = resourceURL.openConnection();
            // getContentLength returns -1 when the length is unknown, and that value is passed on
            // unchanged as the resource length.
            contentLength = urlConnection.getContentLength();
            inputStream = urlConnection.getInputStream();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new StreamResource(contentLength, inputStream);
    }
}
