/*
 * Checks the token service's reply against the current session token and maps the result onto the
 * three ReauthCallback outcomes. A matching token means success and a mismatch means failure. An
 * unparseable body or an HTTP error means error.
 */
package app.reauth;

import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.token.TokenFormatException;
import app.token.TokenResponseParser;

class TokenResponseHandler implements HttpResponseListener {

    final ReauthCallback callback;
    final ReauthClient client;

    TokenResponseHandler(ReauthClient client, ReauthCallback callback) {
        this.client = client;
        this.callback = callback;

    }

    @Override
    public void onResponse(HttpServiceResponse response) {
        try {
            String token = TokenResponseParser.parseToken(response.getBody());

            // The comparison uses a fresh read of the session, not the token that was sent; a null
            // parsed token never matches and counts as failure.
            if (client.getToken().equals(token)) {
                callback.onSuccess();

            } else {
                callback.onFailure();
                Log.getInstance().debug(this, "Tokens did not match!");
            }

        } catch (TokenFormatException exception) {
            callback.onError();
            Log.getInstance().debug(this, "Failed to extract token: " + exception.toString());
        }
    }

    @Override
    public void onError(HttpResponseCode code) {
        callback.onError();
        Log.getInstance().debug(this, "Response from TokenService failed: " + code.toString());

    }

}
