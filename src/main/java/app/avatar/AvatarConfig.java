/*
 * Reads avatar skin settings from an XML element into four public fields. load looks up three
 * named child sections. It turns each element child of each section into an ImageSkin loaded
 * through the shared ValueReader, and keeps those skins in document order in three lists. A fourth
 * section is loaded as a single shadow skin. Each call builds new lists, so the results of an
 * earlier load are replaced rather than merged.
 */
package app.avatar;

import skin.parse.ElementLookup;
import skin.parse.ImageSkin;
import skin.parse.ValueReader;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AvatarConfig {
    /**
     * Raw lists that hold ImageSkin objects in the order of the section's element children; they
     * stay null until load runs.
     */
    public List avatarArray;
    public List avatarPreview;
    public List selectionMatrix;
    public ImageSkin shadow;

    public void load(ValueReader reader, Element root) {
        ElementLookup elements = new ElementLookup(root);
        Element section;
        NodeList itemNodes;
        Node node;
        int i;
        section = elements.find("avatarArrayTable");
        itemNodes = section.getChildNodes();
        avatarArray = new ArrayList();
        for (i = 0; i < itemNodes.getLength(); i++) {
            node = itemNodes.item(i);
            // Type 1 is the DOM element node type, so text, whitespace and comment children
            // between items are skipped and never cast to Element.
            if (node.getNodeType() == 1) {
                ImageSkin skin;
                skin = new ImageSkin();
                skin.load(reader, (Element) node);
                avatarArray.add(skin);
            }
        }
        section = elements.find("avatarArrayPreview");
        itemNodes = section.getChildNodes();
        avatarPreview = new ArrayList();
        for (i = 0; i < itemNodes.getLength(); i++) {
            node = itemNodes.item(i);
            if (node.getNodeType() == 1) {
                ImageSkin skin;
                skin = new ImageSkin();
                skin.load(reader, (Element) node);
                avatarPreview.add(skin);
            }
        }
        section = elements.find("avatarArraySelectionMatrix");
        itemNodes = section.getChildNodes();
        selectionMatrix = new ArrayList();
        for (i = 0; i < itemNodes.getLength(); i++) {
            node = itemNodes.item(i);
            if (node.getNodeType() == 1) {
                ImageSkin skin;
                skin = new ImageSkin();
                skin.load(reader, (Element) node);
                selectionMatrix.add(skin);
            }
        }
        section = elements.find("shadow");
        shadow = new ImageSkin();
        shadow.load(reader, section);
    }
}
