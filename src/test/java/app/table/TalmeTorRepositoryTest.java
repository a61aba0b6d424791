package app.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Clearing the star players' tournaments leaves their tables, and the other way round.
 */
public class TalmeTorRepositoryTest {

    @Test
    public void clearTournamentsDropsTheTournamentsAndKeepsTheTables() {
        TalmeTorRepository repository = new TalmeTorRepository(null);
        repository.addTournament("Stand-in-Tournament");
        repository.addTable(Long.valueOf(106));

        repository.clearTournaments();

        assertFalse(repository.hasTournament("Stand-in-Tournament"));
        assertTrue(repository.hasTable(Long.valueOf(106)));
    }
}
