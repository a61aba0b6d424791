package links;

import app.client2.ClientSettings;
import app.link.LinkLoader;
import app.loader.ConfigLoader;
import app.loader.FlattenedConfigLoader;
import app.messages.MessageFormatter;
import resources.ResourceLoader;

/**
 * Owns the link configuration and the link loader; both are populated only by init().
 */
public class LinkManager {

   private ResourceLoader resources;
   private ConfigLoader linkHandler;

   private ClientSettings clientInfo;
   private MessageFormatter uiContext;
   private LinkLoader linkLoader;

   public LinkManager(ResourceLoader resources, ClientSettings settings, MessageFormatter ctx) {
      this.resources = resources;
      this.clientInfo = settings;
      this.uiContext = ctx;
      this.linkLoader = new LinkLoader();
   }

   /**
    * Until this runs, getLinkHandler returns null and the loader has not been given Links.xml.
    * Calling it again replaces the handler and loads again.
    */
   public void init() {
      createLinkHandler();
      loadLinks();
   }

   private void loadLinks() {
      linkLoader.load(
         resources.findResource("davinciconfig/Links.xml"),
            this.clientInfo.getSolneNoUrl(),
            this.clientInfo.getLocale(),
            this.uiContext);
   }

   private void createLinkHandler() {
      linkHandler = new FlattenedConfigLoader();
      linkHandler.loadConfig(resources, uiContext, clientInfo.getLocale(), clientInfo);
      // buildConfig runs only after loadConfig, on the same new instance.
      linkHandler.buildConfig();
   }

   public ConfigLoader getLinkHandler() {
      return linkHandler;
   }

   public LinkLoader getLinkLoader() {
      return linkLoader;
   }
}
