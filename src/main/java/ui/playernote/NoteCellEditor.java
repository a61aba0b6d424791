/*
 * Supplies the table cell editor for a player-name column. One shared IconTextButtonPanel is
 * reconfigured for each edited cell: it shows the name, a note button when the player has a note,
 * and a tag icon when the player is tagged. Pressing the button goes through NotePressListener,
 * which stops editing and reports the name to the presenter listener. Note and tag state are read
 * from the Config on every call.
 */
package ui.playernote;

import java.awt.Component;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.notes.task.Config;
import app.swing.IconTextButtonPanel;
import app.swing.ImageIconFactory;
import app.swing.StyledTable;
import app.view.StringListener;
import tagset.TagSet;

public class NoteCellEditor extends DefaultCellEditor {
    StringListener presenterListener;
    IconTextButtonPanel noteRenderer;
    
    /**
     * Holds six tag icons at positions 0 to 5, one per tag sprite. A note's tag index is used
     * directly as the position, so the index must fall in that range.
     */
    private ArrayList icons;
    
    private Config noteService;
    
    public NoteCellEditor(JButton button, TagSet tagSet, StringListener listener, Config noteService, ImageIconFactory f, Image boardSkin) {
        // The checkbox is needed only by the DefaultCellEditor constructor. The component this
        // editor returns is always noteRenderer.
        super(new JCheckBox());
        
        this.presenterListener = listener;
        this.noteService = noteService;
        
        noteRenderer = new IconTextButtonPanel(new JLabel(), button, f);
        noteRenderer.setImage(boardSkin);
        noteRenderer.setOpaque(true);
        
        // The listener reads this editor's package-private fields, which are assigned before this
        // point.
        button.addActionListener(new NotePressListener(this));
        
        icons = new ArrayList();
        
        icons.add(new ImageIcon(tagSet.tag0Sprite.image));
        icons.add(new ImageIcon(tagSet.tag1Sprite.image));
        icons.add(new ImageIcon(tagSet.tag2Sprite.image));
        icons.add(new ImageIcon(tagSet.tag3Sprite.image));
        icons.add(new ImageIcon(tagSet.tag4Sprite.image));
        icons.add(new ImageIcon(tagSet.tag5Sprite.image));
    }
    
    @Override
    public Component getTableCellEditorComponent(JTable table, Object o, boolean selected, int row, int col) {
        // The cell value must be a String player name, or the cast throws.
        String name = (String) o;
        
        boolean hasNote = noteService.hasNote(name);
        boolean isTagged = noteService.isTagged(name);
        
        // The table must be a StyledTable. Its text colour and per-row font are copied so the
        // editor matches the row it covers.
        StyledTable playerTable = (StyledTable) table;
        
        noteRenderer.getLabel().setForeground(playerTable.getTextColor());
        noteRenderer.getLabel().setFont(playerTable.getRowFont(row));
        
        // Reset on every call, overriding the opaque setting from the constructor, so the panel
        // does not paint its own background.
        noteRenderer.setOpaque(false);
        noteRenderer.getLabel().setOpaque(false);
        
        noteRenderer.setLabel(name, selected);
        noteRenderer.setButtonVisible(hasNote);
        
        if (isTagged) {
            // getNote is only asked for tagged names. For example, tag index 2 selects the icon
            // built from tag2Sprite.
            int tagId = noteService.getNote(name).getTagIndex();
            
            noteRenderer.showIcon((ImageIcon) icons.get(tagId));
        } else {
            noteRenderer.createTile();
        }
        
        return noteRenderer;
    }

    /**
     * Overridden so the protected method is declared in this package, which lets NotePressListener
     * call it.
     */
    @Override
    protected void fireEditingStopped() {
        super.fireEditingStopped();
    }
}
