/*
 * Draws one chat list cell into a single reused panel, with a nickname or icon column on the left
 * and a wrapping text area beside it. Each call to getListCellRendererComponent resets the shared
 * labels, fonts and sizes from the message's style, then takes one of three paths. Card messages
 * become one composed image of small card pictures. A TalmeTor login announcement becomes a
 * background image with centred text. Any other message is laid out as text, sized in whole lines,
 * either across the full width or next to an 80-pixel name column.
 */
package chat.display;

import skin.parse.TextSkin;

import app.text.layout.ImageElement;
import app.text.layout.FontStyle;
import app.text.layout.TextStyle;

import app.table.TalmeTorRepository;
import app.table.PlayerInfo;
import app.table.TableRegistry;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;
import javax.swing.text.DefaultCaret;

import app.swing.TextArea2;
import app.swing.ImageIconFactory;
import app.swing.IconCellRenderer2;
import app.swing.DimmableLabel;

import app.poker.view.CardImageCache;
import app.messages3.CardListMessage;
import app.messages.LocalizationKey;
import app.messages.MessageFormatter;
import poker.CardList;
import skin.AvatarSource;

public class ChatMessageRenderer extends IconCellRenderer2 implements ListCellRenderer {
    private DimmableLabel iconLabel;
    private TextArea2 textArea;
    private JPanel panel = new JPanel();
    private int width;
    /**
     * Recomputed from the list's font metrics on every text render; the starting value only
     * matters before the first one.
     */
    private int lineHeight = 20;
    private ImageElement icon;
    private CardImageCache lookup;
    private Map styles;
    private Color textColor;
    private int textWidth;
    private int maxWidth;
    /**
     * The Dimension fields are created once and reused on every render, so each call overwrites
     * their values.
     */
    private Dimension textSize;
    private Dimension maxSize;
    private Dimension minSize;
    private Dimension iconSize;
    private AvatarSource imageSource;
    private TalmeTorRepository talmeTorRepository;
    private PlayerInfo ownerInfo;
    private MessageFormatter translator;
    private final int availableWidth;

    public ChatMessageRenderer(double width, Map styles,
                               Color textColor, ImageElement noCard,
                               ImageElement red, AvatarSource source,
                               TableRegistry registry,
                               MessageFormatter translator, int availableWidth) {
        this(width, styles, textColor, noCard, red, null, null, source, registry, translator, availableWidth);
    }

    public ChatMessageRenderer(double width, Map styles,
                               Color textColor, ImageElement noCard,
                               ImageElement red, ImageElement noCardIcon, CardImageCache lookup, AvatarSource source,
                               TableRegistry registry, MessageFormatter translator, int availableWidth) {
        super(new ImageIconFactory(noCard.getImage(), red.getImage(),
                red.getImage(), red.getImage(), registry));
        // Removes 5 pixels (2 + 3) from the given width. For example, 300 gives width 295,
        // textWidth 295 - 80 - 15 = 200 beside the name column, and maxWidth 280 for full-width
        // messages.
        this.width = (int) width - 2 - 3;
        this.styles = styles;
        this.textColor = textColor;
        this.icon = noCardIcon;
        this.lookup = lookup;
        this.translator = translator;
        this.availableWidth = availableWidth;

        panel.setLayout(new BorderLayout());
        iconLabel = new DimmableLabel();
        textArea = new TextArea2("GPI|Chat right-side");

        iconLabel.setOpaque(false);
        iconLabel.setVerticalAlignment(JLabel.TOP);
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        DefaultCaret caret = new DefaultCaret();
        // With NEVER_UPDATE the caret does not move when setText replaces the document, so
        // repeated renders do not shift the text area's view.
        caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
        textArea.setCaret(caret);

        panel.add(iconLabel, BorderLayout.WEST);
        panel.add(textArea, BorderLayout.CENTER);
        panel.setOpaque(true);
        panel.setBorder(new EmptyBorder(0, 2, 0, 0));

        JPanel borderPanel = new JPanel();
        borderPanel.setOpaque(false);
        borderPanel.setSize(3, 1);
        panel.add(borderPanel, BorderLayout.EAST);

        textWidth = this.width - 80 - 15;
        textSize = new Dimension(textWidth, 100);
        maxWidth = this.width - 15;
        maxSize = new Dimension(maxWidth, 100);
        minSize = new Dimension(1, 1);
        iconSize = new Dimension(1, 1);
        imageSource = source;
        talmeTorRepository = registry.getTalmeTorRepository();
        ownerInfo = registry.getPlayerInfo();
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
        ChatMessage message = (ChatMessage) value;
        // The styles map must hold a StyledColor for every MessageStyle that gets rendered; a
        // missing entry throws NullPointerException on the next line.
        StyledColor stylings = (StyledColor) styles.get(message.getStyle());
        TextStyle style = stylings.getTextStyle();

        panel.setBackground(stylings.getBackground());
        textArea.setForeground(style.getFillColor());
        iconLabel.setForeground(style.getFillColor());
        FontStyle fontStyle = style.getFont();
        Font font = fontStyle.getFont();

        // deriveFont(int) replaces the whole style, so a bold-italic font comes out plain italic;
        // only a font that is bold and not italic stays bold.
        if (font.isItalic()) {
            font = font.deriveFont(Font.ITALIC);
        } else if (font.isBold()) {
            font = font.deriveFont(Font.BOLD);
        }

        iconLabel.setFont(font);
        iconLabel.setDimmed(fontStyle.isBold());
        textArea.setFont(font);
        textArea.setAntiAlias(fontStyle.isBold());
        // The panel is reused for every row, so the previous row's icon is cleared first.
        iconLabel.setIcon(null);

        // Card rendering needs the card image cache, so a rich message is drawn as plain text when
        // the renderer was built without one.
        if (message.isRich() && lookup != null) {
            CardListMessage cards = (CardListMessage) message;
            iconLabel.setText("");
            textArea.setText("");

            List images1 = loadImages(cards.getFirstCards());
            List images2 = loadImages(cards.getSecondCards());
            ImageIcon icon = buildIcon(images1, cards.getFirstFlags(),
                    images2, cards.getSecondFlags(), this.icon);
            iconLabel.setIcon(icon);
            iconSize.setSize(icon.getIconWidth(), icon.getIconHeight() + 2);
            iconLabel.setPreferredSize(iconSize);
            // The text area is shrunk to 1x1 so that only the composed image sets the row's size.
            textArea.setSize(minSize);
        } else if (isTalmeTor(message.getPrefix()) &&
                message.getText().equals(localize(message.getPrefix()))) {
            iconLabel.setText("");
            textArea.setText("");
            BufferedImage background = imageSource.chat.talmeTorAnnouncementBackground.image;
            TextSkin textSkin = imageSource.chat.talmeTorAnnouncementText;
            Icon fullIcon = new ImageIcon(renderTextWithIcon(background,
                    getDefaultIcon().getImage(), message.getPrefix(), textSkin));
            iconLabel.setIcon(fullIcon);
            iconSize.setSize(fullIcon.getIconWidth(), fullIcon.getIconHeight() + 2);
            iconLabel.setPreferredSize(iconSize);
            textArea.setSize(minSize);
        } else {
            Font textFont = textArea.getFont();
            // A list that is not yet displayable has no Graphics, so a fixed 12-pixel line height
            // is used instead. The Graphics returned here is a new context and is disposed after
            // use.
            Graphics2D g2d = (Graphics2D) list.getGraphics();
            if (g2d != null) {
                FontMetrics metrics = g2d.getFontMetrics(textFont);
                lineHeight = metrics.getHeight() + 2;
                g2d.dispose();
            } else {
                lineHeight = 12;
            }

            MessageStyle msgStyle = message.getStyle();
            String text = message.getText();
            textArea.setText(text);

            // These styles get the full width and no name column; every other style goes through
            // layoutWithIcon.
            if (msgStyle.equals(MessageStyle.STARTING_HAND_STYLE) ||
                    msgStyle.equals(MessageStyle.TOURNAMENT_BREAK_STYLE) ||
                    msgStyle.equals(MessageStyle.TOURNAMENT_HBH_STYLE) ||
                    msgStyle.equals(MessageStyle.GAMEINFO_MESSAGE_STYLE) ||
                    msgStyle.equals(MessageStyle.LEVEL_UP_STYLE) ||
                    msgStyle.equals(MessageStyle.CLIENT_INFO_STYLE) ||
                    msgStyle.equals(MessageStyle.TOUR_FINISHED_STYLE) ||
                    msgStyle.equals(MessageStyle.ADDON_INFO_STYLE)) {
                layoutFullWidth();
            } else {
                layoutWithIcon(message);
            }
        }
        return panel;
    }

    private void layoutFullWidth() {
        // The width is set before getPreferredSize because a wrapping text area reports a
        // preferred height based on its current width. The height is then rounded up to whole
        // lines: a preferred height of 50 with lineHeight 20 gives ceil(2.5) = 3 lines, or 60
        // pixels.
        textArea.setSize(maxSize);
        Dimension size = textArea.getPreferredSize();
        int lineCount = (int) Math.ceil(size.getHeight() / lineHeight);
        int totalHeight = lineCount * lineHeight;
        size.setSize(maxWidth, totalHeight);
        textArea.setSize(size);
        iconLabel.setPreferredSize(minSize);
        iconLabel.setText("");
    }

    private void layoutWithIcon(ChatMessage message) {
        textArea.setSize(textSize);
        Dimension size = textArea.getPreferredSize();
        int lineCount = (int) Math.ceil(size.getHeight() / lineHeight);
        int totalHeight = lineCount * lineHeight;
        size.setSize(textWidth, totalHeight);
        textArea.setSize(size);
        // The name column is always 80 pixels wide and one line high, whatever the length of the
        // text.
        iconSize.setSize(80, lineHeight);
        iconLabel.setPreferredSize(iconSize);

        if (message.hasPrefix()) {
            String prefix = message.getPrefix();
            iconLabel.setText(prefix);
            // The owner's own nick gets the unknown icon and a TalmeTor player gets the default
            // icon. Any other sender keeps the null icon set earlier.
            if (isOwnNick(prefix)) {
                iconLabel.setIcon(getUnknownIcon());
            } else {
                if (isTalmeTor(prefix)) {
                    iconLabel.setIcon(getDefaultIcon());
                }
            }
        } else {
            iconLabel.setText("");
        }

        // Overrides the fill colour set from the style, so the name column always uses the
        // constructor's text colour.
        iconLabel.setForeground(textColor);
    }

    private boolean isTalmeTor(String prefix) {
        // Without a repository no prefix counts as a TalmeTor player.
        if (talmeTorRepository == null)
            return false;
        return talmeTorRepository.hasPlayer(prefix);
    }

    private boolean isOwnNick(String prefix) {
        if (ownerInfo == null) return false;
        return prefix.equals(ownerInfo.getLabel());
    }

    /**
     * With no second card list, only the first list is drawn, at its exact strip width. Otherwise
     * 10 pixels of spacing are added after the first strip, and the separator image and the second
     * list are placed after it.
     */
    private ImageIcon buildIcon(List outerImages, List outerFlags,
                                List innerImages, List innerFlags, ImageElement floppyImage) {
        int outerWidth = totalWidth(outerImages);
        if (innerImages.size() == 0) {
            BufferedImage image = renderImages(outerImages, outerFlags, outerWidth);
            return new ImageIcon(image);
        } else {
            if (outerWidth > 0 && innerImages.size() > 0)
                outerWidth += 10; // spacing
            BufferedImage image3 = renderCombined(outerImages, outerFlags,
                    innerImages, innerFlags, floppyImage, outerWidth);
            return new ImageIcon(image3);
        }
    }

    private BufferedImage renderImages(List images, List flags, int width) {
        // The height comes from the first card image, so images must not be empty here.
        BufferedImage result = new BufferedImage(width, ((BufferedImage) images.get(0)).getHeight(),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = result.createGraphics();
        drawImages(images, flags, g2d, 1, result);
        g2d.dispose();
        return result;
    }

    private BufferedImage renderCombined(List images1, List flags1,
                                         List images2, List flags2,
                                         ImageElement floppyImage, int totalWidth) {
        Image floppy = floppyImage.getImage();
        // The canvas takes the height of the separator image and its width plus totalWidth. First
        // cards start at x = 1, the separator is drawn at x = totalWidth, and the second cards
        // start 15 pixels later.
        BufferedImage result = new BufferedImage(floppy.getWidth(null) + totalWidth,
                floppy.getHeight(null),
                BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2d = result.createGraphics();
        drawImages(images1, flags1, g2d, 1, result);
        int x = drawAndAdvance(floppy, g2d, totalWidth);
        drawImages(images2, flags2, g2d, x, result);
        g2d.dispose();
        return result;
    }

    private int drawAndAdvance(Image image, Graphics2D g2d, int x) {
        g2d.drawImage(image, x, 0, null);
        x += 15;
        return x;
    }

    private void drawImages(List images, List flags, Graphics2D g2d, int x, BufferedImage totalImage) {
        Composite origComposite = g2d.getComposite();
        if (images.size() > 0) {
            // Every card is vertically centred using the first card's height. Card i is drawn at x
            // + i * (width + 1) using its own width, so equal-width cards sit one pixel apart.
            int y = centerOffset(totalImage, (BufferedImage) images.get(0));
            for (int i = 0; i < images.size(); i++) {
                BufferedImage image = (BufferedImage) images.get(i);
                AlphaComposite composite = compositeFor((Boolean) flags.get(i));
                g2d.setComposite(composite);
                g2d.drawImage(image, x + spacingWidth(i, image), y, null);
            }
        }
        // The caller's composite is restored so later drawing on the same Graphics is not left
        // half-transparent.
        g2d.setComposite(origComposite);
    }

    private int centerOffset(BufferedImage totalImage, BufferedImage image) {
        return (totalImage.getHeight() - image.getHeight()) / 2;
    }

    private int totalWidth(List images) {
        // The strip is 1 pixel of left margin plus one width-and-gap slot per card. For example, 2
        // cards 20 pixels wide give 1 + 2 * 21 = 43, or 53 once buildIcon adds its spacing.
        int width = 1;
        if (images.size() > 0) {
            width += spacingWidth(images.size(), (BufferedImage) images.get(0));
        }
        return width;
    }

    private int spacingWidth(int spaces, BufferedImage image) {
        return spaces * (image.getWidth() + 1); // add 1 pixel of spacing
    }

    private AlphaComposite compositeFor(Boolean flag) {
        return AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaFor(flag));
    }

    private float alphaFor(Boolean flag) {
        // A missing flag or true draws the card opaque; false draws it at 50% alpha.
        if (flag == null)
            return 1.0f;
        return flag.booleanValue() ? 1.0f : 0.5f;
    }

    private List loadImages(CardList cards) {
        // Builds one small image per card, in list order. It depends on lookup, which only the
        // rich-message path checks for null.
        List images = new ArrayList();
        for (int i = 0; i < cards.size(); i++) {
            images.add(lookup.getSmallCardImage(cards.getCard(i)));
        }
        return images;
    }

    private String localize(String text) {
        // Fills the login message pattern with the player name; getListCellRendererComponent
        // compares the message text to this result to spot announcements.
        return translator.format(LocalizationKey.CHAT_TALMETOR_LOGGED_IN_MESSAGE, text);
    }

    private BufferedImage renderTextWithIcon(Image background, Image icon, String toRender, TextSkin textSkin) {
        // The image is 18 pixels narrower than availableWidth and as tall as the background.
        int width = availableWidth - 15 - 3;
        int height = background.getHeight(null);
        BufferedImage result = new BufferedImage(width, height,
                BufferedImage.TYPE_INT_ARGB);

        Graphics2D g2d = result.createGraphics();
        g2d.drawImage(background, 0, 0, null);
        String localizedText = translator.formatPattern(textSkin.key, toRender);
        FontRenderContext frc = g2d.getFontRenderContext();
        FontMetrics metrics = g2d.getFontMetrics(textSkin.fontInfo.font);
        LineMetrics lineMetrics = textSkin.fontInfo.font.getLineMetrics(localizedText, frc);
        int textWidth = metrics.stringWidth(localizedText);
        int textHeight = (int) lineMetrics.getAscent();

        // Centres the string horizontally. The baseline at (height + ascent) / 2 centres the
        // glyphs vertically: width 300, text 100, height 40 and ascent 12 give x = 100 and y = 26.
        // The icon is drawn 2 pixels left of the text and centred vertically.
        int x = (width - textWidth) / 2;
        int y = (height + textHeight) / 2;
        g2d.drawImage(icon, x - icon.getWidth(null) - 2, (height - icon.getHeight(null)) / 2, null);
        g2d.drawString(localizedText, x, y);
        g2d.dispose();

        return result;
    }

}
