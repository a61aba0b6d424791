/*
 * Callback contract for receiving the LinkResult that answers a link request.
 */
package deeplink;

import app.link.LinkResult;

public interface LinkResponseListener {

	public void handleResponse(LinkResult r);
}
