package app.handshake;

import app.link.LinkResult;
import app.link.LinkServer;
import app.link.LinkUrlBuilder;
import app.link.StatusCode;
import app.logging.Log;

import java.util.concurrent.Executor;

/**
 * Implements the HandshakeService API.
 * <p>
 * Upon request to perform the handshake, sends request to the <code>LinkService</code>
 * on the configured <code>handshakeUrl</code> after a substitution with the configured link/crm
 * server. If the response is a success, it returns the handler context with the callback,
 * otherwise calls the callback with no handler context.
 */
public class HandshakeServiceImpl implements HandshakeService
{

  static final Log LOG = Log.getInstance();

  private final Executor executor;
  final HandshakeUrlProvider urlProvider;
  final LinkUrlBuilder linkRewriter;
  final LinkServer handshakeClient;

  public HandshakeServiceImpl( Executor executor, HandshakeUrlProvider urlProvider,
      LinkUrlBuilder linkRewriter, LinkServer handshakeClient )
  {
    this.executor = executor;
    this.urlProvider = urlProvider;
    this.linkRewriter = linkRewriter;
    this.handshakeClient = handshakeClient;
  }

  public void performHandshake( HandshakeListener callback )
  {
    executor.execute( new HandshakeTask( this, callback ) );
  }

  /**
   * Success means a link target is returned and must be shown, not that the handshake finished.
   */
  boolean isSuccess( LinkResult linkResponse )
  {
    return StatusCode.SUCCESS.equals( linkResponse.getStatusCode() );
  }

  /**
   * Returns everything before the first '?', or the whole url if there is none. Example:
   * "a/b?x=1&y=2" gives "a/b".
   */
  String stripQuery( String urlWithQuery )
  {
    String urlOnly = urlWithQuery;
    if ( urlWithQuery.contains( "?" ) )
      urlOnly = urlWithQuery.substring( 0, urlWithQuery.indexOf( '?' ) );
    return urlOnly;
  }

  /**
   * Returns everything after the first '?', or "" if there is none. Example: "a/b?x=1&y=2" gives
   * "x=1&y=2". Later '?' characters stay in the query.
   */
  final String extractQuery( String urlWithQuery )
  {
    String queryOnly = "";
    if ( urlWithQuery.contains( "?" ) )
      queryOnly = urlWithQuery.substring( urlWithQuery.indexOf( '?' ) + 1 );
    return queryOnly;
  }
}
