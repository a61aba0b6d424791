package app.handshake;

import app.client2.ClientSettings;
import app.http.HttpRequestInfo;
import app.link.LinkLoader;

/**
 * Provides access to the handshake url.
 * <p>
 * The handshake url is read from the <code>LOGIN_HANDSHAKE</code> link, unless the client settings
 * provide one. The placeholders <code>linkserver://</code> and <code>crmserver://</code> are
 * replaced with the <code>LINKSERVER</code> and <code>CRMSERVER</code> link tokens respectively.
 */
public class HandshakeUrlProvider
{
  private final LinkLoader urlProperties;
  private final ClientSettings loginSettings;

  public HandshakeUrlProvider( LinkLoader urlProperties, ClientSettings loginSettings )
  {
    this.urlProperties = urlProperties;
    this.loginSettings = loginSettings;
  }

  /**
   * Handshake is enabled when the client settings enable it (login.handshakeEnabled).
   */
  public boolean isHandshakeEnabled()
  {
    return loginSettings.getHandshakeEnabled();
  }

  /**
   * Returns the handshake url. Both the link token and the crm token are substituted for
   * <code>linkserver://</code> and <code>crmserver://</code> respectively.
   */
  public String getHandshakeUrl()
  {
    // Looked up even when the handshake service setting replaces it below.
    String handshakeUrl = urlProperties.findLink( "LOGIN_HANDSHAKE" ).getToken();

    // check for the presence of the handshake service URL setting and use it if present
    if ( loginSettings.hasHandshakeServiceUrl() )
      handshakeUrl = loginSettings.getHandshakeServiceUrl();

    HttpRequestInfo linkServerInfo = urlProperties.findLink( "LINKSERVER" );
    HttpRequestInfo crmServerInfo = urlProperties.findLink( "CRMSERVER" );

    return handshakeUrl.replace( "linkserver://", linkServerInfo.getToken() + "?" )
        .replace( "crmserver://", crmServerInfo.getToken() + "?" );
  }
}
