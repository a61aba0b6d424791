/*
 * Parses an XML payload into a map. Every element with the given tag name adds its key attribute
 * as the map key and its value attribute as the value. Any exception, such as malformed XML or a
 * missing attribute, is logged and ends the loop. The entries collected so far, possibly none, are
 * returned.
 */
package app.login3;

import app.logging.Log;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class SessionDataParser {
	private static final Log log = Log.getInstance();
	private String tagName;

	SessionDataParser(String tagName) {
		this.tagName = tagName;
	}

	final Map parse(String payload) {
		Map data = new HashMap();
		try {
			ByteArrayInputStream buffer = new ByteArrayInputStream(payload.getBytes());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// the payload comes from the network, so external entities and DTDs are never resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(buffer);
			// getElementsByTagName searches the whole document in document order, nested matches
			// included.
			NodeList nodes = doc.getElementsByTagName(tagName);
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				NamedNodeMap attribs = node.getAttributes();
				// getNamedItem returns null for a missing attribute, so the NullPointerException
				// lands in the catch.
				String key = attribs.getNamedItem("key").getNodeValue();
				String value = attribs.getNamedItem("value").getNodeValue();
				// A duplicate key keeps the later element's value: key a with value 1, then key a
				// with value 2, gives {a=2}.
				data.put(key, value);
			}
		}
		catch (Exception e) {
			log.error(this, "Failed to parse session data.");
		}
		return data;
	}
}
