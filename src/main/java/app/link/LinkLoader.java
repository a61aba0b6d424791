/*
 * Holds the named links read from an XML resource and answers lookups by name. load parses the
 * resource into the map with LinkXmlHandler. If a server is given, it then replaces the
 * HAND_HISTORY entry's address with that server. getLink treats any name containing :// as a
 * literal URL rather than a key.
 */
package app.link;

import app.http.HttpRequestInfo;
import app.messages.MessageFormatter;
import resources.Resource;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LinkLoader  {

   private Map links = new HashMap();

   public void load(Resource r, String solneNoServer, Locale locale, MessageFormatter mf) {
      LinkXmlHandler h = new LinkXmlHandler(links, locale, mf);
      // parse4 closes the stream itself and rethrows parse failures as a RuntimeException.
      XmlParser.parse4(openStream(r), h);
      applySolneNo(links, solneNoServer);
   }

   public HttpRequestInfo getLink(String name) {
      if (name.contains("://")) {
         return new HttpRequestInfo(name);
      }
      return findLink(name);
   }

   public HttpRequestInfo findLink(String name) {
      // Returns null for names that were not loaded.
      return (HttpRequestInfo) links.get(name);
   }

   private void applySolneNo(Map links, String solneNoServer) {

      HttpRequestInfo hh = (HttpRequestInfo) links.get("HAND_HISTORY");
      // Replaces the hand history link with one pointing at the given server.
      if (hh != null && solneNoServer != null && solneNoServer.length() > 0) {
         HttpRequestInfo copy = new HttpRequestInfo(
                                                   hh.getDescription(),
                                                   solneNoServer,
                                                   "HAND_HISTORY",
                                                   String.valueOf(hh.isExternal()),
                                                   hh.getName());
         links.put("HAND_HISTORY", copy);
      }
   }

   private InputStream openStream(Resource r) {
      try {
         return r.openStream();
      } catch (Exception e) {
         throw new RuntimeException(e);
      } 
   }

}
