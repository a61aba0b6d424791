package app.login2;

/**
 * What the CRM area of the lobby and start pane shows; the skin config names the constant.
 */
public enum CrmType {
	NO_CRM,
	STATIC_IMAGE,
	DYNAMIC_IMAGE,
	HTML
}
