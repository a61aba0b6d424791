/*
 * Handler for one request sent with sendWithListener. It keeps the tag and listener itself, builds
 * the response with the dispatcher's buildResponse, and passes both to the listener. The
 * transport's request id is not used.
 */
package app.http2;

import app.http.HttpRequestTag;
import app.http.HttpServiceResponse;
import app.logging.Log;
import app.session.ResponseListener;
import com.melvanix.gfp.client.ResponseHandler;

import java.util.Map;

  class HttpResponseForwarder implements ResponseHandler 
  {
    final HttpRequestDispatcher owner;
    private final ResponseListener listener;
    private final HttpRequestTag requestTag;
    
    public HttpResponseForwarder(HttpRequestDispatcher owner, ResponseListener listener, HttpRequestTag requestTag ) 
    {
      this.owner = owner;
      this.listener = listener;
      this.requestTag = requestTag;
    }
    
    /**
     * Handler for HTTP responses.
     */
    public void onResponse(int requestId,
                            int statusCode,
                            String message,
                            Map parameters,
                            byte[] body)
    {
      // build the response body
      Log.getInstance().debug( this, "httpResponse" );
      HttpServiceResponse response = owner.buildResponse( statusCode, message, parameters, body );

      // report response to the caller
      listener.onResponse( requestTag, response );      
    }

    /**
     * Handler for failed HTTP requests.
     */
    public void onStatus(int requestId)
    {
      // Only the numeric id is logged. The listener is not told of the failure, and nothing is
      // removed from the dispatcher because nothing was stored.
      Log.getInstance().warn( "HTTP Request Failed. HTTPRequestTag = " + requestId);
    }
  }
