/*
 * A panel showing a table's title and structure with one action button, positioned from a table
 * layout's preview pane. A button click is forwarded as the ACTION_BUTTON_CLICKED command string
 * to each registered StringListener. setTitle and setSubtitle only replace the two labels' text.
 */
package ui.selection;

import app.ui.actions.ComponentFactory;
import app.ui.actions.DefaultButtonFactory;
import app.view.ImagePanel;
import app.view.ListenerRegistry;
import app.view.StringListener;

import skin.parse.ButtonEdgeSkin;

import tablelayout.TableLayout;
import tablepreview.TablePreviewPane;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class InfoPanel extends ImagePanel implements ActionListener
{
 public final static String ACTION_BUTTON_CLICKED = "action_button_clicked";
 private ListenerRegistry   dispatcher;
 private JLabel             titleLabel;
 private JLabel             subtitleLabel;

 public InfoPanel(ComponentFactory pf, TableLayout table_load)
 {
  super(false, pf, new DefaultButtonFactory());
  dispatcher = new app.view.ListenerList();
  layout(table_load);
 }

 public void addListener(StringListener listener)
 {
  dispatcher.add(listener);
 }

 private void layout(TableLayout table_load)
 {
  TablePreviewPane preview_view = table_load.tablePreviewPane;
  // Adds the preview pane's offset to the layout's origin: a pane at (10,20) in a layout at
  // (100,50) lands at (110,70).
  setLocation(preview_view.getX() + table_load.getX(), preview_view.getY() + table_load.getY());
  addButton(preview_view.openTableButton);
  titleLabel = getComponentFactory().createTextLabelComponent(preview_view.tableName);
  add(titleLabel);
  subtitleLabel = getComponentFactory().createTextLabelComponent(preview_view.tableStructure);
  add(subtitleLabel);
  Rectangle r = boundsFromOrigin(this);
  setOpaque(false);
  setBounds(r);
 }

 private void addButton(ButtonEdgeSkin bd)
 {
  JButton button = getComponentFactory().createButton(bd);
  // This command string is what actionPerformed forwards and what DetailController compares
  // against.
  button.setActionCommand(ACTION_BUTTON_CLICKED);
  button.addActionListener(this);
  add(button);
 }

 public void setTitle(String table_name)
 {
  titleLabel.setText(table_name);
 }

 public void setSubtitle(String table_structure)
 {
  subtitleLabel.setText(table_structure);
 }

 // ActionListener
 public void actionPerformed(ActionEvent e)
 {
  // Any command reaching this listener is forwarded, and the action button is the only source
  // registered here.
  dispatcher.accept(e.getActionCommand());
 }
}
