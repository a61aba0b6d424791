package app.gametype;

import app.lobby.filter.GameFilterType;
import app.lobby.filter.QuickSelectPresets;
import app.lobby.filter.SngTableFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writes the quick seat selections (game, stakes, seats) as one text of filter type labels,
 * "TEXAS_NO_LIMIT,QS_NO_LIMIT_STAKES_2,QS_SEATS_6", and reads such a text back into presets.
 */
public class GameTypeListParser {

    private static final String SEPARATOR = ",";

    private static final int SELECTION_COUNT = 3;

    private final QuickSelectPresets presets;

    public GameTypeListParser(QuickSelectPresets presets) {
        this.presets = presets;
    }

    /**
     * A missing selection is written as an empty label, which isValidGameTypeList rejects.
     */
    public static String formatGameTypes(List selections) {
        StringBuilder text = new StringBuilder();
        for (Iterator i = selections.iterator(); i.hasNext(); ) {
            SngTableFilter filter = (SngTableFilter) i.next();
            if (filter != null) text.append(filter.getTableType().getLabel());
            if (i.hasNext()) text.append(SEPARATOR);
        }
        return text.toString();
    }

    /**
     * True for exactly three known filter type labels.
     */
    public static boolean isValidGameTypeList(String text) {
        String[] labels = text.split(SEPARATOR, -1);
        if (labels.length != SELECTION_COUNT) return false;
        for (int i = 0; i < labels.length; i++) {
            if (GameFilterType.fromLabel(labels[i]) == null) return false;
        }
        return true;
    }

    /**
     * The presets named by a valid text, in its order; an empty list for any other text.
     */
    public List parseGameTypes(String text) {
        List result = new ArrayList();
        if (!isValidGameTypeList(text)) return result;
        String[] labels = text.split(SEPARATOR, -1);
        for (int i = 0; i < labels.length; i++) {
            result.add(presets.getPreset(GameFilterType.fromLabel(labels[i])));
        }
        return result;
    }
}
