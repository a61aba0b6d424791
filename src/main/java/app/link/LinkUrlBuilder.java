/*
 * Builds link URLs by merging fixed client parameters with the session's credentials and per-call
 * parameters, then passes them to UrlBuilder. Locale, client code, operator id and feature flags
 * are stored once at construction. Credential entries are rewritten before each build, so the
 * current credential values are always used.
 */
package app.link;

import params.ClientSettings;
import settings.ClientSettingKeys;
import app.http.UrlBuilder;

import java.util.Locale;

public class LinkUrlBuilder {

   private ClientSettings params;
   private final Credentials credentials;
   private boolean external;

   public LinkUrlBuilder(Credentials credentials, String clientCode, Locale locale,
         int operatorId, boolean supportsEmbeddedBrowser, boolean external,
         boolean casinoAvailable) {

      this.credentials = credentials;

      this.params = new ClientSettings();
      this.params.put(ClientSettingKeys.LANGUAGE_KEY, locale.getLanguage());
      this.params.put(ClientSettingKeys.COUNTRY, locale.getCountry());
      this.params.put(ClientSettingKeys.CLIENTCODE_KEY, clientCode);
      this.params.put(ClientSettingKeys.OPERATOR_ID_KEY, String.valueOf(operatorId));
      this.params.put(ClientSettingKeys.SUPPORTS_EMBEDDED_BROWSER_KEY,
            String.valueOf(supportsEmbeddedBrowser));
      // Casino availability is sent as the word casino or as an empty string, not as a boolean.
      this.params.put(ClientSettingKeys.CASINO_AVAILABLE, casinoAvailable ? "casino" : "");

      this.external = external;

      // Fills the credential keys now, so params is complete even before the first build.
      refreshParams();

   }

   public String buildUrl(String url) {
      return buildUrlWithParams(url, new ClientSettings());
   }

   public String buildUrlWithParams(String url, ClientSettings additionalParams) {
      refreshParams();
      // A fresh map for each call keeps per-call parameters out of the stored params.
      ClientSettings everyThing = new ClientSettings();
      everyThing.putAll(this.params);
      everyThing.putAll(additionalParams);
      return UrlBuilder.build(this.external, url, everyThing);

   }

   // Credential values are re-read on every build.
   private void refreshParams() {
      this.params.put(ClientSettingKeys.TOKEN_KEY, this.credentials.getToken());
      this.params.put(ClientSettingKeys.USER_KEY, this.credentials.getUsername());
      this.params.put(ClientSettingKeys.PLAYER_ID,
            String.valueOf(this.credentials.getPlayerId()));
      // The password's characters become a plain String here so they can be sent as a URL
      // parameter.
      this.params.put(ClientSettingKeys.PASSWORD_KEY, new String(this.credentials.getPassword()
            .getChars()));
      this.params.put(ClientSettingKeys.NICKNAME, this.credentials.getNickname());
   }
}
