package app.combo;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.plaf.basic.BasicComboPopup;

class TabComboPopup extends BasicComboPopup {

  final TabComboUI owner;

  TabComboPopup(TabComboUI ui, JComboBox box) {
    super(box);
    owner = ui;
    // super() asks for the scroller before owner is set; it is built again now with the factory.
    remove(scroller);
    scroller = createScroller();
    add(scroller);
  }

  @Override
  protected JScrollPane createScroller() {
    if (owner == null) {
      return super.createScroller();
    }
    // The factory supplies the scroll pane, so the popup list scrolls with the skinned bar from
    // loader.
    return owner.factory.createScrollPane(list, owner.loader);
  }

}
