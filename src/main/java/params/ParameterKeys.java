package params;

/**
 * Names of the parameters a tournament table view link carries (app.lobby8.TournamentLoadPanel).
 */
public final class ParameterKeys {
	public static final String VIEW_PARAMETER_KEY = "view";
	public static final String TABLE_ID_PARAMETER_KEY = "tableId";
	public static final String TOURNAMENT_ID_PARAMETER_KEY = "tournamentId";

	private ParameterKeys() {
	}
}
