/*
 * An image check box that stores its selection as "true" or "false" under its name. Every action
 * event writes the value through a ComboListener, and refresh reloads the stored value through the
 * restorer.
 */
package app.swing;

import app.text.layout.ImageElement;
import app.text.layout.StyledText;
import persistence.ComboListener;
import persistence.PersistableComponent;
import persistence.PersistableRestorer;
import ui.combo.Refreshable;

public class CheckBoxComponent extends ImageCheckBox implements PersistableComponent, Refreshable
{
  private String name;

//  endast vid refresh
  private boolean initialSelected;
  private PersistableRestorer binding;

  public CheckBoxComponent(ImageElement imageSelected, ImageElement imageUnselected, StyledText label, String name, PersistableRestorer binding)
  {
    super(imageSelected, imageUnselected, label);
    this.name = name;
    this.binding = binding;
  }

  public String getKey()
  {
    return name;
  }

  public String getValue()
  {
    return Boolean.toString(isSelected());
  }

  public void setValue(String value)
  {
    // Only records the value, which reaches the box at the next refresh; parseBoolean ignores case
    // and turns any other text into false.
    this.initialSelected = Boolean.parseBoolean(value);
  }

  public void persistTo(ComboListener comboListener)
  {
    addActionListener(new ActionDispatcher(this, comboListener));
  }

  public boolean isValid(String value)
  {
    if (value == null)
      return false;
    boolean result = (value.compareToIgnoreCase("false") == 0)
            || (value.compareToIgnoreCase("true") == 0);
    return result;
  }

  public String toString()
  {
    return "<JPCCheckBox, name: " + name + ">";
  }

  public void refresh()
  {
    // The restorer gets this component first, so any value it passes to setValue is what the next
    // line applies.
    binding.restore(this);
    setSelected(initialSelected);
  }
}
