/*
 * Maps a function key to the matching button skin field of a shortcut panel. The plain panel knows
 * F1 to F3, and the extended panel adds F9.
 */
package app.swing;

import app.layout2.KeyCode;
import ui.extendedshortcuts.ExtendedShortcutPanel;
import skin.parse.ImageSkin;
import ui.shortcuts.ShortcutPanel;

public class StateImageSelector
{
  public static ImageSkin selectImage(ShortcutPanel shortcutPanel, KeyCode key)
  {
    switch(key)
    {
      case F1:
        return shortcutPanel.shortcutF1Button;

      case F2:
        return shortcutPanel.shortcutF2Button;

      case F3:
        return shortcutPanel.shortcutF3Button;
    }
    // Any other key, F9 included, gives null for the plain panel.
    return null;
  }

  public static ImageSkin selectImage(ExtendedShortcutPanel shortcutPanel, KeyCode key)
  {
    switch(key)
    {
      case F1:
        return shortcutPanel.shortcutF1Button;

      case F2:
        return shortcutPanel.shortcutF2Button;

      case F3:
        return shortcutPanel.shortcutF3Button;

      case F9:
        return shortcutPanel.shortcutF9Button;
    }
    return null;
  }

}
