package app.notes.task;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.notes.model.NoteEntry;
import app.storage.PropertiesStorage;

/**
 * A user's notes as stored in a properties value: one line per player, "alias TAB category TAB
 * note" (tabs and line breaks in a note are stored as spaces). flush writes them back.
 */
public class NoteFile {
    private final Map entries = new LinkedHashMap();
    private final PropertiesStorage storage;

    /**
     * @param data the stored value, null when there is none yet
     */
    public NoteFile(String data, PropertiesStorage storage) {
        this.storage = storage;
        if (data != null) {
            String[] lines = data.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] fields = lines[i].split("\t", 3);
                if (fields.length == 3) {
                    entries.put(fields[0], new NoteEntry(fields[0], Integer.parseInt(fields[1]), fields[2]));
                }
            }
        }
    }

    /**
     * The player's entry; a player without one has no category and an empty note.
     */
    public NoteEntry getDetails(String alias) {
        NoteEntry entry = (NoteEntry) entries.get(alias);
        return entry != null ? entry : new NoteEntry(alias, NoteEntry.NONE, "");
    }

    public void write(NoteEntry entry) {
        entries.put(entry.getAlias(), entry);
    }

    /** The entries in the order they were first written */
    public Iterator iterator() {
        return entries.values().iterator();
    }

    public void clear() {
        entries.clear();
    }

    public void flush() {
        StringBuilder data = new StringBuilder();
        for (Iterator i = entries.values().iterator(); i.hasNext();) {
            NoteEntry entry = (NoteEntry) i.next();
            data.append(entry.getAlias()).append('\t').append(entry.getCategory()).append('\t')
                    .append(entry.getNote().replace('\t', ' ').replace('\n', ' ')).append('\n');
        }
        storage.write(data.toString());
    }
}
