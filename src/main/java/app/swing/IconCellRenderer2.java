package app.swing;

import javax.swing.ImageIcon;

/**
 * Base of renderers that mark names with the icons of an ImageIconFactory.
 */
public class IconCellRenderer2
{
  protected final ImageIconFactory icons;

  public IconCellRenderer2(ImageIconFactory icons)
  {
    this.icons = icons;
  }

  /** The icon of the current player or table */
  public ImageIcon getDefaultIcon()
  {
    return icons.currentIcon();
  }

  /** The icon of what is not the current one */
  public ImageIcon getUnknownIcon()
  {
    return icons.fallbackIcon();
  }
}
