/*
 * Sends GET and POST requests through the transport, under ids from a RequestIdGenerator, and
 * turns replies into HttpServiceResponse objects. With send, the tag is stored in the requests map
 * under its id and this dispatcher is the handler, so onResponse and onStatus remove it again.
 * With sendWithListener nothing is stored, and an HttpResponseForwarder carries the tag and
 * listener instead. Responses to send go to the listener given at construction.
 */
package app.http2;

import app.http.HttpRequestTag;
import app.http.HttpResponseCode;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.session.ResponseListener;
import app.util.Preconditions;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ResponseHandler;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestDispatcher implements ResponseHandler, HttpRequestSender
{
  /**
   * Maps each boxed request id to the tag of a pending send call. Entries leave only through
   * takeRequest.
   */
  private Map requests = new HashMap();
  private GfpClient transport;
  private RequestIdGenerator idGenerator;
  private ResponseListener listener;
  
  public HttpRequestDispatcher(GfpClient transport, ResponseListener listener)
  {
    this.transport = transport;
    this.listener = listener;
    setIdGenerator(new RequestIdGenerator());
  }
  
  public HttpRequestDispatcher(GfpClient transport)
  {
    this(transport, null);        
  }
  
  void setIdGenerator(RequestIdGenerator idGenerator)
  {
    this.idGenerator = idGenerator;
  }

  public void send(HttpServiceInfo info, HttpRequestTag tag)
  {
    int requestId = idGenerator.next();
    // The tag is stored before dispatching, so it is already in the map when the transport calls
    // back.
    storeRequest(requestId, tag);
    dispatchRequest(this, requestId, info);
  }

  public void sendWithListener(ResponseListener listener, HttpServiceInfo info, HttpRequestTag tag)
  {
    dispatchRequest(new HttpResponseForwarder(this, listener, tag),
                    idGenerator.next(), info);
  }

  public HttpRequestTag takeRequest(int requestId)
  {
    // Throws if the id is unknown, including a second reply for an id already taken, since removal
    // lets each tag be retrieved only once.
    Preconditions.checkState(requests.containsKey(requestId), "Expected the request to be stored.");

    // destroy the reference to the message
    return (HttpRequestTag)requests.remove(requestId);
  }

  public HttpServiceResponse buildResponse( int statusCode,
                                            String message,
                                            Map parameters,
                                            byte[] body)
  {
    // Only the status code and body are used. The message and parameters are ignored, and the body
    // is decoded with the platform default charset.
    String responseBody = new String( body );
    HttpResponseCode responseCode = new HttpResponseCode(statusCode);
    return new HttpServiceResponse(responseCode, responseBody);
  }

  void storeRequest(int id, HttpRequestTag tag)
  {
    requests.put(id, tag);
  }

  //----------------------------------  Private Helper Methods ----------------------------------
  private void dispatchRequest(ResponseHandler handler,
                               int requestId,
                               HttpServiceInfo info)
  {
    // determine the GET or POST nature of the request
    if (info.isGet())
    {
      sendGet(handler, requestId, info);
    }
    else if (info.isPost())
    {
      sendPost(handler, requestId, info);
    }
    else
    {
      // Reached only for an info that is neither GET nor POST, and HttpServiceInfo's factories
      // create only those two.
      throw new RuntimeException( "Request method on HTTP Request was neither GET or POST." );
    }
  }

  private void sendGet(ResponseHandler handler, int requestId, HttpServiceInfo info)
  {
    // extract parameters
    String serviceName = info.getServiceName();
    String servicePath = info.getServicePath();

    // build the New request
    Log.getInstance().debug( HttpRequestDispatcher.class, "Sending HTTP GET request to URL " + servicePath);
    // GET sends no body and an empty header map. Any query parameters are already in the service
    // path.
    transport.sendRequest( requestId,
                           serviceName,
                           servicePath,
                           new HashMap(),
                           handler );
  }

  private void sendPost(ResponseHandler handler, int requestId, HttpServiceInfo info)
  {
    // extract parameters
    String serviceName = info.getServiceName();
    String servicePath = info.getServicePath();

    byte[] queryData = info.getQueryData();
    // These headers include Content-Type and Content-Length computed from the query data, plus any
    // descriptor headers.
    Map headers = info.getHeaders();

    // build the request
    Log.getInstance().debug( HttpRequestDispatcher.class, "Sending HTTP POST request to URL " + servicePath);
    transport.sendRequestWithData(requestId,
                                  serviceName,
                                  servicePath,
                                  headers,
                                  queryData,
                                  handler );
  }

  
  /**
   * Handler for HTTP responses to requests sent with <code>send</code>.
   */  
  public void onResponse( int requestId,
                          int statusCode,
                          String message,
                          Map parameters,
                          byte[] body )
  {
    // build the response body
    Log.getInstance().debug( this,
                             "httpResponse - requestId: " + requestId + " statusCode: " + statusCode + " message: " + message + " parameters: " + parameters );
    HttpRequestTag request = takeRequest(requestId);
    HttpServiceResponse response = buildResponse( statusCode, message, parameters, body );

    // report response to the caller
    listener.onResponse( request, response );
  }

  public void onStatus(int requestId)
  {
    // Taking the request here also removes it from the map, so failed requests do not stay
    // pending.
    Log.getInstance().warn( "HTTP Request Failed. HTTPRequestTag = " + takeRequest(requestId));
  }

}
