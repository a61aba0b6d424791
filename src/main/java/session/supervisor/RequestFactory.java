/*
 * Builds the HTTP POST descriptions for the two supervisor queries, taking service key and path
 * from the client settings. Both send an empty body and carry their values as request parameters,
 * plus a fixed version of 1.0.
 */
package session.supervisor;

import app.client2.ClientSettings;
import app.http2.HttpServiceInfo;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory
{
	private ClientSettings config;

	public RequestFactory(ClientSettings config)
	{
		this.config = config;
	}

	public HttpServiceInfo buildTournamentRequest(String tournamentReference)
	{
		String body = "";
		Map params = new HashMap();
		params.put("tournament_reference", tournamentReference);
		params.put("version", "1.0");
		return HttpServiceInfo.newPost(config.getTournamentSessionInfoKey(), config.getTournamentSessionPath(), body, params);
	}

	public HttpServiceInfo buildTalrotixRequest(String tableId, long sessionCounter)
	{
		String body = "";
		Map params = new HashMap();
		params.put("table-id", tableId);
		// The counter travels as decimal text, e.g. 42 becomes "42".
		params.put("session-counter", String.valueOf(sessionCounter));
		params.put("version", "1.0");
		return HttpServiceInfo.newPost(config.getCashSessionInfoKey(), config.getCashSessionPath(), body, params);
	}
}
