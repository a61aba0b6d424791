package app.util;

import java.io.File;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Reads the main attributes of the manifest of the jar a class was loaded from; outside a jar
 * every attribute is null.
 */
public class ManifestReader {
    private Attributes attributes = new Attributes();

    public ManifestReader(Class source) {
        try {
            File location = new File(source.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (location.isFile()) {
                try (JarFile jar = new JarFile(location)) {
                    Manifest manifest = jar.getManifest();
                    if (manifest != null) attributes = manifest.getMainAttributes();
                }
            }
        } catch (Exception e) {
            // no code source or no readable jar: the attributes stay empty
        }
    }

    public String title() {
        return attributes.getValue(Attributes.Name.IMPLEMENTATION_TITLE);
    }

    public String version() {
        return attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
    }

    public String buildDate() {
        return attributes.getValue("Build-Date");
    }
}
