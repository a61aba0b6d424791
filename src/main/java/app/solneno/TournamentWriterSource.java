package app.solneno;

/**
 * Creates tournament hand history writers.
 */
public interface TournamentWriterSource
{

    /**
     * @return tournament history writer
     */
    TournamentHistoryWriter createTournamentWriter();
}
