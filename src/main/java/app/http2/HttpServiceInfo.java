/*
 * Holds one ready request: method, service name, path, query string and extra headers, created
 * only by newGet or newPost. The query string is converted once to ASCII bytes for sending, and
 * getHeaders derives the form headers from those bytes.
 */
package app.http2;

import app.http.HttpRequestMethod;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HttpServiceInfo
{
  private HttpRequestMethod requestMethod;
  private String serviceName;
  private String servicePath;
  
  private String serviceQuery;
  
  private Map headers;
  private byte[] queryData;


  private HttpServiceInfo( HttpRequestMethod requestMethod, String serviceName, String servicePath, String serviceQuery, Map headers )
  {
    this.requestMethod = requestMethod;
    this.serviceName = serviceName;
    this.servicePath = servicePath;
    this.serviceQuery = serviceQuery;
    this.headers = headers;
    try
    {
      // Characters outside ASCII become replacement bytes, and a null query throws here. GET
      // passes "", which gives zero bytes.
      queryData = this.serviceQuery.getBytes("ASCII");
    }
    catch (UnsupportedEncodingException e)
    {
      // ASCII is a charset every Java platform must support, so this wrap only satisfies the
      // checked exception.
      throw new RuntimeException( e );
    }
  }

  public static HttpServiceInfo newGet( String serviceName, String servicePath )
  {
    return new HttpServiceInfo( HttpRequestMethod.GET,
                                serviceName,
                                servicePath,
                                "",
                                new HashMap() );
  }

  public static HttpServiceInfo newPost( String serviceName,
                                         String servicePath,
                                         String serviceQuery,
                                         Map headers )
  {
    return new HttpServiceInfo( HttpRequestMethod.POST,
                                          serviceName,
                                          servicePath,
                                          serviceQuery,
                                          headers );
  }

  public boolean isGet()
  {
    return requestMethod == HttpRequestMethod.GET;
  }

  public boolean isPost()
  {
    return requestMethod == HttpRequestMethod.POST;
  }

  public String getServiceName()
  {
    return serviceName;
  }

  public String getServicePath()
  {
    return servicePath;
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  byte[] getQueryData()
  {
    return queryData;
  }

  public Map getHeaders()
  {
    // A new map is built on each call, so callers may change it without touching this info.
    Map returnHeaders = new HashMap();
    returnHeaders.put( "Content-Type", "application/x-www-form-urlencoded" );
    // Length in bytes: the query "version=2" gives "9".
    returnHeaders.put( "Content-Length", Integer.toString( queryData.length ) );

    // Added last, so an extra header with exactly the same key replaces a default. HashMap keys
    // are case-sensitive.
    returnHeaders.putAll(headers);
    return returnHeaders;
  }

  public String toString()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append( "HTTPServiceInfo{" );
    sb.append( "m_requestMethod=" ).append( requestMethod );
    sb.append( ", m_serviceName='" ).append( serviceName ).append('\'');
    sb.append( ", m_servicePath='" ).append( servicePath ).append('\'');
    sb.append( ", m_serviceQuery='" ).append( serviceQuery ).append('\'');
    sb.append( ", m_additionalHeaderParameters=" ).append( headers );
    sb.append( ", m_queryData=" ).append( Arrays.toString( queryData ) );
    sb.append( '}' );
    return sb.toString();
  }
}
