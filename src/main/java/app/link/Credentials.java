/*
 * Supplies the session token, names, player id and password that LinkUrlBuilder adds to link URLs.
 */
package app.link;

import security.SecureString;

public interface Credentials
{

   public abstract String getToken();

   public abstract String getUsername();

   public abstract String getNickname();

   public abstract int getPlayerId();

   public abstract SecureString getPassword();
}
