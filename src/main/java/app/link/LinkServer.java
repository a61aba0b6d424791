/*
 * Resolves link ids, optionally with extra client parameters, into a LinkResult. It can also query
 * a given host directly with a timeout in milliseconds.
 */
package app.link;

import params.ClientSettings;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

public interface LinkServer {

	LinkResult fetch(String linkId) throws IOException, KeyManagementException, NoSuchAlgorithmException;
	
	LinkResult fetch(String linkId, ClientSettings clientParams) 
	throws IOException, KeyManagementException, NoSuchAlgorithmException;

	LinkResult query(String host, String query, int timeoutMS)
			throws IOException, KeyManagementException, NoSuchAlgorithmException;
	
}
