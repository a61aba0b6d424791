package app.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import app.notes.task.Config;
import tagset.TagSet;

/**
 * Renders a player name cell: the name with the icon of the player's table, and beside it the
 * player's note tag, or the note button while the player has no tag.
 */
public class FlagCellRenderer extends BaseTableCellRenderer
{
  private final JButton noteButton;
  private final TagSet tagSet;
  private final Config notes;

  public FlagCellRenderer(JButton noteButton, TagSet tagSet, Config notes, ImageIconFactory icons)
  {
    super(icons);
    this.noteButton = noteButton;
    this.tagSet = tagSet;
    this.notes = notes;
  }

  /** The icon of the player's table, or null when the player is not at a listed table */
  protected ImageIcon iconFor(String playerName, boolean isSelected)
  {
    return icons.iconForName(playerName, isSelected);
  }

  protected Component createRendererComponent(String playerName, JLabel label, JTable table, boolean isSelected, int row)
  {
    if (!notes.hasNotes())
      return label;
    JPanel panel = new JPanel(new BorderLayout());
    panel.setOpaque(label.isOpaque());
    panel.setBackground(label.getBackground());
    panel.add(label, BorderLayout.CENTER);
    if (notes.isTagged(playerName))
      panel.add(new JLabel(new ImageIcon(tagImage(notes.getNote(playerName).getTagIndex()))), BorderLayout.EAST);
    else
      panel.add(noteButton, BorderLayout.EAST);
    return panel;
  }

  private BufferedImage tagImage(int tag)
  {
    switch (tag)
    {
      case 0: return tagSet.tag0Sprite.image;
      case 1: return tagSet.tag1Sprite.image;
      case 2: return tagSet.tag2Sprite.image;
      case 3: return tagSet.tag3Sprite.image;
      case 4: return tagSet.tag4Sprite.image;
      case 5: return tagSet.tag5Sprite.image;
      default: return tagSet.tagSprite.image;
    }
  }
}
