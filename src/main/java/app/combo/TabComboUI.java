/*
 * Combo box UI that swaps in skin-based parts: a ComboEditor, an image list renderer, a
 * TabComboPopup with a PopupBorder, and a hidden arrow button. installComponents adds one more
 * action button in front of the combo, which getScroller returns once it is installed. No layout
 * manager is created, so the combo's children keep the bounds they set themselves. The loader and
 * factory fields are package-visible because TabComboPopup reads them to build its scroll pane.
 */
package app.combo;

import app.itembar.ItemBarPanel;
import app.tabs2.TabCallbacks;
import app.ui.actions.ComponentFactory;
import skin.scrollbar.ScrollBarSkin;
import ui.button.ButtonSkinSpec;
import ui.button.ImageButton;
import ui.combo2.ImageListCellRenderer;

import java.awt.LayoutManager;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class TabComboUI extends BasicComboBoxUI {

  private ItemBarPanel context;
  ScrollBarSkin loader;
  ComponentFactory factory;

  private ButtonSkinSpec scrollModel;
  private TabCallbacks tabHost;
  private int editorWidth;

  private ImageButton scroller;

  public TabComboUI(ComponentFactory factory, ItemBarPanel context, ScrollBarSkin loader,
      ButtonSkinSpec scrollModel, TabCallbacks tabHost, int editorWidth) {
    this.context = context;
    this.loader = loader;
    this.factory = factory;
    this.scrollModel = scrollModel;
    this.tabHost = tabHost;
    this.editorWidth = editorWidth;
  }

  @Override
  protected void installComponents() {
    super.installComponents();

    // Created after super.installComponents has added the editor and arrow button; z-order 0 then
    // puts it in front of them for painting and mouse events.
    scroller = factory.createActionButton(scrollModel, tabHost);
    comboBox.add(scroller);
    comboBox.setComponentZOrder(scroller, 0);
  }

  @Override
  protected JButton createArrowButton() {
    // hidden placeholder arrow button
    JButton button = factory.createImageButton(context.dropButton);
    // A real button is still returned because the basic UI attaches its popup listeners to it;
    // hiding it leaves the combo with no visible arrow.
    button.setSize(10, 10);
    button.setVisible(false);
    return button;
  }

  @Override
  protected ListCellRenderer createRenderer() {
    ImageListCellRenderer renderer = new ImageListCellRenderer(context.itemButton, factory.getConverter());
    renderer.setAlpha(22);
    return renderer;
  }

  @Override
  protected ComboBoxEditor createEditor() {
    // The editor uses the top button skin for its edges, the drop button skin for its icon, and
    // editorWidth as its width.
    return new ComboEditor(factory.getConverter(), context.topButton, context.dropButton, editorWidth);
  }

  @Override
  protected ComboPopup createPopup() {
    // TabComboPopup receives this UI so that its scroll pane is built by the factory with the
    // scrollbar skin.
    BasicComboPopup popup = new TabComboPopup(this, comboBox);
    popup.setBorder(new PopupBorder(context.topButtonEnd, factory.getConverter()));
    return popup;
  }

  @Override
  protected LayoutManager createLayoutManager() {
    // Returning null leaves the combo without a layout manager, so the editor keeps the bounds
    // ComboTextField sets in its constructor.
    return null;
  }

  public ImageButton getScroller() {
    // Null until installComponents has run.
    return scroller;
  }
}
