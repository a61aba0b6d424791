/*
 * Serves resources from a zip archive that is read fully into a name-to-resource map at
 * construction. The archive stream is closed afterwards, even when reading fails.
 */
package resources;

import app.io.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZipResourceLocator implements ResourceLocator {
    private Map entries;

    public ZipResourceLocator(Resource zipResource) {
        this(zipResource, new ZipArchiveReader());
    }

    ZipResourceLocator(Resource zipResource, ZipArchiveReader zipArchiveReader) {
        InputStream in = null;

        try {
            in = zipResource.openStream();
            entries = zipArchiveReader.readAll(in);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }

    public Set getResourceNames() {
        return entries.keySet();
    }

    public Resource findResource(String key) {
        // Each found entry is removed from the map, so a second lookup of the same key returns
        // null and later listings no longer include it.
        Resource resource = (Resource) entries.get(key);
        entries.remove(key);
        return resource;
    }

    public List listResources(String query) {
        ArrayList matchings = new ArrayList();
        for (Iterator i = getResourceNames().iterator(); i.hasNext();) {
            String nextString = (String) i.next();
            // Matching is a plain prefix test against entry names.
            if (nextString.startsWith(query)) {
                matchings.add(nextString);
            }
        }
        return matchings;
    }
}
