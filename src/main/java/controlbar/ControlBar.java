/*
 * Builds the lobby's bottom bar: a translucent strip of link buttons and, when the client settings
 * report a round-trip interval, a connection status image. Each button click is forwarded as its
 * link key to the StringListener given to configure. Latency levels arriving through onLevel
 * switch the status image.
 */
package controlbar;

import app.bottombar.BottomBarPanel;
import app.client2.ClientSettings;
import app.link.LinkLoader;
import app.model.convert.ComponentFilter;
import app.model.convert.LinkTitleUpdater;
import app.swing.StatefulImagePanel;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.StringListener;
import skin.AvatarSource;
import hidden.HiddenComponent;
import latency.LevelListener;
import layout.CenteredFlowLayout;
import skin.parse.LinkTextSkin;
import ui.connection.ConnectionStatusInfo;
import util.collect.ListIterations;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlBar extends ImagePanel implements ActionListener, LevelListener {
    private final LinkLoader listener;
    private StringListener commandHandler;
    /**
     * The constructor always sets this, to either the visible status panel or a HiddenComponent,
     * so onLevel can call setState without a null check.
     */
    private StatefulImagePanel imagePanel;

    public ControlBar(ComponentFactory context, LinkLoader listener, AvatarSource customSkin, ClientSettings session) {
        super(false, context, new DefaultButtonFactory());

        this.listener = listener;

        BottomBarPanel skin = customSkin.screens.lobby.miniMenu;

        addButtons(skin);
        addConnectionStatus(skin.connectionStatus, session.hasRoundTripInterval());

        setBounds(getBounds2());
        centerContents();
    }

    private void addConnectionStatus(ConnectionStatusInfo statusInfo, boolean hasActiveTables) {
        if(hasActiveTables) {
            imagePanel = createStatusPanel(statusInfo);
            add(imagePanel);
        }
        else {
            // Without round-trip data, a HiddenComponent fills the field but is never added to
            // this panel, so level updates still have a receiver.
            imagePanel = new HiddenComponent();
        }
    }

    private static StatefulImagePanel createStatusPanel(ConnectionStatusInfo statusInfo) {
        // Maps each level from 0 to 3 to a status image, matching the values LatencyMonitor
        // reports; the panel bounds are taken from the first image.
        HashMap statusImages = new HashMap(4);
        BufferedImage image = statusInfo.firstStatus.image;
        statusImages.put(0, image);
        statusImages.put(1, statusInfo.secondStatus.image);
        statusImages.put(2, statusInfo.thirdStatus.image);
        statusImages.put(3, statusInfo.fourthStatus.image);

        StatefulImagePanel imagePanel = new StatefulImagePanel(statusImages, 2);
        imagePanel.setBounds(statusInfo.position.x, statusInfo.position.y, image.getWidth(), image.getHeight());

        return imagePanel;
    }

    private void addButtons(BottomBarPanel skin) {
        JPanel buttonsArea = getComponentFactory().createTranslucentPanel(buttonsBounds(skin), Color.black, 0.0F);
        buttonsArea.setLayout(new CenteredFlowLayout(3, 11, 0));

        for(Iterator iterator = buttonsFor(skin).iterator(); iterator.hasNext();) {
            LinkTextSkin link = (LinkTextSkin) iterator.next();
            buttonsArea.add(createLinkButton(link));
        }
        add(buttonsArea);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // configure must be called before any button is clicked, since commandHandler is used
        // unchecked; the command is the link key set in createLinkButton.
        commandHandler.accept(event.getActionCommand());
    }

    private Rectangle buttonsBounds(BottomBarPanel skin) {
        return new Rectangle(skin.dynamicLinks.position.x, skin.dynamicLinks.position.y, skin.dynamicLinks.size.width, skin.dynamicLinks.size.height);
    }

    private List buttonsFor(BottomBarPanel site) {
        // This fixed order, with link9 between link5 and link6, is the order the buttons are added
        // to the button area.
        LinkTextSkin[] linkArray = new LinkTextSkin[]{site.links.link0, site.links.link1, site.links.link2, site.links.link3, site.links.link4, site.links.link5, site.links.link9, site.links.link6, site.links.link7, site.links.link8};
        ArrayList linkList = new ArrayList(Arrays.asList(linkArray));
        // Links matched by ComponentFilter are dropped before any button is built, so they take no
        // slot in the layout.
        ListIterations.removeIf(linkList, new ComponentFilter());
        // The titles are resolved only when a link loader was supplied.
        if(listener != null) {
            ListIterations.forEach(linkList, new LinkTitleUpdater(listener));
        }
        return linkList;
    }


    private JButton createLinkButton(LinkTextSkin link) {
        JButton button = getComponentFactory().createButtonWithAction(link);

        button.addActionListener(this);
        // The link key as action command is what actionPerformed hands on to the command handler.
        button.setActionCommand(link.linkKey);
        return button;
    }

    @Override
    public void onLevel(int level) {
        // level is expected to be from 0 to 3, the keys used in createStatusPanel.
        imagePanel.setState(level);
    }

    public void configure(StringListener t) {
        this.commandHandler = t;
    }
}
