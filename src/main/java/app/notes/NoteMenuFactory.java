/*
 * Builds a note menu panel from the table template. For each menu entry index it combines the
 * small, normal and large positions into a point function stored under that index. It then passes
 * the map, with the first entry's tag, to the placement.
 */
package app.notes;

import app.layout2.PointFunction;
import app.tabletemplate.TableTemplate;
import app.ui.actions.ComponentFactory;
import java.util.HashMap;
import java.util.Map;
import notetag.NoteTag;

public class NoteMenuFactory {

    private TableTemplate tableModel;
    private boolean mirrored;
    private ComponentFactory parent;

    public NoteMenuFactory(TableTemplate tableModel, boolean mirrored, ComponentFactory skin) {
        this.tableModel = tableModel;
        this.mirrored = mirrored;
        this.parent = skin;
    }

    public NoteMenuPanel create() {
        Map buttonFunctions = new HashMap();
        // The small and large lists must have at least as many entries as the normal list, and
        // index 0 must exist for the tag read below.
        for (int i = 0; i < tableModel.playerNotesMenues.size(); i++) {
            PointFunction pointFunction = new PointFunction(((NoteTag) tableModel.playerNotesMenuesSmall.get(i)).position, ((NoteTag) tableModel.playerNotesMenues.get(i)).position, ((NoteTag) tableModel.playerNotesMenuesLarge.get(i)).position);
            buttonFunctions.put(i, pointFunction);
        }

        NoteMenuPlacement placement = new NoteMenuPlacement(((NoteTag) tableModel.playerNotesMenues.get(0)), buttonFunctions, mirrored);
        return new NoteMenuPanel(placement, parent);
    }


}
