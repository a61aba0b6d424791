/*
 * Describes one HTTP service by method, path, name and ordered parameter keys, and turns a
 * matching array of values into an HttpServiceInfo. Keys and values pair by index. GET puts them
 * in the url query, while POST puts them in the form body when hasBody is set and into extra
 * headers when hasHeaders is set.
 */
package app.http2;

import app.http.HttpRequestMethod;
import app.http.UrlBuilder;
import app.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class HttpServiceDescriptor
{

  private HttpRequestMethod method;
  
  private String servicePath;
  
  private String serviceName;
  private String[] parameterKeys;
  private boolean hasBody;
  private boolean hasHeaders;

  public static HttpServiceDescriptor newPostService( String servicePath, String serviceName,
                                                      String[] parameterKeys, boolean hasBody,
                                                      boolean hasHeaders )
  {
    return new HttpServiceDescriptor( HttpRequestMethod.POST, servicePath, serviceName,
                                      parameterKeys, hasBody, hasHeaders );
  }

  public static HttpServiceDescriptor newGetService( String servicePath, String serviceName,
                                                     String[] parameterKeys )
  {
    // hasBody is passed as true, but buildGetRequest reads neither flag.
    return new HttpServiceDescriptor( HttpRequestMethod.GET, servicePath, serviceName,
                                      parameterKeys, true /* query params */, false /* no headers */);
  }

  private HttpServiceDescriptor(HttpRequestMethod method, String servicePath, String serviceName,
                                String[] parameterKeys, boolean hasBody, boolean hasHeaders )
  {
    this.method = method;
    this.servicePath = servicePath;
    this.serviceName = serviceName;
    // Copied, so later changes to the caller's array do not alter this descriptor. A null array
    // throws here.
    this.parameterKeys = parameterKeys.clone();
    this.hasBody = hasBody;
    this.hasHeaders = hasHeaders;
  }

  public HttpServiceInfo buildRequest( String[] parameterValues )
  {
    // For example, keys {"version"} need exactly one value. Any other count throws before anything
    // is built.
    Preconditions.checkArgument( parameterKeys.length == parameterValues.length,
                                 "Value array not equal in length to keys array." );
    if (method == HttpRequestMethod.GET)
    {
      return buildGetRequest( parameterValues );
    }
    else if (method == HttpRequestMethod.POST)
    {
      return buildPostRequest( parameterValues );
    }
    else
    {
      // The constructor is private and both factories pass GET or POST, so this branch is not
      // reached through them.
      throw new RuntimeException( "Request method must be either GET or POST." );
    }
  }

  HttpServiceInfo buildGetRequest( String[] parameterValues )
  {
    UrlBuilder urlBuilder = new UrlBuilder(servicePath);
    
    for ( int i = 0; i < parameterKeys.length; i++)
    {
      // Keys and values pair by index: keys {"FUNCTION","FORMAT"} with values {"x","y"} add
      // FUNCTION=x and FORMAT=y to the path.
      urlBuilder.addParam( parameterKeys[i], parameterValues[i] );          
    }
    
    String queryUrl = urlBuilder.toUrlString();
    
    return HttpServiceInfo.newGet( serviceName, queryUrl );
  }

  HttpServiceInfo buildPostRequest( String[] parameterValues )
  {
    String body = buildPostBody( parameterValues );
    Map headers = buildPostHeaders( parameterValues );

    return HttpServiceInfo.newPost( serviceName, servicePath, body, headers);
  }

  private String buildPostBody( String[] parameterValues )
  {
    if ( !hasBody )
    {
      // With no body, the POST info carries an empty query, so its Content-Length is 0.
      return "";
    }
    
    UrlBuilder bodyBuilder = new UrlBuilder();
    for ( int i = 0; i < parameterKeys.length; i++ )
    {
      bodyBuilder.addParam( parameterKeys[i], parameterValues[i] );
    }
    
    return bodyBuilder.encodeParams();
  }

  private Map buildPostHeaders( String[] parameterValues )
  {
    Map headers = new HashMap();
    if ( !hasHeaders )
    {
      return headers;
    }
    
    for ( int i = 0; i < parameterKeys.length; i++ )
    {
      headers.put( parameterKeys[i], parameterValues[i] );
    }
    return headers;
  }


}
