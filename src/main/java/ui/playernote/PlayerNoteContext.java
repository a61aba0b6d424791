/*
 * Bundles the skins the note menu panel is built from, together with a function that maps an
 * animation fraction to a screen position.
 */
package ui.playernote;

import java.awt.Point;

import app.dialog.DefaultDialogPanel;
import dialog.DialogBox;
import functional.Function;
import skin.scrollbar.ScrollBarSkin;

public class PlayerNoteContext {
    private final Function playerPosition;
    private final DialogBox editorSkin;
    private final ScrollBarSkin scrollBarSkin;
    private DefaultDialogPanel loadingSkin;

    public PlayerNoteContext(Function playerPosition, DialogBox editorSkin, ScrollBarSkin scrollBarSkin, DefaultDialogPanel loadingSkin) {
        this.playerPosition = playerPosition;
        this.editorSkin = editorSkin;
        this.scrollBarSkin = scrollBarSkin;
        this.loadingSkin = loadingSkin;
    }
    
    public DialogBox getEditorSkin() {
        return editorSkin;
    }
    
    /**
     * The function receives the fraction boxed as a Double and must return a Point, or the cast
     * throws.
     */
    public Point pointAt(double fraction) {
        return (Point) playerPosition.apply(fraction);
    }
    
    public ScrollBarSkin getScrollBarSkin() {
        return scrollBarSkin;
    }
    
    public DefaultDialogPanel getLoadingSkin() {
        return loadingSkin;
    }
}
