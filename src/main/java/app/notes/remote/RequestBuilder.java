/*
 * Builds form-style request bodies for the notes service, encoded by UrlBuilder. Each one carries
 * the function name, version 1 and the session token, plus parameters specific to the operation.
 * Saving a note and setting a category both name the saveNote function and differ only in the
 * extra note or category parameter.
 */
package app.notes.remote;

import app.http.UrlBuilder;

import java.util.Iterator;
import java.util.List;

/**
 * RequestBuilder builds the request bodies sent to the player notes service.
 *
 */
public class RequestBuilder {
    public String buildListRequest(String sessionToken) {
        UrlBuilder builder = new UrlBuilder();
        builder.addParam("function", "listAllNotes");
        builder.addParam("version", "1");
        builder.addParam("token", sessionToken);
        return builder.encodeParams();
    }

    public String buildGetDetailsRequest(String sessionToken, List aliases) {
        UrlBuilder builder = new UrlBuilder();
        builder.addParam("function", "getDetails");
        builder.addParam("version", "1");
        builder.addParam("token", sessionToken);
        // All aliases go into a single comma-joined parameter.
        builder.addParam("aliases", joinAliases(aliases));
        return builder.encodeParams();
    }

    public String buildSaveNoteRequest(String sessionToken, String alias, String note) {
        UrlBuilder builder = buildBaseRequest(sessionToken, alias);
        builder.addParam("note", note);
        return builder.encodeParams();
    }

    public String buildSetCategoryRequest(String sessionToken, String alias, int category) {
        UrlBuilder builder = buildBaseRequest(sessionToken, alias);
        // Sent as decimal text, so -1 becomes "-1".
        builder.addParam("category", String.valueOf(category));
        return builder.encodeParams();
    }

    private UrlBuilder buildBaseRequest(String sessionToken, String alias) {
        UrlBuilder builder = new UrlBuilder();
        builder.addParam("function", "saveNote");
        builder.addParam("version", "1");
        builder.addParam("token", sessionToken);
        builder.addParam("alias", alias);
        return builder;
    }

    /**
     * Joins aliases with commas and no spaces: ["a", "b", "c"] gives "a,b,c", a single alias comes
     * back unchanged, and an empty list gives an empty string. Each element is cast to String, so
     * a non-String element throws ClassCastException.
     */
    private String joinAliases(List aliases) {
        boolean multiple = false;
        StringBuilder builder = new StringBuilder();
        for (Iterator i = aliases.iterator(); i.hasNext();) {
            String alias = (String) i.next();
            if (multiple) {
                builder.append(",");
            }
            builder.append(alias);
            multiple = true;
        }
        return builder.toString();
    }
}
