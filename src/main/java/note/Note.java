package note;

/**
 * A player's note as the notes service holds it: the player's name and the classification (the
 * tag index) set for the player. A note that has not been fetched yet is not loaded.
 */
public class Note {
    private final String playerName;
    private final int classification;
    private final boolean loaded;

    public Note(String playerName, int classification, boolean loaded) {
        this.playerName = playerName;
        this.classification = classification;
        this.loaded = loaded;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerId() {
        return playerName;
    }

    public int getClassification() {
        return classification;
    }

    public int getTagIndex() {
        return classification;
    }

    public int getIndex() {
        return classification;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public Note withClassification(int newClassification) {
        return new Note(playerName, newClassification, loaded);
    }
}
