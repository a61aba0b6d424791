/*
 * Picks a table-cell icon for a player or a table. The current one gets the current image. One
 * known to the registry's repository gets the normal or highlighted image, depending on selection.
 * An unknown one gets null. Each call wraps the chosen image in a new ImageIcon.
 */
package app.swing;

import java.awt.Image;

import javax.swing.ImageIcon;

import app.table.TableRegistry;

public class ImageIconFactory
{
  private Image currentImage;
  private Image fallbackImage;
  private Image normalImage;
  private Image highlightImage;
  private TableRegistry lookup;

  /**
   *
   * @param currentImage Current image for current table
   * @param fallbackImage image used for "not current".
   * @param lookup source of the current player and the table list
   */
  public ImageIconFactory(Image currentImage, Image fallbackImage, TableRegistry lookup)
  {
    // This constructor passes the fallback image as both the normal and the highlighted image, so
    // selection does not change the state icon.
    this(currentImage, fallbackImage, fallbackImage, fallbackImage, lookup);
  }

  public ImageIconFactory(Image currentImage, Image fallbackImage, Image defaultImage, Image selectedImage, TableRegistry lookup)
  {
    this.currentImage = currentImage;
    this.fallbackImage = fallbackImage;
    this.normalImage = defaultImage;
    this.highlightImage = selectedImage;
    this.lookup = lookup;
  }

  protected ImageIcon iconForName(String playerName, boolean isSelected)
  {
    if (playerName.equals(lookup.getPlayerInfo().getLabel()))
    {
      return currentIcon();
    }
    if (lookup.getTalmeTorRepository().hasPlayer(playerName))
    {
      return stateIcon(isSelected);
    }
    else
    {
      return null;
    }
  }

  /**
   * The current-table test compares localId, while the repository lookup uses id; when localId
   * equals currentTableId the repository is never consulted.
   */
  protected ImageIcon iconForId(long id, long localId, long currentTableId, boolean isSelected)
  {
    if (localId == currentTableId)
    {
      return currentIcon();
    }
    if (lookup.getTalmeTorRepository().hasTable(Long.valueOf(id)))
    {
      return stateIcon(isSelected);
    }
    else
    {
      return null;
    }
  }

  protected ImageIcon fallbackIcon()
  {
    assert fallbackImage != null;
    return new ImageIcon(fallbackImage);
  }

  protected ImageIcon stateIcon(boolean isSelected)
  {
    assert normalImage != null;
    assert highlightImage != null;

    if (isSelected)
      return new ImageIcon(highlightImage);
    else
      return new ImageIcon(normalImage);
  }

  protected ImageIcon currentIcon()
  {
    assert currentImage != null;
    return new ImageIcon(currentImage);
  }
}
