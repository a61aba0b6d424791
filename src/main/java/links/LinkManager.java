/*
 * Builds the client's configuration and link tables from bundled resources. The constructor only
 * stores its collaborators and creates an empty LinkLoader; init then builds a
 * FlattenedConfigLoader from the resources, formatter, locale and settings, and loads Links.xml
 * into the link loader. Both getters return the shared instances, so callers see what the latest
 * init produced.
 */
package links;

import app.client2.ClientSettings;
import app.link.LinkLoader;
import app.loader.ConfigLoader;
import app.loader.FlattenedConfigLoader;
import app.messages.MessageFormatter;
import resources.ResourceLoader;

public class LinkManager {

   private ResourceLoader resources;
   private ConfigLoader configLoader;

   private ClientSettings settings;
   private MessageFormatter formatter;
   private LinkLoader linkLoader;

   public LinkManager(ResourceLoader resources, ClientSettings settings, MessageFormatter formatter) {
      this.resources = resources;
      this.settings = settings;
      this.formatter = formatter;
      this.linkLoader = new LinkLoader();
   }

   /**
    * Until this runs, getConfigLoader returns null and the loader has not been given Links.xml.
    * Calling it again replaces the handler and loads again.
    */
   public void init() {
      createConfigLoader();
      loadLinks();
   }

   private void loadLinks() {
      // Settings are read on each call, so a later init picks up their current URL and locale.
      linkLoader.load(
         resources.findResource("davinciconfig/Links.xml"),
            this.settings.getSolneNoUrl(),
            this.settings.getLocale(),
            this.formatter);
   }

   private void createConfigLoader() {
      configLoader = new FlattenedConfigLoader();
      configLoader.loadConfig(resources, formatter, settings.getLocale(), settings);
      configLoader.buildConfig();
   }

   public ConfigLoader getConfigLoader() {
      return configLoader;
   }

   public LinkLoader getLinkLoader() {
      return linkLoader;
   }
}
