/*
 * Callback that receives an HTTP service response together with the tag of the request it answers.
 */
package app.session;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;

public interface ResponseListener {

    void onResponse(HttpRequestTag tag, HttpServiceResponse httpResponse);

}
