package app.link;

/**
 * Kinds of link, each carrying the lowercase label that toString returns for address parsing.
 */
public enum LinkType {

	URL("url"),
	URL_EXTERNAL("urlexternal"), 
	URL_MINI("urlmini"),
	URL_EMBEDDED("urlembedded")
	;
	
	private String value;
	
	LinkType(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}
}
