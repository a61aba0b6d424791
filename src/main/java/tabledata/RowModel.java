package tabledata;

/**
 * One row that is not a game, such as the column captions of a lobby table.
 */
public class RowModel {
    private final TournamentData data;

    public RowModel(TournamentData data) {
        this.data = data;
    }

    public TournamentData getData() {
        return data;
    }
}
