/*
 * Shows the user info browser when the lobby's top view changes to user info. It then turns the
 * event's link text into a view name and asks the link sender to look it up; the lookup callback
 * later loads the resulting URL into the browser. Direct player messages only reload the browser.
 */
package ui.rewards;

import java.util.Map;

import app.address.QueryParser;
import app.channel.MessageListener2;
import app.events2.TextEvent;
import app.events2.TextEventListener;
import app.events2.ViewType;
import app.logging.Log;
import app.table.LobbySelection;
import app.ui.actions.ComponentFactory;
import app.view.PanelLayer;
import deeplink.LinkSender;
import deeplink.RewardsLinks;
import model.DirectPlayerMessage;
import messaging.Message2;

public class RewardsDeepLinkView extends PanelLayer implements MessageListener2, TextEventListener {
    static final Log log = Log.getInstance();
    private LobbySelection selection;
    private LinkSender linkSender;
    UserInfoBrowserView linkPanel;
    private RewardsLinks rewardsLinks;
    
    public RewardsDeepLinkView(UserInfoBrowserView panel, LobbySelection selection,
            LinkSender linkSender, ComponentFactory f) {
        super(f.getContext());
        
        this.selection = selection;
        this.selection.addTextEventListener(this);
        
        this.linkSender = linkSender;
        this.linkPanel = panel;
        
        this.rewardsLinks = new RewardsLinks();
        
        // Stays hidden until a top-view event selects user info.
        linkPanel.setVisible(false);
        setLayer(linkPanel);
    }

    @Override
    public void onTextEvent(TextEvent e) {
        // Only top-view changes matter. Visibility is updated both when entering and when leaving
        // user info.
        if (!e.getType().equals(ViewType.LOBBY_TOP_VIEW)) {
            return;
        }
        
        ((UserInfoBrowserView) getLayer()).setVisible(selection.isUserInfo());
        
        if (selection.isUserInfo()) {
            String link = parseDeepLink(e.getMessageText(), rewardsLinks);
            linkSender.send(link, new LinkLookupCallback(this));
        }
    }
    
    public void onPlayerMessage(final DirectPlayerMessage playerInfo) {
        linkPanel.refresh();
    }
    
    // Falls back to the rewards view when the link names no target.
    public static String parseDeepLink(String link, RewardsLinks rewardsLinks) {
        String view = "REWARDS";
        
        try {
            Map<String, String> q = QueryParser.parseQuery(link);
            
            // A url parameter takes priority and is used as is. With only the view key, the value
            // goes through buildLink instead.
            if (q.containsKey("url")) {
                view = q.get("url");
            } else if (q.containsKey(RewardsLinks.viewKey)) {
                String deepLinkType = q.get(RewardsLinks.viewKey);
                view = RewardsLinks.buildLink(deepLinkType);
            }
        } catch (Exception e) {
            // Any exception during parsing happens before view is reassigned, so resolveView still
            // receives REWARDS.
            log.error(RewardsDeepLinkView.class, "Failed to parse deep link: " + link);
            log.isDebug(e);
        }
        
        // resolveView runs in every case, including the default REWARDS.
        return rewardsLinks.resolveView(view);
    }

    @Override
    public void onMessage(Message2 message) {
        // The message must be a DirectPlayerMessage or the cast throws. Its contents are not used,
        // since the only effect is a browser reload.
        onPlayerMessage((DirectPlayerMessage) message);
    }
}
