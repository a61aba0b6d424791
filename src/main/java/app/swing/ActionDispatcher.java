/*
 * Adapts a ComboListener to a Swing ActionListener: every action event, whatever it carries, asks
 * the handler to persist the one component given at construction.
 */
package app.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import persistence.ComboListener;
import persistence.PersistableComponent;

public class ActionDispatcher implements ActionListener
{
  private final PersistableComponent item;
  private final ComboListener handler;

  public ActionDispatcher(PersistableComponent persistableItem, ComboListener comboListener)
  {
    this.item = persistableItem;
    this.handler = comboListener;
  }

  public void actionPerformed(ActionEvent e)
  {
    handler.persist(item);
  }
}
