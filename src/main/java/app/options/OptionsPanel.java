/*
 * Lays out the game options without a layout manager: section labels and checkboxes from the skin
 * are added in order, followed by a language combo box. Each checkbox has a getter and setter that
 * OptionsSettings maps to one preference. The combo is built from the configured language codes,
 * turned into sorted LanguageItems. When the skin removes the dropdown, a hidden combo with the
 * same items is built instead, so the locale can still be read and set.
 */
package app.options;

import skin.parse.ElementList;
import skin.parse.ResourceEntry;
import skin.scrollbar.ScrollBarSkin;
import ui.buttons.ThreeButtonPanel;
import ui.checkbox.CheckboxLabel;

import app.client2.LocaleParser;
import app.ui.actions.ComponentFactory;
import app.ui.gameoptions.GameOptionsPane;

import skin.AvatarSource;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;

public class OptionsPanel extends JPanel {

    /**
     * The skin entries behind the fields: autoPlay from soundCheckBox, showTooltips from
     * fourColorDeckCheckBox, hideHints from focusOnActionCheckBox, animate from
     * freeToCheckCheckBox, shadows from handEvalCheckBox, cardText from animationCheckbox, mouse
     * from waitForBBCheckBox and extraBox from autoPostBlindsCheckbox.
     */
    private JCheckBox autoPlay;
	private JCheckBox showTooltips;
	private JCheckBox hideHints;
	private JCheckBox animate;
    private JCheckBox shadows;
    private JCheckBox cardText;
    /**
     * Set on both constructor paths, either as the visible dropdown or as a hidden combo.
     */
    private JComboBox languageCombo;
    private JCheckBox mouse;
    private JCheckBox extraBox;

    public OptionsPanel(final ComponentFactory factory, final GameOptionsPane pane,
            final AvatarSource source) {
        super(null);
        this.setOpaque(false);
        this.add(factory.createTextLabelComponent(pane.gamePlayLabel));
        this.mouse = createCheckBox(pane.waitForBBCheckBox, factory);
        this.animate = createCheckBox(pane.freeToCheckCheckBox, factory);
        this.shadows = createCheckBox(pane.handEvalCheckBox, factory);

        this.add(factory.createTextLabelComponent(pane.windowLabel));
        this.hideHints = createCheckBox(pane.focusOnActionCheckBox, factory);

        this.add(factory.createTextLabelComponent(pane.graphics));
        this.showTooltips = createCheckBox(pane.fourColorDeckCheckBox, factory);
        this.cardText = createCheckBox(pane.animationCheckbox, factory);
        this.extraBox = createCheckBox(pane.autoPostBlindsCheckbox, factory);
        this.add(factory.createTextLabelComponent(pane.soundLabel));
        this.autoPlay = createCheckBox(pane.soundCheckBox, factory);
        
        if (!pane.languageDropdown.removed) {
            languageCombo = createComboBox(source.uiLayout.verticalScrollbar, pane.languageDropdown, source.languages,
                    factory);
            this.add(languageCombo);
        } else {
            // the dropdown is not shown; keep a combo box so the locale can still be read and set
            this.languageCombo = factory.getHiddenComponents().createComboBox();
            // Filled in the same sorted order as the visible combo, so index-based selection
            // behaves the same on either path.
            Iterator it = buildLanguageList(source.languages.children).iterator();
            while (it.hasNext()) {
                this.languageCombo.addItem(it.next());
            }
        }
        if (!pane.languageText.removed) {
            this.add(factory.createTextLabelComponent(pane.languageText));
        }
        this.addMouseListener(new OptionsMouseListener(this));
    }

    /**
     * Creates the checkbox and adds it to this panel at once, so the panel holds the checkboxes in
     * call order.
     */
    private JCheckBox createCheckBox(CheckboxLabel checkboxLabel, final ComponentFactory factory) {
        JCheckBox checkBox = factory.createCheckBox(checkboxLabel);
        this.add(checkBox);
        return checkBox;
    }

    private static JComboBox createComboBox(ScrollBarSkin scrollColors,
            ThreeButtonPanel comboBoxSettings, ElementList comboBoxItems,
            final ComponentFactory factory) {
        JComboBox comboBox = factory.createPopupMenuButton(comboBoxSettings, scrollColors);
        // The combo sits at the skin position, with the bottom picture's width and with its y
        // offset as the height: a 120 px wide picture at y 24 gives a 120 by 24 box.
        comboBox.setBounds(new Rectangle(comboBoxSettings.position, new Dimension(
                comboBoxSettings.bottomPicture.width, comboBoxSettings.bottomPicture.position.y)));
        List languages = buildLanguageList(comboBoxItems.children);
        Iterator it = languages.iterator();
        while (it.hasNext()) {
            comboBox.addItem(it.next());
        }
        return comboBox;
    }

    /**
     * Each entry must be a ResourceEntry, whose code is parsed into a Locale and wrapped.
     * Collections.sort then orders the items by their natural ordering, and an empty list yields
     * an empty list.
     */
    public static List buildLanguageList(List resources) {
        List languages = new ArrayList();

        for (ResourceEntry resource : (List<ResourceEntry>) resources) {
        	languages.add(new LanguageItem(LocaleParser.parse(resource.code)));
        }

        Collections.sort(languages);
        return languages;
    }

    /**
     * Needs a selected item: with an empty combo getSelectedItem returns null and the getLocale
     * call throws NullPointerException.
     */
    public Locale getSelectedLocale() {
        LanguageItem item = (LanguageItem) languageCombo.getSelectedItem();
        return item.getLocale();
    }

    public boolean isAutoPlay() {
        return this.autoPlay.isSelected();
    }

    public boolean isHideHints() {
        return this.hideHints.isSelected();
    }

    public boolean isAnimate() {
        return this.animate.isSelected();
    }

    public boolean isShadows() {
        return this.shadows.isSelected();
    }

    public boolean isShowTooltips() {
        return this.showTooltips.isSelected();
    }

    public boolean isCardText() {
        return this.cardText.isSelected();
    }

    public boolean isMouse() {
        return this.mouse.isSelected();
    }

    public boolean isExtra() {
        return this.extraBox.isSelected();
    }

    public void setAutoPlay(boolean selected) {
        this.autoPlay.setSelected(selected);
    }

    public void setAnimate(boolean selected) {
        this.animate.setSelected(selected);
    }

    public void setShowTooltips(boolean selected) {
        this.showTooltips.setSelected(selected);
    }

    public void setHideHints(boolean selected) {
        this.hideHints.setSelected(selected);
    }

    public void setShadows(boolean selected) {
        this.shadows.setSelected(selected);
    }

    public void setCardText(boolean selected) {
        this.cardText.setSelected(selected);
    }

    public void setMouse(boolean selected) {
        this.mouse.setSelected(selected);
    }

    public void setExtra(boolean selected) {
        this.extraBox.setSelected(selected);
    }

    /**
     * A null locale is ignored, and a locale that equals no item leaves the selection unchanged.
     * Locale.equals compares language, country and variant exactly, so "en" does not match
     * "en_US"; otherwise the first equal item is selected.
     */
    public void setSelectedLocale(Locale selectedLocale) {
        if (selectedLocale != null) {
            for (int i = 0; i < languageCombo.getItemCount(); i++) {
                LanguageItem item = (LanguageItem) languageCombo.getItemAt(i);
                if (item.getLocale().equals(selectedLocale)) {
                    languageCombo.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

}
