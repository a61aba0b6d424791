/*
 * Toggle model for ImageRadioButton: it turns rollover off while the button is selected and, after
 * deselection, restores it to the button's rolloverAllowed setting.
 */
package app.swing;

import javax.swing.JToggleButton;

class RadioButtonModel extends JToggleButton.ToggleButtonModel
{
  final ImageRadioButton listener;

  RadioButtonModel(ImageRadioButton target)
  {
    super();
    listener = target;
  }  

  public void setSelected(boolean b)
  {
    super.setSelected(b);
    if (isSelected())
    {
      listener.setRolloverEnabled(false);
      setRollover(false);
    }
    else
    {
      listener.setRolloverEnabled(listener.rolloverAllowed);
    }
  }

}
