/*
 * Receives start and end callbacks for link and translation elements from LinkXmlHandler's SAX
 * parse.
 */
package app.link;

import org.xml.sax.Attributes;

public interface ElementHandler {

	public void startLink(Attributes attrs);
	public void endLink();

	public void startTranslation(Attributes attrs);
	public void endTranslation();

}
