/*
 * Sends note operations to a remote HTTP service and turns its replies into store results. Each
 * public operation gets an encoded body from RequestBuilder and posts it through sendAndParse.
 * ResponseParser then fills a response object of the matching type, and resultFromCode maps its
 * code to a status. Transport failures become an unavailable HTTP response and are logged, never
 * thrown, so callers only ever see a failed status. flush and close do nothing because no state is
 * kept between calls.
 */
package app.notes.remote;

import app.http.HttpConnection;
import app.http.HttpRequestMethod;
import app.http.HttpResponseCode;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.net.ssl.HttpRequestFactory;
import app.notes.response.FetchResponse;
import app.notes.response.ItemsResponse;
import app.notes.response.ResponseHandler;
import app.notes.response.ResponseParser;
import app.notes.response.WriteResponse;
import app.notes.model.BatchResult;
import app.notes.model.FetchResult;
import app.notes.model.NoteStore;
import app.notes.model.ResultCode;
import app.notes.model.ResultStatus;
import app.notes.model.UserSession;
import app.notes.model.WriteResult;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * RemoteNoteService represents the player note web service, which provides operations for
 * managing a player's notes.
 *
 */
public class RemoteNoteService implements NoteStore {
    /**
     * Thirty seconds, and static, so every instance shares this one value.
     */
    private static int timeoutMillis = 30000;
    private HttpRequestFactory httpClient;
    private URL url;
    /**
     * Fixed at construction and passed to the request factory on every post.
     */
    private final boolean checkCertificates;
    private RequestBuilder requestBuilder;
    private ResponseParser responseParser;

    public RemoteNoteService(URL url, boolean checkCertificates) {
        this.url = url;
        this.checkCertificates = checkCertificates;
        requestBuilder = new RequestBuilder();
        httpClient = new HttpRequestFactory();
        responseParser = new ResponseParser();
    }

    @Override
    public FetchResult listNotes(UserSession session) {
        String request = requestBuilder.buildListRequest(session.getToken());
        FetchResponse response = new FetchResponse();
        sendAndParse(request, response);
        // Only a response code of 1 counts as success; see resultFromCode.
        ResultStatus resultStatus = resultFromCode(response.getCode());
        return new FetchResult(resultStatus, response.getHash(), response.getNotes());
    }

    @Override
    public BatchResult getDetails(UserSession session, List aliases) {
        String request = requestBuilder.buildGetDetailsRequest(session.getToken(), aliases);
        ItemsResponse response = new ItemsResponse();
        sendAndParse(request, response);
        ResultStatus resultStatus = resultFromCode(response.getCode());
        return new BatchResult(resultStatus, response.getItems());
    }

    @Override
    public WriteResult saveNote(UserSession session, String alias, String note) {
        return sendSimpleRequest(requestBuilder.buildSaveNoteRequest(session.getToken(), alias, note));
    }

    @Override
    public WriteResult setCategory(UserSession session, String alias, int category) {
        // An out-of-range category (below 0 or above 5) becomes -1 here, and that -1 is still
        // sent. A value such as 3 passes through unchanged.
        int validCategory = new CategoryValidator().validateCategory(category);
        return sendSimpleRequest(requestBuilder.buildSetCategoryRequest(session.getToken(), alias, validCategory));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    /**
     * Shared path for both write operations, whose replies carry only a code and a hash.
     */
    private WriteResult sendSimpleRequest(String request) {
        WriteResponse response = new WriteResponse();
        sendAndParse(request, response);
        ResultStatus resultStatus = resultFromCode(response.getCode());
        return new WriteResult(resultStatus, response.getHash());
    }

    /**
     * When the post is not OK the handler never reaches the parser, so it keeps whatever code it
     * held on creation, and the caller's status is derived from that.
     */
    private void sendAndParse(String request, ResponseHandler handler) {
        HttpServiceResponse serviceResponse = postRequest(request);
        if (serviceResponse.isOk()) {
            parseResponse(serviceResponse.getBody(), handler);
        } else {
            Log.getInstance().error(this, "Failed to communicate with the player notes service "
                + "'" + url + "'. response code:" + serviceResponse.getCode().getValue());
        }
    }

    /**
     * A new connection is created for every request; the body is written before execute and read
     * after it.
     */
    private HttpServiceResponse postRequest(String request) {
        try {
            HttpConnection connection =
                    httpClient.createRequest(url, HttpRequestMethod.POST, timeoutMillis, checkCertificates);
            connection.writeBody(request);
            HttpResponseCode code = connection.execute();
            String body = connection.getBody();
            return new HttpServiceResponse(code, body);
        } catch (NoSuchAlgorithmException e) {
            return new HttpServiceResponse(HttpResponseCode.UNAVAILABLE);
        } catch (KeyManagementException e) {
            return new HttpServiceResponse(HttpResponseCode.UNAVAILABLE);
        } catch (IOException e) {
            return new HttpServiceResponse(HttpResponseCode.UNAVAILABLE);
        }
    }

    private void parseResponse(String body, ResponseHandler handler) {
        responseParser.parse(body, handler);
    }

    private ResultStatus resultFromCode(int code) {
        // Any other code, for example 0 or 2, yields GENERAL_ERROR.
        if (code == 1) {
            return new ResultStatus();
        } else {
            return new ResultStatus(ResultCode.GENERAL_ERROR);
        }
    }
}
