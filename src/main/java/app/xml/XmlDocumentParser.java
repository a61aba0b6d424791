package app.xml;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import resources.Resource;

/**
 * Reads a resource into a DOM document.
 */
public class XmlDocumentParser {

    /**
     * @throws IllegalStateException when the resource can't be read or is no well-formed XML
     */
    public Document parse(Resource resource) {
        try (InputStream in = resource.openStream()) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        } catch (IOException | SAXException | ParserConfigurationException e) {
            throw new IllegalStateException("Cannot parse " + resource, e);
        }
    }
}
