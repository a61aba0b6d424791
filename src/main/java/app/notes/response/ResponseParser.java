/*
 * Parses an XML answer body into calls on a ResponseHandler: the root's code and hash first, then
 * one NoteEntry per note element, in document order. The handler passed decides what is kept:
 * WriteResponse keeps code and hash, FetchResponse also keeps an AliasKey per note, and
 * ItemsResponse also keeps the entries themselves.
 */
package app.notes.response;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.notes.model.NoteEntry;
import app.notes.remote.CategoryValidator;

/**
 * Reads an answer of the notes service:
 * {@code <result code="1" hash="..."><note alias="Bob" category="2">text</note>...</result>}.
 */
public class ResponseParser {

    /**
     * An answer that is no such XML leaves the handler as it is.
     */
    public void parse(String body, ResponseHandler handler) {
        Element result;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A body with a DOCTYPE declaration makes parse throw, and the catch below turns that
            // into an early return.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // The body is encoded as UTF-8 bytes so the parser reads it from a byte stream.
            result = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            // Any parser setup or parse failure returns before the handler is touched, so a fresh
            // WriteResponse keeps code 0.
            return;
        }
        handler.setCode(Integer.parseInt(result.getAttribute("code")));
        handler.setHash(result.getAttribute("hash"));
        // Matches note elements at any depth below the root, in document order.
        NodeList notes = result.getElementsByTagName("note");
        for (int i = 0; i < notes.getLength(); i++) {
            Element note = (Element) notes.item(i);
            int category = new CategoryValidator().parseCategory(note.getAttribute("category"));
            handler.addNote(new NoteEntry(note.getAttribute("alias"), category, note.getTextContent()));
        }
    }
}
