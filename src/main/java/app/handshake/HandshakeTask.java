/*
 * Runs one handshake: it builds the url, queries the link server, and reports a link target on a
 * success status or completion otherwise. Any thrown failure is also treated as completion.
 */
package app.handshake;

import app.link.LinkResult;

/**
 * Task that performs the actual handshake. This is designed to be run on a background thread.
 */
class HandshakeTask implements Runnable
{
  final HandshakeListener callback;
  final HandshakeServiceImpl service;

  HandshakeTask( HandshakeServiceImpl service, HandshakeListener callback )
  {
    this.service = service;
    this.callback = callback;
  }

  public void run()
  {
    service.LOG.debug( this, "Performing handshake." );

    try
    {
      String handshakeUrl = service.urlProvider.getHandshakeUrl();
      String fullUrl = service.linkRewriter.buildUrl( handshakeUrl );
      // Splits at the first '?', so "host/hs?a=1" becomes "host/hs" and "a=1". With no '?' the
      // query is empty.
      String linkUrl = service.stripQuery( fullUrl );
      String linkParameters = service.extractQuery( fullUrl );
      LinkResult linkResponse = service.handshakeClient.query( linkUrl, linkParameters, 5000 );
      service.LOG.debug( service, "Handshake link: " + linkResponse );

      if ( service.isSuccess( linkResponse ) )
      {
        service.LOG.debug( service, "Handshake indicates user needs to deal with link." );
        callback.onLinkRequired( linkResponse.getTarget() );
      }
      else
      {
        service.LOG.debug( service, "Handshake indicates user is ready to login." );
        callback.onHandshakeComplete();
      }
    }
    catch ( Throwable e )
    {
      service.LOG.warn( this, "Problem retrieving handshake link: " + e.getMessage()
          + ", skipping handshake." );
      // Catches Throwable, so a listener call that throws above also lands here, and that listener
      // may then receive onHandshakeComplete as well.
      callback.onHandshakeComplete();
    }
  }

}
