/*
 * Lays out the tournament details tab once, from skin geometry, inside a transparent vertical
 * scroll pane. The top part is a fixed-position block of caption labels, value labels and coloured
 * background panels. Below it is a column with a description area, a reference title and text, and
 * an info area. Captions get localized text at build time, and the public setters fill the value
 * labels later. showAddon and hideAddon switch the add-on panel, label and note as a group.
 * Several setters write to a label whose field name differs, as noted on each.
 */
package app.lobby.tourdetails;

import skin.parse.PanelSkin;
import skin.parse.TextSkin;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.DefaultCaret;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.swing.TextArea2;
import app.swing.WrappingLabel;
import app.view.ImagePanel;
import app.tourinfo.TourInfoPane;
import app.messages.LocalizationKey;
import maininfo.MainInfoPane;
import skin.AvatarSource;

public class TourDetailsView extends ImagePanel
{
   private JScrollPane scrollPane;
   private TextArea2 descriptionArea;
   private JLabel startDateValue;
   private JLabel buyInValue;
   private JLabel startingStackValue;
   private JLabel prizePoolValue;
   private JLabel levelValue;
   private JLabel gameTypeValue;
   private WrappingLabel prizeStructureValue;
   private JLabel levelIncreaseValue;
   private JLabel blindLevelValue;
   private JLabel addonNote;
   private TextArea2 infoText;
   /**
    * Holds the value labels in the order registerRowLabels adds them at the end of construction;
    * the list is empty until then.
    */
   public List rows = new LinkedList();

   /**
    * The panel created in the constructor is replaced in buildLayout by the skin's add-on
    * background panel, which showAddon and hideAddon then toggle.
    */
   private JPanel addonPanel;
   private JLabel rebuyCaption;
   private JLabel rebuyValue;
   private WrappingLabel rebuyAmount;
   private JLabel addonCaption;
   private JLabel addonValue;
   private JLabel addonLabel;
   private JLabel referenceTitle;
   private JLabel referenceText;


   public TourDetailsView(final ComponentFactory componentFactory, final AvatarSource avatarSource, final TourInfoPane tabSkins)
   {
      super(false, componentFactory, new DefaultButtonFactory());
      addonPanel = getComponentFactory().getHiddenComponents().createPanel();
      buildLayout(avatarSource, tabSkins);
   }


   /**
    * Order matters here. Labels go into detailsPanel before the background panels, addonLabel and
    * addonNote must exist before hideAddon runs, and every value label must exist before
    * registerRowLabels.
    */
   private void buildLayout(AvatarSource avatarSource, TourInfoPane tabSkins)
   {
      final MainInfoPane skins = tabSkins.mainInfo;

      // Places this view at the tab-content position; the scroll pane inside it uses the same size
      // but an origin of 0,0, set through vp below.
      Rectangle bounds = new Rectangle(
         tabSkins.tabContent.getX(),
         tabSkins.tabContent.getY(),
         tabSkins.tabContent.size.width, tabSkins.tabContent.size.height);

      setBounds(bounds);

      JPanel boxPanel = new JPanel();

      // Stacks detailsPanel above textPanel, and the scroll pane scrolls this whole stack.
      boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.Y_AXIS));

      boxPanel.setOpaque(false);

      final Rectangle rect = new Rectangle(0, 0, tabSkins.tabContent.size.width, tabSkins.tabContent.size.height);
      final JPanel detailsPanel = getComponentFactory().createPanel(rect);
      // With no layout manager, each child stays at the bounds it was given, as
      // createBackgroundPanel sets them from its skin.
      detailsPanel.setLayout(null);
      detailsPanel.setOpaque(false);
      boxPanel.add(detailsPanel);

      JPanel textPanel = new JPanel();
      textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
      textPanel.setOpaque(false);
      boxPanel.add(textPanel);

      // Caption labels get fixed localized text now; the value labels further down get their text
      // from the setters.
      detailsPanel.add(createCaptionedField(skins.buyInCaption, LocalizationKey.LOBBY_TOUR_DETAILS_BUY_IN_CAPTION));
      detailsPanel.add(createCaptionedField(skins.startingStackCaption, LocalizationKey.LOBBY_TOUR_DETAILS_STARTING_STACK_CAPTION));
      detailsPanel.add(createCaptionedField(skins.prizePoolCaption, LocalizationKey.LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION));
      detailsPanel.add(createCaptionedField(skins.startDateHeadline, LocalizationKey.LOBBY_TOUR_DETAILS_START_DATE_HEADLINE));
      addonLabel = createField(skins.addonLabel);
      detailsPanel.add(addonLabel);
      detailsPanel.add(createCaptionedField(skins.prizeStructureCaption, LocalizationKey.LOBBY_TOUR_DETAILS_PRIZE_STRUCTURE));
      detailsPanel.add(createCaptionedField(skins.levelIncreaseCaption, LocalizationKey.LOBBY_TOUR_DETAILS_LEVEL_INCREASE_CAPTION));
      detailsPanel.add(createCaptionedField(skins.gameTypeCaption, LocalizationKey.LOBBY_TOUR_DETAILS_GAME_TYPE_CAPTION));

      buyInValue = createField(skins.buyInValue);
      detailsPanel.add(buyInValue);

      startingStackValue = createField(skins.startingStackValue);
      detailsPanel.add(startingStackValue);

      prizePoolValue = createField(skins.prizePoolValue);
      detailsPanel.add(prizePoolValue);

      levelValue = createField(skins.levelValue);
      detailsPanel.add(levelValue);

      startDateValue = createField(skins.startDateValue);
      detailsPanel.add(startDateValue);

      addonNote = createField(skins.addonNote);
      detailsPanel.add(addonNote);

      // Created before the reference labels, so it comes first in the text column.
      descriptionArea = createTextArea(skins.description);
      textPanel.add(descriptionArea);
      enableAlwaysUpdateCaret(descriptionArea);

      // These three come straight from the factory, with no caption and no cleared text.
      gameTypeValue = getComponentFactory().createTextLabelComponent(skins.gameTypeValue);
      detailsPanel.add(gameTypeValue);

      levelIncreaseValue = getComponentFactory().createTextLabelComponent(skins.levelIncreaseValue);
      detailsPanel.add(levelIncreaseValue);

      blindLevelValue = getComponentFactory().createTextLabelComponent(skins.blindLevelValue);
      detailsPanel.add(blindLevelValue);

      rebuyCaption = createCaptionedField(skins.rebuyCaption, LocalizationKey.LOBBY_TOUR_DETAILS_REBUY_CAPTION);
      detailsPanel.add(rebuyCaption);

      rebuyValue = createPlainField(skins.rebuyValue);
      detailsPanel.add(rebuyValue);

      rebuyAmount = createPlainField(skins.rebuyAmount);
      detailsPanel.add(rebuyAmount);
      // Among these labels, only rebuyAmount and prizeStructureValue wrap on newlines.
      rebuyAmount.setWrapOnNewlines();

      addonCaption = createCaptionedField(skins.addonCaption, LocalizationKey.LOBBY_TOUR_DETAILS_ADDON_CAPTION);
      detailsPanel.add(addonCaption);

      addonValue = createPlainField(skins.addonValue);
      detailsPanel.add(addonValue);

      prizeStructureValue = createPlainField(skins.prizeStructureValue);
      detailsPanel.add(prizeStructureValue);
      prizeStructureValue.setWrapOnNewlines();

      referenceTitle = getComponentFactory().createTextLabel(skins.referenceTitle);
      referenceTitle.setText(getMessages().format(LocalizationKey.SPECIFICLOBBY_TOUR_REFERENCE_TITLE));
      referenceTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
      textPanel.add(referenceTitle);

      referenceText = getComponentFactory().createTextLabel(skins.referenceText);
      referenceText.setAlignmentX(Component.LEFT_ALIGNMENT);
      textPanel.add(referenceText);

      // The glue between the reference text and infoText takes any spare height in the column.
      textPanel.add(Box.createVerticalGlue());

      infoText = createTextArea(skins.infoText);
      textPanel.add(Box.createVerticalGlue());

      textPanel.add(infoText);
      enableAlwaysUpdateCaret(infoText);

      // A null layout does not derive a preferred size from its children, so one is set from
      // childrenBounds for BoxLayout and the scroll pane. It is measured before the background
      // panels are added below, so their bounds are not counted.
      final Rectangle unionBounds = childrenBounds(detailsPanel);
      detailsPanel.setPreferredSize(new Dimension(unionBounds.width, unionBounds.height));

      // A copy of the view bounds moved to 0,0, because the scroll pane is positioned inside this
      // view's own container.
      Rectangle vp = new Rectangle(bounds);
      vp.setLocation(0, 0);
      scrollPane = getComponentFactory().createScrollPaneAt(vp, boxPanel, avatarSource.uiLayout.verticalScrollbar);
      // The viewport and the scroll pane are both made non-opaque, so whatever is painted behind
      // the view shows through.
      scrollPane.getViewport().setOpaque(false);
      scrollPane.setOpaque(false);
      scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());

      getContainer().add(scrollPane);

      // Swing paints later-added children beneath earlier ones, so adding the backgrounds last
      // keeps them behind the labels.
      detailsPanel.add(createBackgroundPanel(skins.secondBackground));
      detailsPanel.add(createBackgroundPanel(skins.fourthBackground));
      detailsPanel.add(createBackgroundPanel(skins.sixthBackground));
      detailsPanel.add(createBackgroundPanel(skins.thirdBackground));
      // hideAddon acts on this reassigned panel and relies on addonLabel and addonNote created
      // above; the add-on starts hidden.
      addonPanel = createBackgroundPanel(skins.addonPanel);
      hideAddon();
      detailsPanel.add(addonPanel);
      detailsPanel.add(createBackgroundPanel(skins.firstBackground));
      detailsPanel.add(createBackgroundPanel(skins.fifthBackground));

      // Runs last so every value label it stores already exists; run earlier, it would add nulls.
      registerRowLabels();
   }

   /**
    * Like createField, but the text is cleared to the empty string.
    */
   private WrappingLabel createPlainField(final TextSkin skin)
   {
      final WrappingLabel jLabel = createField(skin);
      jLabel.setText("");

      return jLabel;
   }

   /**
    * Returns the WrappingLabel as a plain JLabel holding the localized text for messageKey.
    */
   private JLabel createCaptionedField(final TextSkin caption, final LocalizationKey messageKey)
   {
      final WrappingLabel jLabel = createField(caption);
      jLabel.setText(getMessages().format(messageKey));

      return jLabel;
   }

   private WrappingLabel createField(final TextSkin skin)
   {
      return getComponentFactory().createTextLabelComponent(skin);
   }

   /**
    * The panel takes the skin's fill colour and absolute bounds, which hold because detailsPanel
    * has no layout manager.
    */
   private JPanel createBackgroundPanel(final PanelSkin skin)
   {
      final JPanel jPanel = new JPanel();
      jPanel.setBackground(skin.fillColor);
      jPanel.setBounds(skin.getX(), skin.getY(), skin.size.width, skin.size.height);

      return jPanel;
   }


   /**
    * The 200-pixel maximum height limits how far BoxLayout may stretch the area. Left and top
    * alignment line it up with the left-aligned labels in the same column.
    */
   private TextArea2 createTextArea(final TextSkin skin)
   {
      final TextArea2 textArea = getComponentFactory().createReadOnlyPlainTextArea(skin);
      textArea.setMaximumSize(new Dimension(skin.size.width, 200));
      textArea.setAlignmentX(Component.LEFT_ALIGNMENT);
      textArea.setAlignmentY(Component.TOP_ALIGNMENT);
      return textArea;
   }

   /**
    * ALWAYS_UPDATE makes the caret follow every document change, including changes made off the
    * event dispatch thread, instead of only those made on it.
    */
   private void enableAlwaysUpdateCaret(final TextArea2 textArea)
   {
      final DefaultCaret caret = new DefaultCaret();
      caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);

      textArea.setCaret(caret);
   }

   /**
    * The order of the additions fixes each label's index in rows.
    */
   private void registerRowLabels()
   {
      rows.add(startingStackValue);
      rows.add(buyInValue);
      rows.add(startDateValue);
      rows.add(prizePoolValue);
      rows.add(levelValue);
      rows.add(gameTypeValue);
      rows.add(levelIncreaseValue);
      rows.add(blindLevelValue);
      rows.add(rebuyValue);
      rows.add(rebuyAmount);
      rows.add(addonValue);
      rows.add(prizeStructureValue);
      rows.add(referenceText);
      rows.add(addonNote);
   }

   /**
    * Fills infoText, the area added last, below the glue.
    */
   public void setDescription(String description)
   {
      infoText.setText(description);
   }

   public void setReferenceText(String referenceText)
   {
      this.referenceText.setText(referenceText);
   }


   /**
    * Moves the vertical scroll bar back to its minimum, as is done at construction.
    */
   public void scrollToTop()
   {
      scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
   }


   /**
    * Fills descriptionArea, the top area of the text column, while setDescription fills infoText.
    */
   public void setInfoText(String infoText)
   {
      descriptionArea.setText(infoText);
   }


   public void setStartingStack(String startingStack)
   {
      startingStackValue.setText(startingStack);
   }

   public void setBuyIn(String buyIn)
   {
      buyInValue.setText(buyIn);
   }

   public void setPrizePool(String prizePool)
   {
      prizePoolValue.setText(prizePool);
   }


   /**
    * Fills levelValue.
    */
   public void setPrizeInfo(String prizeInfo)
   {
      levelValue.setText(prizeInfo);
   }


   /**
    * Fills blindLevelValue, not gameTypeValue.
    */
   public void setGameType(String gameType)
   {
      blindLevelValue.setText(gameType);
   }


   public void setLevelIncrease(String levelIncrease)
   {
      levelIncreaseValue.setText(levelIncrease);
   }


   /**
    * Fills gameTypeValue.
    */
   public void setTopPaid(String topPaid)
   {
      gameTypeValue.setText(topPaid);
   }


   public void setStartDate(String startDate)
   {
      startDateValue.setText(startDate);
   }


   public void setRebuyValue(String rebuyValue)
   {
      this.rebuyValue.setText(rebuyValue);
   }

   /**
    * Fills rebuyAmount, which wraps on newlines; setRebuyValue fills rebuyValue.
    */
   public void setRebuy(String rebuy)
   {
      rebuyAmount.setText(rebuy);
   }

   public void setAddonValue(String addonValue)
   {
      this.addonValue.setText(addonValue);
   }

   public void setPrizeStructure(String prizeStructure)
   {
      prizeStructureValue.setText(prizeStructure);
   }

   /**
    * Counterpart of hideAddon: all three components become visible together, and the note shows
    * addonValue.
    */
   public void showAddon(String addonValue)
   {
      addonPanel.setVisible(true);
      addonNote.setText(addonValue);
      addonNote.setVisible(true);
      addonLabel.setVisible(true);
   }

   /**
    * The note text is cleared as well, so no old note remains while the add-on is hidden.
    */
   public void hideAddon()
   {
      addonPanel.setVisible(false);
      addonNote.setText("");
      addonNote.setVisible(false);
      addonLabel.setVisible(false);
   }
}
