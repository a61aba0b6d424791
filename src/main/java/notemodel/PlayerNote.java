/*
 * Extends Note with text and always passes true as loaded to the base.
 */
package notemodel;

import note.Note;

/**
 * A loaded note with its text.
 */
public class PlayerNote extends Note {
    private final String text;

    public PlayerNote(String playerName, String text, int classification) {
        super(playerName, classification, true);
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Overridden so a reclassified note stays a PlayerNote and keeps its text; the inherited
     * version would return a plain Note without it.
     */
    @Override
    public Note withClassification(int newClassification) {
        return new PlayerNote(getPlayerName(), text, newClassification);
    }
}
