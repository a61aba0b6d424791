/*
 * Shows the hand and chat log as a scrolling list of styled entries inside a skinned image panel.
 * Construction builds a map from each message style to its text style and line color, hands that
 * map with the skin images to a ChatMessageRenderer, and puts the list in a skinned scroll pane
 * beneath the chat header. Callers append entries through addMessage, which follows the newest
 * entry only when the reader was already at the end. Resizing or moving the panel always jumps to
 * the bottom.
 */
package app.chatpanel;

import app.messages3.CardListMessage;
import app.poker.view.CardImageCache;
import app.table.TableRegistry;
import app.text.layout.ImageElement;
import app.text.layout.TextStyle;
import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import chat.display.ChatMessage;
import chat.display.ChatMessageRenderer;
import chat.display.HandChatListModel;
import chat.display.MessageStyle;
import chat.display.StyledColor;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JList;
import javax.swing.JScrollPane;
import skin.parse.TextSkin;
import skin.scrollbar.ScrollBarSkin;
import app.table.seat.PlayerSeatLayout;
import ui.table3.TableDimensions;
import skin.AvatarSource;
import app.chat.ChatPane;

public class ChatLogPanel extends ImagePanel implements ComponentListener {

    /**
     * Maps each MessageStyle to the StyledColor built by putStyle; it is filled in initLayout
     * before the renderer receives it.
     */
    private Map styles = new HashMap();
    private CardImageCache images;

    private JScrollPane scrollPane;

    private JList messageList;
    private HandChatListModel messageModel;

    /**
     * availableWidth is passed through to the renderer; all layout happens in initLayout, so the
     * panel is complete once the constructor returns.
     */
    public ChatLogPanel(CardImageCache images, ComponentFactory factory, AvatarSource config, TableDimensions ui, TableRegistry registry, int availableWidth) {
        super(factory, new DefaultButtonFactory());
        this.images = images;
        initLayout(config, ui, registry, availableWidth);
    }

    private void initLayout(AvatarSource config, TableDimensions ui, TableRegistry registry, int availableWidth) {
        ChatPane chatSkin = config.chat;
        PlayerSeatLayout seatSkin = config.tableTemplate.ui.additionalContentPanel.gamePlayInfoPanel;

        // Bounds, preferred and minimum size all come from the table dimensions; the minimum uses
        // their preferred size, not their current size.
        setBounds(ui.getBounds());
        setPreferredSize(ui.getSize());
        setMinimumSize(ui.getPreferredSize());

        setLayout(new BorderLayout());


        // Most styles draw their line in the chat background fill; game info and shown cards use
        // the separator color, and the starting-hand line uses the alternate color.
        Color unusedLineColor = chatSkin.background.fillColor;
        Color separatorLineColor = seatSkin.separatorLineAndBackground.fillColor;
        Color alternateLineColor = seatSkin.alternateLineAndBackground.fillColor;

        putStyle(MessageStyle.DEFAULT_MESSAGE_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.GAMEINFO_MESSAGE_STYLE, seatSkin.dealer, separatorLineColor);
        putStyle(MessageStyle.CLIENT_INFO_STYLE, seatSkin.text, unusedLineColor);

        putStyle(MessageStyle.STARTING_HAND_STYLE, seatSkin.startingHand, alternateLineColor);
        putStyle(MessageStyle.PLAYER_FOLD_STYLE, seatSkin.fold, unusedLineColor);
        putStyle(MessageStyle.PLAYER_CALL_STYLE, seatSkin.call, unusedLineColor);
        putStyle(MessageStyle.PLAYER_BET_STYLE, seatSkin.bet, unusedLineColor);

        putStyle(MessageStyle.TOURNAMENT_BREAK_STYLE, seatSkin.breakPanel, unusedLineColor);
        putStyle(MessageStyle.TOURNAMENT_HBH_STYLE, seatSkin.handByHand, unusedLineColor);

        putStyle(MessageStyle.PLAYER_SHOWS_CARDS_STYLE, seatSkin.cardInfo, separatorLineColor);
        putStyle(MessageStyle.LEVEL_UP_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.PLAYER_MOVED_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.PLAYER_FINISHED_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.PLAYER_FINISHED_WINNINGS_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.PLAYER_ELIMINATED_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.UNCALLED_BET_STYLE, seatSkin.text, unusedLineColor);
        putStyle(MessageStyle.TOUR_FINISHED_STYLE, seatSkin.dealer, unusedLineColor);
        putStyle(MessageStyle.ADDON_INFO_STYLE, seatSkin.text, unusedLineColor);


        // The background and the two tick images are converted from skin boxes to layout elements
        // here and handed to the renderer together with the username color.
        ImageElement background = getComponentFactory().getConverter().convertImageBox(seatSkin.chatTable);
        ImageElement leftTick = getComponentFactory().getConverter().convertImageBox(chatSkin.leftImage);
        ImageElement rightTick = getComponentFactory().getConverter().convertImageBox(chatSkin.rightImage);
        Color actionColor = seatSkin.username.color;

        // Every putStyle call comes before this line, so the renderer receives the finished style
        // map.
        ChatMessageRenderer renderer = new ChatMessageRenderer(ui.getWidth(), styles, actionColor, leftTick, rightTick, background, this.images, config, registry, getMessages(), availableWidth);

        // The list sits below the header image: with a 300 pixel tall area and a 40 pixel header,
        // the list rectangle starts at y 40, is 260 tall and uses the full width.
        int headerHeight = chatSkin.header.image.getHeight(null);
        int width = ui.getWidth();
        int height = ui.getHeight() - headerHeight;
        Rectangle bounds = new Rectangle(0, headerHeight, width, height);
        Color backgroundColor = chatSkin.background.fillColor;
        messageList = getComponentFactory().createList(bounds, renderer, backgroundColor);
        // A fresh HandChatListModel is the list's only model; addMessage and clearMessages act on
        // it directly.
        messageModel = new HandChatListModel();
        messageList.setModel(messageModel);

        ScrollBarSkin scrollBar = config.uiLayout.verticalScrollbar;
        scrollPane = getComponentFactory().createScrollPaneAt(bounds, messageList, scrollBar);
        add(scrollPane, BorderLayout.CENTER);

        // Listening to its own component events lets a resize or move snap the log to the bottom.
        addComponentListener(this);
    }

    /**
     * Converts the skin text to a TextStyle and pairs it with the line color; registering the same
     * key twice keeps the later pair.
     */
    private void putStyle(MessageStyle key, TextSkin textSkin, Color lineColor) {
        TextStyle style = getConverter().convertTextStyle(textSkin);
        StyledColor styledColor = new StyledColor(style, lineColor);
        styles.put(key, styledColor);
    }

    /**
     * A card list message is first entered as a plain copy. With a prefix the copy is a
     * PLAYER_SHOWS_CARDS_STYLE entry holding prefix and text; without one it keeps its own text
     * and style. The message itself is then added as well. Each add is followed by the scroll
     * check, so following the end keeps up with both rows.
     */
    public void addMessage(ChatMessage msg) {

        if (msg instanceof CardListMessage) {
            if (msg.hasPrefix()) {
                messageModel.addMessage(new ChatMessage(msg.getPrefix(), msg.getText(), MessageStyle.PLAYER_SHOWS_CARDS_STYLE));
            } else {
                messageModel.addMessage(new ChatMessage(msg.getText(), msg.getStyle()));
            }
            scrollIfAtBottom();
        }
        messageModel.addMessage(msg);
        scrollIfAtBottom();
    }

    /**
     * Clearing is delegated to the model's startHand rather than removing entries here.
     */
    public void clearMessages() {
        messageModel.startHand();
    }

    /**
     * Sets the vertical scroll bar to its model maximum, which Swing clamps to the largest
     * reachable value, so the last rows are shown.
     */
    private void scrollToBottom() {
        scrollPane.getVerticalScrollBar().getModel().setValue(scrollPane.getVerticalScrollBar().getModel().getMaximum());
    }

    // Follows new messages only while the list was showing the entry before the newest one.
    private void scrollIfAtBottom() {
        // Worked case: after an add the model holds 20 entries. If index 18 was the last visible
        // one, the reader was at the old end and index 19 is scrolled into view; a last visible
        // index of 12 leaves the view alone. With one entry the test compares against -1, which
        // getLastVisibleIndex also returns when nothing is visible.
        int last = messageList.getLastVisibleIndex();
        int length = messageList.getModel().getSize();
        boolean wasAtEnd = last == length - 2;
        if (wasAtEnd) {
            messageList.ensureIndexIsVisible(length - 1);
        }
    }

    /**
     * Any resize jumps to the newest entry, wherever the reader had scrolled.
     */
    public void componentResized(ComponentEvent e) {
        scrollToBottom();
    }

    /**
     * Moving likewise jumps to the newest entry.
     */
    public void componentMoved(ComponentEvent e) {
        scrollToBottom();
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Only repaints the list; the model and the scroll position stay as they are.
     */
    public void refresh() {
        messageList.repaint();
    }
}
