/*
 * Performs one token request on the executor's thread: it posts form-encoded credentials built by
 * the proxy to the proxy's token URL, then turns the HTTP result into a callback. An OK response
 * is parsed into a token for onToken; other codes and every exception end in onFailure.
 */
package app.token;

import app.http.HttpConnection;
import app.http.HttpRequestMethod;
import app.http.HttpResponseCode;
import app.http.HttpServiceResponse;

import security.SecureString;

class TokenRequestTask implements Runnable {

    final String tui;
    final SecureString pin;
    final TokenCallback callback;
    final TokenServiceProxy owner;

    TokenRequestTask(TokenServiceProxy owner, String tui, SecureString pin, TokenCallback callback) {
        this.owner = owner;
        this.tui = tui;
        this.pin = pin;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.LOG.debug(this, "Request Token Message is handled by the Token Service Proxy");

        try {
            HttpConnection request = owner.httpClient.createRequest(
                    owner.tokenUrl,
                    HttpRequestMethod.POST,
                    30000);

            // The body has to be written before execute sends the request.
            request.writeBody(owner.buildAuthRequest(tui, pin));

            HttpResponseCode responseCode = request.execute();
            String body = request.getBody();
            HttpServiceResponse response = new HttpServiceResponse(responseCode, body);

            // Only an OK response is parsed; any other code is logged by its numeric value and
            // reported as failure.
            if (response.isOk()) {
                String token = TokenResponseParser.parseToken(response.getBody());
                owner.LOG.debug(this, "Received a token from the operator");
                // If onToken itself throws, the catch below also runs, so the same callback then
                // receives onFailure as well.
                callback.onToken(token);
            } else {
                owner.LOG.error(this, "Failed to get token! response code:" + response.getCode().getValue());
                callback.onFailure();
            }
        } catch (Exception e) {
            owner.LOG.error(this, "Failed to get token! Exception:" + e);
            callback.onFailure();
        }
    }
}
