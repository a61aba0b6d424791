package app.http;

/**
 * Receives the outcome of one HttpService request: the response, or the code of a failure.
 */
public interface HttpResponseListener {
    void onResponse(HttpServiceResponse response);

    void onError(HttpResponseCode code);
}
