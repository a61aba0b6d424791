package app.tournament;

import com.melvanix.client.components.geolocator.api.GeoLocationService;

import app.layout2.WindowContent;
import app.launch.RunnableFactory;
import app.navigation.NavigationController;
import app.table5.TableView;
import condition.Condition;
import condition.OrCondition;
import poker.game.GameTableListener;
import table.TableContext;

public class TournamentEngine extends RunnableFactory {

	public TournamentEngine(TableContext tables, GameTableListener game, NavigationController messages, WindowContent seat, GeoLocationService geoLocationService) {
		super(tables, game, messages, seat, geoLocationService);
	}

	/**
	 * Creates the task that is run for the given table view.
	 */
	@Override
	public Runnable createRunnable(TableView view) {
		// A new condition is built for each view, so views never share condition state.
		OrCondition proxy = createEngineProxy();
		return new TournamentTickTask(proxy, tables, game, view, messages);
	}

	/**
	 * Combines the rebuy condition with the ready check of the base class.
	 */
	private OrCondition createEngineProxy() {
		RebuyAllowedCondition rebuyCondition = new RebuyAllowedCondition(game);
        Condition readyToRemoveCondition = createReadyCheck();
        // Either condition alone is enough for the task to treat the table as left.
        return new OrCondition(rebuyCondition, readyToRemoveCondition);
	}
}
