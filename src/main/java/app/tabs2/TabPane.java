/*
 * Tabbed pane whose tab headers are TabHeader components kept in its own list, tabComponents,
 * which replaces JTabbedPane's tab-component storage. The list is indexed in step with the tabs,
 * so tabs must be added through addHeaderTab and removed through removeTabAt. The plain addTab
 * overloads throw; createTab and addNewTab build a TabHeader, add the tab and attach a
 * TabCloseListener. setSelectedIndex saves the previously selected content in selectedContent and
 * switches the header label styles. TabCloseListener uses that saved content to restore selection
 * after the selected tab is closed.
 */
package app.tabs2;

import app.model.convert.ModelConverter;
import app.combo.TabPaneUI;
import app.labelbutton.LabelButtonPane;
import skin.parse.ButtonEdgeSkin;
import skin.parse.ButtonSkin;
import skin.parse.TextSkin;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * A tabbed pane that uses TabHeader components as tab headers and
 * allows close buttons on some of the tabs.
 */
public class TabPane extends JTabbedPane {

  private TextSkin theme;
  private ButtonSkin tabStyle;
  private ButtonEdgeSkin closeStyle;

  private ModelConverter context;
  private int maxTabs;
  private Vector tabComponents;
  private TabPaneUI uiDelegate;
  Component selectedContent;

  public TabPane(ModelConverter context, TextSkin theme,
      ButtonSkin tabStyle, ButtonEdgeSkin closeStyle, int margin,
      int maxTabs) {
    this.theme = theme;
    this.tabStyle = tabStyle;
    this.context = context;
    this.closeStyle = closeStyle;
    this.maxTabs = maxTabs;
    // Headers by tab index, which must stay in step with the tab order.
    this.tabComponents = new Vector(1);

    setFont(theme.fontInfo.font);
    setTabLayoutPolicy(SCROLL_TAB_LAYOUT);

    // Created once and reapplied by updateUI, so a change of look and feel keeps this delegate.
    uiDelegate = new TabPaneUI(closeStyle, margin);
    setUI(uiDelegate);

    // Selection changes run the newly selected header's tab action.
    addChangeListener(new TabChangeListener(this));
  }

  public void updateUI() {
    super.updateUI();
    setUI(uiDelegate);
  }

  public void addTab(String title, Component content) {
    // Throws so that every tab gets a TabHeader through createTab or addNewTab.
    throw new RuntimeException(
        "This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
  }

  public void addTab(String title, Icon icon, Component content) {
    throw new RuntimeException(
        "This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
  }

  public void addTab(String title, Icon icon, Component content,
      String tip) {
    throw new RuntimeException(
        "This is a JPCTabbedPane, please use addTab(String, Component, TabAction, boolean)");
  }

  public Component addNewTab(LabelButtonPane pane,
      Component content) {
    // The button's caption key becomes the title. The noop action means selecting this tab runs
    // nothing.
    return createTab(pane.labelButton.caption.key,
        pane.labelButton.width, content, createNoopAction());
  }

  public Component createTab(String title, int width,
      Component content, ActionCallback tabActon) {

    // The selected text colour is the close style's pressed caption colour. tabStyle is passed as
    // the header's close skin, so a closable action needs a non-null tabStyle.
    Color selectedBgColor = closeStyle.captionColorPressed;
    TabHeader tabHeader = new TabHeader(context, title, width,
        content, tabActon, theme, tabStyle, selectedBgColor);

    addHeaderTab(tabHeader, content);
    tabHeader.setListener(new TabCloseListener(this));
    return tabHeader;
  }

  public void removeTabAt(int index) {
    // The tab is removed first, then its header as a child, then its list entry. getTabComponent
    // must run before removeTabComponent, or it would return the next header.
    super.removeTabAt(index);
    remove(getTabComponent(index));
    removeTabComponent(index);
  }

  void addHeaderTab(TabHeader tabHeader, Component content) {
    super.addTab(tabHeader.getTitle(), content);
    // Registers the header at the index of the tab just added.
    setTabComponent(getTabCount() - 1, tabHeader);

    // True only when the list holds just this header, meaning the first tab added, which starts
    // out marked selected.
    if (tabComponents.size() == 1) {
      tabHeader.showSelected();
    }

    // TabHeader is a UIResource, so JTabbedPane.add makes it a plain child and does not create
    // another tab for it.
    add(tabHeader);
  }

  public int getMaxTabs() {
    return maxTabs;
  }

  public List getClosableTabs() {
    List closable = new ArrayList();

    for (int i = 0; i < getTabCount(); i++) {
      TabHeader tabHeader = (TabHeader) getTabComponent(i);
      if (tabHeader.isClosable())
        closable.add(tabHeader);
    }

    return closable;
  }

  public void setSelectedIndex(int index) {
    // Saved on every call, including deselectAll, so TabCloseListener can restore it later.
    selectedContent = getSelectedComponent();

    // Clears the old header's selected look before switching.
    if (selectedContent != null) {
      ((TabHeader) getTabComponent(getSelectedIndex()))
          .showDeselected();
    }

    super.setSelectedIndex(index);
    // Index -1, as deselectAll passes, leaves no header marked as selected.
    if (index > -1 && getTabComponent(index) != null) {
      ((TabHeader) getTabComponent(index)).showSelected();
    }
  }

  public void deselectAll() {
    setSelectedIndex(-1);
  }

  public boolean hasSelection() {
    return getSelectedIndex() != -1;
  }

  public void setTabComponent(int index, Component comp) {
    // Rejects a component that is already tab content in this pane.
    if (comp != null && indexOfComponent(comp) != -1)
      throw new IllegalArgumentException(
          "Component is already added to this JTabbedPane");

    Component oldComp = getTabComponent(index);
    if (comp != oldComp) {
      int tabIndex = indexOfHeader(comp);
      // A header already in the list, or null, is ignored. Otherwise the header is inserted at
      // index and later entries shift up.
      if (tabIndex != -1 || comp == null) {
        return;
      }

      tabComponents.add(index, comp);
      firePropertyChange("indexForTabComponent", -1, index);
    }
  }

  public Component getTabComponent(int index) {
    // An index at or past the end gives null instead of throwing, but a negative index still
    // throws from the Vector.
    if (tabComponents.size() <= index)
      return null;

    return (Component) tabComponents.get(index);
  }

  public int indexOfHeader(Component tabComponent) {
    // Identity scan over the current tabs, returning -1 when the header is absent.
    for (int i = 0; i < getTabCount(); i++) {
      if (getTabComponent(i) == tabComponent)
        return i;
    }
    return -1;
  }

  private void removeTabComponent(int index) {
    tabComponents.removeElementAt(index);
  }

  final void restoreSelection() {
    // Restores only if the saved content is still a tab. Otherwise the selection stays where
    // JTabbedPane left it after the removal.
    if (selectedContent != null
        && indexOfComponent(selectedContent) > -1) {
      // setSelectedComponent goes through setSelectedIndex, which overwrites selectedContent, and
      // TabCloseListener then sets it to null.
      setSelectedComponent(selectedContent);
    }
  }

  private ActionCallback createNoopAction() {
    return new NoopTabAction(this);
  }

}
