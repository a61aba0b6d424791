package ui.playernote;

import java.awt.Point;

import app.dialog.DefaultDialogPanel;
import dialog.DialogBox;
import functional.Function;
import skin.scrollbar.ScrollBarSkin;

/**
 * Holds the skins and the position function used to build the note panel and to move it.
 */
public class PlayerNoteContext {
    private final Function playerData;
    private final DialogBox noteData;
    private final ScrollBarSkin statsData;
    private DefaultDialogPanel chartData;

    public PlayerNoteContext(Function playerPosition, DialogBox noteData, ScrollBarSkin statsData, DefaultDialogPanel chartData) {
        this.playerData = playerPosition;
        this.noteData = noteData;
        this.statsData = statsData;
        this.chartData = chartData;
    }
    
    public DialogBox getNoteData() {
        return noteData;
    }
    
    public Point pointAt(double fraction) {
        // The function must return a Point for every fraction, or this cast throws.
        return (Point) playerData.apply(fraction);
    }
    
    public ScrollBarSkin getStatsData() {
        return statsData;
    }
    
    public DefaultDialogPanel getChartData() {
        return chartData;
    }
}
