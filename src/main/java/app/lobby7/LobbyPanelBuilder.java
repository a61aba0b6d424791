/*
 * Assembles the lobby window: the constructor creates a LobbyWindow over an ImagePanel and a
 * TabBuilder for the tab strip. openView, openPlainView and openTournament register a tab and add
 * a layer's container centered on the window's image panel, and installActions picks the instant
 * rewards toolbar action. getPanel builds the tab strip from the tabs registered so far and adds
 * it after the section layers. The methods returning this can be chained.
 */
package app.lobby7;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.AbstractAction;

import skin.AvatarSource;
import app.browser2.Browser;
import app.browser2.BrowserSession;
import app.dorlara.CashGamesMonetaryPane;
import app.casino.CasinoTableManager;
import norratec.NorraTecController;
import norratec.CasinoView;
import app.channel.MessageRegistry;
import app.link.Credentials;
import app.lobby4.GameMode;
import app.lobby4.GameType;
import tabs.ApplyStateTask;
import tabs.SelectStateTask;
import tabs.TabBuilder;
import app.login.LoginManager;
import app.messages.MessageFormatter;
import app.table.LobbySelection;
import toolbar.ToolbarActions;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.ui.client.ClientPane;
import app.ui.lobby.Lobby;
import app.model.convert.ModelConverter;
import javax.swing.JComponent;
import app.view.ImagePanel;
import app.view.PanelLayer;
import deeplink.LinkSender;
import model.DirectPlayerMessage;
import skin.parse.BaseSkin;
import ui.rewards.RewardsDeepLinkView;
import ui.rewards.UserInfoBrowserView;

public class LobbyPanelBuilder {
   private final LoginManager display;
   /**
    * UserInfoAction reads this field through its owner, and RewardsAction reads panel the same
    * way.
    */
   LobbySelection session;
   private ComponentFactory config;
   LobbyWindow panel;
   private TabBuilder runner;
   private LinkSender resources;

   public LobbyPanelBuilder(LoginManager loginManager, LobbySelection selection, ComponentFactory componentFactory, GameMode gameMode, LinkSender linkSender, BaseSkin skin) {
      this.display = loginManager;
      this.session = selection;
      this.config = componentFactory;
      this.resources = linkSender;
      ImagePanel imagePanel = new ImagePanel(false, componentFactory, new DefaultButtonFactory());
      MessageFormatter formatter = componentFactory.getContext();
      this.panel = new LobbyWindow(imagePanel, formatter, loginManager, linkSender);
      this.runner = new TabBuilder(selection, componentFactory, gameMode, skin);
   }

   public LobbyPanelBuilder openView(GameMode gameMode, CashGamesMonetaryPane monetaryPane, PanelLayer layer) {
      // The tab is registered with a SelectStateTask for this mode.
      this.showView(gameMode, monetaryPane, layer, new SelectStateTask(this.session, gameMode));
      return this;
   }

   public LobbyPanelBuilder openPlainView(GameMode gameMode, CashGamesMonetaryPane monetaryPane, PanelLayer layer) {
      // The tab applies the mode with GameType.NULL instead of selecting state.
      this.showView(gameMode, monetaryPane, layer, new ApplyStateTask(this.session, gameMode, GameType.NULL));
      return this;
   }

   public LobbyPanelBuilder installActions(AvatarSource avatarSource, BrowserSession browserSession, MessageRegistry messageRegistry, ToolbarActions toolbarActions) {
      Lobby lobby = avatarSource.screens.lobby;
      AbstractAction action;
      // A running browser session gets the user info action and an embedded browser sized to the
      // client pane content; otherwise the toolbar gets the rewards action, which only sends a
      // message.
      if (browserSession.isStarted()) {
         action = new UserInfoAction(this);
         ClientPane clientPane = lobby.clientPane;
         // A new Rectangle, so later changes to the content skin do not resize the browser.
         Rectangle bounds = ModelConverter.shapeToRectangle(clientPane.content);
         Browser browser = browserSession.createBrowser(bounds, true);
         UserInfoBrowserView browserView = new UserInfoBrowserView(this.config, clientPane, browser);
         RewardsDeepLinkView deepLinkView = new RewardsDeepLinkView(browserView, this.session, this.resources, this.config);
         // The deep link view receives DirectPlayerMessage instances from the registry.
         messageRegistry.addListener(DirectPlayerMessage.class, deepLinkView);
         // The cast expects the deep link view's layer to be the UserInfoBrowserView it was built
         // around.
         Container container = ((UserInfoBrowserView)deepLinkView.getLayer()).getContainer();
         this.panel.attachContent(container);
      } else {
         action = new RewardsAction(this);
      }

      toolbarActions.putAction(toolbarActions.instantRewards, action);
      return this;
   }

   /**
    * Sets up the casino tab: the controller listens to the login manager, holds the casino view as
    * its layer, and opens under GameMode.CASINO with the casino navigation pane.
    */
   public void openTournament(AvatarSource avatarSource, BrowserSession browserSession, CasinoTableManager tableManager, Credentials credentials) {
      NorraTecController tabController = new NorraTecController(this.config.getContext(), this.session, this.resources);
      this.display.addListener(tabController);
      CasinoView casinoView = new CasinoView(this.config, avatarSource.screens.lobby.casinoPane, browserSession, tableManager, credentials);
      tabController.setLayer(casinoView);
      this.openView(GameMode.CASINO, avatarSource.screens.lobby.casinoNavigation, tabController);
   }

   public LobbyWindow getPanel() {
      // The tab strip is built here, from the tabs added by the open methods before this call.
      ImagePanel tabsPanel = (ImagePanel)this.runner.build().getLayer();
      ((ImagePanel)this.panel.getLayer()).addCentered((JComponent)tabsPanel);
      return this.panel;
   }

   /**
    * Shared by openView and openPlainView; onSelect is handed to the TabBuilder along with the
    * tab.
    */
   private void showView(GameMode gameMode, CashGamesMonetaryPane monetaryPane, PanelLayer layer, Runnable onSelect) {
      this.runner.addTab(gameMode, monetaryPane, onSelect);
      Container container = layer.getLayer().getContainer();
      ((ImagePanel)this.panel.getLayer()).addCentered((JComponent)container);
   }
}
