/*
 * Swing panel for chat, with a scrolling message list in the centre and a single-line input at the
 * bottom. Sizes come from the table dimensions and the chat skin, and the list renders messages
 * with a colour for each style. Input actions, focus changes and document edits become string
 * events on dispatcher (ACTION_SEND_CHAT, ACTION_FOCUS_GAINED, ACTION_FOCUS_LOST,
 * ACTION_MESSAGE_CHANGED) for a presenter to handle. The input starts hidden and disabled until
 * the presenter enables it, and placeholder text fills it while it is empty and unfocused.
 */
package app.chat3;

import app.model.convert.ModelConverter;
import app.swing.ImageTextField;
import app.table.TableRegistry;
import app.text.layout.ImageElement;
import app.text.layout.TextStyle;
import app.ui.actions.ComponentFactory;
import app.view.ImagePanel;
import app.view.ListenerList;
import app.view.ListenerRegistry;
import app.view.StringListener;
import chat.display.ChatMessageRenderer;
import chat.display.MessageStyle;
import chat.display.StyledColor;
import skin.AvatarSource;
import app.chat.ChatPane;
import ui.table3.TableDimensions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;

/**
 * Chat dialog view
 */
public class ChatDialogView extends ImagePanel implements ActionListener, ComponentListener, FocusListener {

    /**
     * Package-visible so InputChangeListener can dispatch document events through it.
     */
    ListenerRegistry dispatcher = new ListenerList();


    /**
     * Package-visible so MaxLengthDocument can read the current text length.
     */
    ImageTextField inputField;
    private JList messageList;

    private String placeholder = "";

    public ChatDialogView(ComponentFactory layer, TableDimensions dim, AvatarSource config, TableRegistry registry) {
        super(layer);
        layout(dim, config, registry);
    }

    private void layout(TableDimensions dim, AvatarSource config, TableRegistry registry) {
        ModelConverter converter = getComponentFactory().getConverter();
        ChatPane skin = config.chat;

        setBounds(dim.getBounds());
        setPreferredSize(dim.getSize());
        setMinimumSize(dim.getPreferredSize());
        setLayout(new BorderLayout());

        // output box
        int x = 0;
        // The output box sits below the header image and above the input. For example, height 300,
        // header 20 and input 30 give a box 250 high at y 20, and the input at y 270, 30 high.
        int y = skin.header.image.getHeight(null);
        int w = dim.getWidth();
        int h = dim.getHeight() - (y + skin.inputField.size.height);

        Rectangle outputBox = new Rectangle(x, y, w, h);

        // Styles are keyed by MessageStyle to match what ChatMessageConverter assigns. Regular
        // lines use the text skin; operator and system lines use the system nickname skin.
        Map styles = new HashMap();
        TextStyle textStyle = getConverter().convertTextStyle(skin.text);
        StyledColor text = new StyledColor(textStyle, textStyle.getStrokeColor());
        styles.put(MessageStyle.CHAT_MESSAGE_STYLE, text);

        TextStyle adminTextStyle = getConverter().convertTextStyle(skin.systemNickname);
        StyledColor adminText = new StyledColor(adminTextStyle, adminTextStyle.getStrokeColor());
        styles.put(MessageStyle.ADMIN_CHAT_MESSAGE_STYLE, adminText);


        Color chatDefaultColor = skin.username.color;

        ImageElement headerIcon = converter.convertImageBox(skin.leftImage);
        ImageElement footerIcon = converter.convertImageBox(skin.rightImage);
        ChatMessageRenderer ownRenderer = new ChatMessageRenderer(
                outputBox.getWidth(), styles, chatDefaultColor,
                headerIcon, footerIcon, config, registry, getMessages(), dim.getWidth());

        messageList = getComponentFactory().createList(outputBox, ownRenderer, skin.background.fillColor);
        add(getComponentFactory().createScrollPaneAt(outputBox, messageList, config.uiLayout.verticalScrollbar), BorderLayout.CENTER);


        // chat input
        inputField = getComponentFactory().createTextField(skin.inputField);
        inputField.addActionListener(this);
        inputField.addFocusListener(this);
        inputField.setBounds(0, y + h, dim.getWidth(), dim.getHeight() - (y + h));
        inputField.setPreferredSize(inputField.getSize());
        // Stays hidden and disabled until the presenter's refreshView finds an active session.
        inputField.setEnabled(false);
        inputField.setVisible(false);
        // Top and left padding come from the skin's text indent.
        inputField.setBorder(new EmptyBorder(skin.chatInputTextIndent.getY(), skin.chatInputTextIndent.getX(), 0, 0));
        add(inputField, BorderLayout.SOUTH);


        // Installed at construction, so every later inserted string, including the placeholder,
        // passes the character and length filter.
        MaxLengthDocument doc = new MaxLengthDocument(this);
        inputField.setDocument(doc);


        // listeners setup
        doc.addDocumentListener(new InputChangeListener(this));
        addComponentListener(this);
    }

    public void addListener(StringListener listener) {
        dispatcher.add(listener);
    }

    public void setInputEnabled(boolean enabled) {
        inputField.setEnabled(enabled);
    }

    public void setInputVisible(boolean visible) {
        inputField.setVisible(visible);
    }

    public String getInputText() {
        return inputField.getText();
    }

    public void clearInput() {
        inputField.setText("");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dispatcher.accept("ACTION_SEND_CHAT");
    }

    private void setInputText(String s) {
        inputField.setText(s);
    }

    @Override
    public void focusGained(FocusEvent e) {
        // The placeholder is cleared before the event is dispatched, so listeners see the real,
        // empty content.
        if (placeholder.equals(inputField.getText())) {
            setInputText("");
        }
        dispatcher.accept("ACTION_FOCUS_GAINED");
    }

    @Override
    public void focusLost(FocusEvent e) {
        // An empty field gets the placeholder back before listeners hear of the focus loss.
        if (inputField.getText().length() == 0) {
            setInputText(placeholder);
        }
        dispatcher.accept("ACTION_FOCUS_LOST");
    }

    public void setPlaceholder(String text) {
        placeholder = text;
        setInputText(this.placeholder);
    }

    public void scrollIfAtBottom() {
        int lastIndex = messageList.getLastVisibleIndex();
        int elems = messageList.getModel().getSize();
        // Runs after a new row is appended. If the previously last row, now elems - 2, was the
        // last visible one, the view follows: with 10 rows and last visible index 8, row 9 is
        // shown. A reader scrolled further up is left in place.
        boolean atBottom = lastIndex == elems - 2;

        if (atBottom) {
            messageList.ensureIndexIsVisible(elems - 1);
        }
    }

    public void scrollToBottom() {
        int elems = messageList.getModel().getSize();
        // The last two rows are brought into view, so after the next append the old last row is
        // elems - 2 and scrollIfAtBottom keeps following.
        messageList.ensureIndexIsVisible(elems - 2);
        messageList.ensureIndexIsVisible(elems - 1);
    }

    @Override
    public void componentResized(ComponentEvent e) {
        // Resizing or moving pins the list back to its newest rows.
        scrollToBottom();
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        scrollToBottom();
    }

    @Override
    public void componentShown(ComponentEvent e) {

    }

    @Override
    public void componentHidden(ComponentEvent e) {

    }

    /**
     * Replaces the list model; the presenter calls this when it switches sessions.
     */
    public void setMessages(ListModel messages) {
        messageList.setModel(messages);
    }


}
