package app.link;

import app.address.Address;
import app.address.AddressParser;
import app.address.InvalidAddressException;
import app.http.HttpConnection;
import app.http.HttpRequestInfo;
import app.http.HttpRequestMethod;
import app.logging.Log;
import app.net.ssl.HttpRequestFactory;
import params.ClientSettings;
import security.ByteDecoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public class LinkServerClient implements LinkServer {
	
	private static final Log log = Log.getInstance();
	
	private HttpRequestFactory httpClient;
	private LinkLoader links;
	private final AddressParser connectionFactory;
	private LinkUrlBuilder urlBuilder;
	
	public LinkServerClient(
			LinkLoader links,
			HttpRequestFactory linkServerClient,
			AddressParser connectionFactory,
			LinkUrlBuilder urlBuilder) {
		this.links = links;
		this.httpClient = linkServerClient;
		this.connectionFactory = connectionFactory;
		this.urlBuilder = urlBuilder;
	}
	
	
	/**
	 * Fetches a link given the linkId using only required paramters.
	 * 
	 * @param linkId		Determines which link to fetch
	 * @return				A {@link LinkResult} including the url and a status code.
	 * @throws IOException, KeyManagementException, NoSuchAlgorithmException
	 */
	@Override
	public LinkResult fetch(String linkId) throws IOException, KeyManagementException, NoSuchAlgorithmException{
		return fetch(linkId, new ClientSettings());
	}
	
	/**
	 * Fetches a link given the linkId using both required/optional paramters.
	 * 
	 * @param linkId		Determines which link to fetch
	 * @param clientParams	Additional parameters for the link url
	 * @return				A {@link LinkResult} including url and a status code.
	 * 
	 * @throws IOException, KeyManagementException, NoSuchAlgorithmException
	 */
	@Override
	public LinkResult fetch(String linkId, ClientSettings clientParams) throws IOException, KeyManagementException, NoSuchAlgorithmException { 
		
		log.debug(this, "LinkServer: fetching link given key: " + linkId);
		
		/*
		 * Links starting with linkserver:// or crmserver:// are queried at the
		 * matching server with the prefix removed.
		 */
		HttpRequestInfo link = links.getLink(linkId);
		HttpRequestInfo serverLink = findServer(link);
		HttpRequestInfo finalLink = resolveLink(link, clientParams);
		
		final LinkResult result;
		if (serverLink != null) {
			final String query = finalLink.getUrl().replaceFirst("linkserver://|crmserver://", "");
			result = query(serverLink.getUrl(), query, 30000);
		} else {
			// Link server not in use.
			result = fetchDirect(clientParams, finalLink);
		}
		
		log.debug(this, "LinkServer: returning: " + result);
		return result;
		
	}

	@Override
	public LinkResult query(String host, String query, int timeout) throws IOException, KeyManagementException, NoSuchAlgorithmException {
		HttpConnection client = httpClient.createRequest(new URL(host), HttpRequestMethod.POST, timeout);
		client.writeBody(query);
		log.debug(this, "LinkServer: calling link server " + host);
		client.execute();
		return parseResponse(client.getBody(), connectionFactory);
	}

	
	protected LinkResult parseResponse(String response, AddressParser addressParser) {
	
		StatusCode statusCode = StatusCode.UNKNOWN;
		String url = response;

		try {
			String linkType = LinkType.URL_EXTERNAL.toString();
			
			for(String responseLine : response.split("&")) {
				if (responseLine.toLowerCase().startsWith("statuscode")) {
					statusCode = StatusCode.fromCode(Integer.parseInt(responseLine.split("=")[1]));
				} else if (responseLine.toLowerCase().startsWith("url")) {
					String[] urlResponse = responseLine.split("=");
					if (urlResponse.length == 2) {
						linkType = urlResponse[0].trim();
						url = urlResponse[1].trim();
					}
				}
			}
	
			Address connUrl = openConnection(addressParser, linkType, URLDecoder.decode(url, "UTF-8"));
	
			return new LinkResult(connUrl, statusCode);
		} catch (InvalidAddressException ignored) {
			return LinkResult.generalError();
		} catch (UnsupportedEncodingException cannotHappen) {
			throw new AssertionError("UTF-8 is unknown");
		}
	}

	private LinkResult fetchDirect(ClientSettings clientParams,
			HttpRequestInfo link) {
		LinkResult result;
		try {
		    String linkType = link.isExternal() ? LinkType.URL_EXTERNAL.toString() : LinkType.URL_MINI.toString();
		 
		    String uriEncoded = urlBuilder.buildUrlWithParams(link.getUrl(), clientParams);

			Address connUrl = openConnection(connectionFactory, linkType, uriEncoded);
			result = new LinkResult(connUrl, StatusCode.SUCCESS);

		} catch (InvalidAddressException unlikely) { 
			Log.getInstance().error(this, unlikely.toString());
			result = LinkResult.generalError();
		}
		return result;
	}
	
	private Address openConnection(AddressParser addressFactory, String linkType, String uriEncoded)
	throws InvalidAddressException {
		final Address connUrl;
		if (uriEncoded.toLowerCase().startsWith("http")) {
			connUrl = addressFactory.parseWith(linkType, uriEncoded);
		} else {
			connUrl = addressFactory.parse(uriEncoded);
		}
		return connUrl;
	}
	
	private HttpRequestInfo resolveLink(HttpRequestInfo link, ClientSettings clientParams) {

		String uri = urlBuilder.buildUrlWithParams(link.getUrl(), clientParams);
		String str = decodeCodeBlock(uri);
		return new HttpRequestInfo(link.getDescription(), str, link.getName(), String.valueOf(link.isExternal()),
				link.getBody());
	}

	private String decodeCodeBlock(String link) {

		String codeStart = "<code>";
		String codeEnd = "</code>";
		String lowerCase = link.toLowerCase();
		int startPos = lowerCase.indexOf(codeStart);
		int endPos = lowerCase.indexOf(codeEnd);

		if (startPos == -1 || endPos == -1) {
			return link;
		}

		int startPos2 = startPos + codeStart.length();
		int endPos2 = endPos + codeEnd.length();

		String encoded = link.substring(startPos2, endPos);
		byte[] originalBytes = null;
		try {
			originalBytes = encoded.getBytes("UTF-8");
		} catch (UnsupportedEncodingException cannotHappen) {
			throw new AssertionError("UTF-8 is unknown");
		}
		char[] decodedChars = ByteDecoder.decode(originalBytes);

		String decoded = new String(decodedChars);

		String prefix = link.substring(0, startPos);
		String suffix = link.substring(endPos2);

		return prefix + decoded + suffix;
	}

	/**
	 * The link connection url may have linkserver:// or crmserver:// prefix.
	 * If this is the case, the Linkserver/CrmServer will specify the actual host to query. 
	 * Returns null if no server link found.
	 * @param link The link to check
	 * @return The server to connect to
	 */
	private HttpRequestInfo findServer(HttpRequestInfo link) {
		
		HttpRequestInfo server = null;
		
		if (link.getUrl().toLowerCase().startsWith("linkserver://")) {
			server = links.findLink("LINKSERVER");
		} else if (link.getUrl().toLowerCase().startsWith("crmserver://")) {
			server = links.findLink("CRMSERVER");
		}
		
		return server;
	}
}
