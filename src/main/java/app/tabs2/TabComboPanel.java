/*
 * Panel that shows tabs in a TabPane. Once there are more tabs than the pane's maximum, it moves
 * the closable tabs into an overflow combo drawn at the top right. items records every header in
 * the order added, wherever it is held, and its size decides which mode applies. Headers in the
 * pane carry a TabMoveListener and headers in the combo a TabRemovalListener, and both keep items
 * in step when a tab is removed. onClear shows the combo's selected header content over the pane,
 * onSelect removes the combo's selected tab, and moveTabsToCombo moves every combo item back into
 * the pane once the count fits.
 */
package app.tabs2;

import app.combo.TabComboUI;
import app.itembar.ItemBarPanel;
import app.model.convert.ModelConverter;
import app.ui.actions.ComponentFactory;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.TextSkin;
import skin.scrollbar.ScrollBarSkin;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class TabComboPanel extends JPanel implements TabCallbacks {

  /**
   * tabs, combo and items are package-visible so the listener classes can reach them.
   */
  final TabPane tabs;
  final TabChooser combo;

  /**
   * Raw list holding TabHeader objects, which are cast back when read.
   */
  final ArrayList items;

  private final ModelConverter imageFactory;
  private final TextSkin theme;
  /**
   * The header whose content onClear last displayed, kept so the next call can hide it; it is
   * cleared when the combo empties.
   */
  private TabHeader shown;
  private final ButtonSkin images;
  private final ButtonEdgeSkin style;

  private TabComboUI comboUi;

  private final ItemBarPanel context;

  public TabComboPanel(ComponentFactory factory, TextSkin theme, ButtonSkin images,
      ButtonEdgeSkin style, ItemBarPanel context,
      ScrollBarSkin scrollLoader, int maxTabs, int tabGap) {
    this.style = style;
    this.context = context;

    imageFactory = factory.getConverter();
    this.theme = theme;
    this.images = images;
    items = new ArrayList();

    tabs = new TabPane(imageFactory, theme, images, style, maxTabs, tabGap);
    TabLayout selectKey = new TabLayout(context, images);
    // The same 160 is used for the combo width in setBounds, so the editor fills the combo.
    int popupWidth = 160;
    comboUi = new TabComboUI(factory, context, scrollLoader, selectKey, this, popupWidth);
    PopupSettings settings = new PopupSettings(comboUi);
    combo = new TabChooser(settings, this);
    combo.setOpaque(false);
    combo.setLightWeightPopupEnabled(true);
    initListeners();

    setOpaque(false);
    setLayout(null);
    add(combo);
    add(tabs);
  }

  private void initListeners() {
    tabs.addChangeListener(new TabChangeListener2(this));
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    int tabHeight = context.topButton.normalRightImage.getHeight(null);
    super.setBounds(x, y, width, height);
    tabs.setBounds(0, 0, width, height);
    int comboWidth = 160;
    // The combo sits 10px from the right edge, e.g. width 800 puts it at x 630, and it is as tall
    // as the top button's right image. The tab pane covers the whole panel.
    combo.setBounds(width-comboWidth-10, 0, comboWidth, tabHeight);
  }

  public void addTab(String title, int width, Component comp, ActionCallback callback) {
    // Falls back to the theme color when the skin has no pressed caption color.
    Color themeColor = style.captionColorPressed != null ? style.captionColorPressed : theme.color;
    TabHeader renderer = new TabHeader(imageFactory, title, width, comp, callback, theme, images, themeColor);
    // The header is added to items before the check, so the size includes the new tab: with a
    // maximum of 5, the sixth tab goes through insertTab.
    items.add(renderer);
    TabHeader current = getSelectedTab();
    if (items.size() > tabs.getMaxTabs()) {
      insertTab(renderer, current);
    } else {
      tabs.addHeaderTab(renderer, comp);
      // Reselects the tab that was current before the add, found at its index after the add.
      if (current != null) tabs.setSelectedIndex(tabs.indexOfHeader(current));
      // Tabs in the pane get the pane's removal listener.
      renderer.setListener(new TabMoveListener(this, tabs));
    }
  }

  public void selectTab(Component comp) {
    if (items.size() <= tabs.getMaxTabs()) {
      tabs.setSelectedComponent(comp);
      combo.clearSelection();
    } else {
      // A tab still in the pane is selected there. Otherwise the pane is cleared first so that only
      // the combo shows a selection. A comp with no header changes nothing further.
      TabHeader tab = findTab(comp);
      if (tab != null && tabs.indexOfHeader(tab) != -1) {
        tabs.setSelectedComponent(comp);
        combo.clearSelection();
      } else {
        tabs.deselectAll();
        if (tab != null) combo.setSelectedItem(tab);
      }
    }
  }

  public void closeTab(JComponent comp) {
    findTab(comp).clickClose();
  }

  public TabHeader getSelectedTab() {
    int index = tabs.getSelectedIndex();
    TabHeader current;

    // a selected index means the tab sits in the tab pane, otherwise check the combo
    if (index != -1) {
      current = (TabHeader)tabs.getTabComponent(index);
    } else {
      current = (TabHeader)combo.getSelectedItem();
    }

    return current;
  }

  /**
   * Removes the tab selected in the combo; once the remaining tabs fit, moves the combo items back to the tab pane
   */
  public void removeSelected() {
    if (combo.getItemCount() > 0) {
      TabHeader renderer = (TabHeader) combo.getSelectedItem();
      if (renderer != null) {
        // The header leaves the combo, its content is hidden and removed from this panel, where
        // onClear added it, and the header is dropped from items.
        combo.removeItem(renderer);
        renderer.getContent().setVisible(false);
        items.remove(renderer);
        remove(renderer.getContent());
        // A closable header must have a CloseableTab as its tab action for this cast.
        if (renderer.isClosable()) {
          ((CloseableTab)renderer.getTabAction()).onClose();
        }

        // Once the remaining count fits, every combo item goes back to the pane; otherwise any
        // existing pane selection is reapplied.
        if (items.size() <= tabs.getMaxTabs()) {
          moveTabsToCombo();
        } else if (tabs.hasSelection()) {
          refreshSelection();
        }
      }
    }
  }

  private TabHeader findTab(Component compare) {
    TabHeader tab = null;
    // Linear scan that matches by equals on the content; it returns null when no header holds
    // compare.
    for (TabHeader rend : (ArrayList<TabHeader>)items) {
      Component comp = rend.getContent();
      if (comp.equals(compare)) {
        tab = rend;
        break;
      }
    }
    return tab;
  }

  private void refreshSelection() {
    int index = tabs.getSelectedIndex();
    tabs.deselectAll();
    tabs.setSelectedIndex(index);
  }

  final void moveTabsToCombo() {
    // Moves every combo item back into the pane. The current header is read before the combo is
    // emptied, because removeAllItems clears its selection.
    TabHeader current = getSelectedTab();

    for (int i = 0; i < combo.getItemCount(); i++) {
      TabHeader renderer = (TabHeader) combo.getItemAt(i);
      // Headers moving to the pane switch to the pane's removal listener.
      renderer.setListener(new TabMoveListener(this, tabs));
      tabs.addHeaderTab(renderer, renderer.getContent());
    }
    // Items are cleared only after the loop, so the getItemAt indices stay valid while it runs.
    combo.removeAllItems();
    shown = null;
    combo.setVisible(false);

    if (current != null) {
      tabs.deselectAll();
      // The previous header is reselected at its new pane index; with no previous header, the last
      // tab is selected.
      tabs.setSelectedIndex(tabs.indexOfHeader(current));
    } else {
      tabs.setSelectedIndex(tabs.getTabCount()-1);
    }
  }

  /**
   * Moves the tab pane's tabs into the combo and adds the given tab to it, keeping the previous selection.
   */
  private void insertTab(TabHeader newTab, TabHeader previouslySelected) {
    // Captured before any tab moves, so the code below can tell whether the selected pane tab
    // shifted.
    int previousTabIndex = tabs.indexOfHeader(previouslySelected);
    ActionListener listeners[] = detachListeners();

    // move the tabs from the tab pane into the combo
    List viewable = tabs.getClosableTabs();
    // Only closable tabs move; the others stay in the pane.
    for (TabHeader tab : (List<TabHeader>)viewable) {
      moveToCombo(tab);
    }

    // if the combo is still empty, move the tab added before newTab into it first
    if (combo.getItemCount() == 0) {
      // newTab is the last entry in items, so size - 2 is the tab added just before it, e.g. index
      // 4 with 6 items.
      int index = items.size() - 2; // select item added before newTab
      TabHeader last = (TabHeader)items.get(index);
      moveToCombo(last);
    }

    combo.setVisible(true);
    combo.addItem(newTab);
    TabHeader comboSelected = (TabHeader)combo.getSelectedItem();
    // The action button shows only when the combo's current item is closable.
    comboUi.getScroller().setVisible(comboSelected.isClosable());

    // reattach the combo's action listeners
    restoreListeners(listeners);

    // if a closeable tab was previously selected, reselect
    if (previouslySelected != null && previouslySelected.isClosable()) {
      // The listeners were restored above, so this setSelectedItem fires them; the pane is then
      // cleared so that only the combo shows a selection.
      combo.setSelectedItem(previouslySelected);
      tabs.deselectAll();

    } else if (previouslySelected != null && !previouslySelected.isClosable()) {
      // reselect the tab if its index changed
      int postTabIndex = tabs.indexOfHeader(previouslySelected);
      // E.g. a non-closable tab at index 3 with two closable tabs before it ends up at index 1 and
      // is selected again there.
      if (previousTabIndex != postTabIndex) {
        tabs.deselectAll();
        tabs.setSelectedIndex(postTabIndex);
      }
    }

    // newTab lives in the combo, so it gets the combo's removal listener.
    newTab.setListener(new TabRemovalListener(this));
  }

  private void moveToCombo(TabHeader tab) {
    // The tab must be in the pane; its listener switches to the combo's.
    tab.setListener(new TabRemovalListener(this));
    int index = tabs.indexOfHeader(tab);
    tabs.removeTabAt(index);
    combo.addItem(tab);
  }

  private void restoreListeners(ActionListener listeners[]) {
    for (ActionListener light : listeners) {
      combo.addActionListener(light);
    }
  }

  /**
   * Used to prevent this combo from firing so selected tabs in combo can be changed
   */
  private ActionListener[] detachListeners() {
    // Returns the removed listeners so that restoreListeners can add them back in the same order.
    ActionListener listeners[] = combo.getActionListeners();
    for (ActionListener light : listeners) {
      combo.removeActionListener(light);
    }
    return listeners;
  }

  @Override
  public void onClear() {
    // Hides whatever a previous onClear displayed before the new selection is shown.
    if (shown != null) {
      shown.getContent().setVisible(false);
    }
    // This also returns when nothing is selected, since null is not a TabHeader.
    if (!(combo.getSelectedItem() instanceof TabHeader)) {
      return;
    }
    TabHeader renderer = (TabHeader) combo.getSelectedItem();
    if (renderer != null) {
      Component comp = renderer.getContent();
      // The content takes the panel size and starts 1px below the tab strip height; z-order 0 puts
      // it in front of the tab pane.
      comp.setSize(getSize());
      comp.setLocation(0, context.topButton.normalRightImage.getHeight(null)+1);
      comp.setVisible(true);
      add(comp);
      setComponentZOrder(comp, 0);
      // The header's action runs only when it has one.
      if (renderer.getTabAction() != null) renderer.runAction();
      shown = renderer;

      comboUi.getScroller().setVisible(renderer.isClosable());
    }
    // Clearing the pane's selection leaves the combo as the only selection.
    tabs.deselectAll();
  }

  @Override
  public void onSelect() {
    // Removing the combo's selected tab is the whole response to this callback.
    removeSelected();
  }

}
