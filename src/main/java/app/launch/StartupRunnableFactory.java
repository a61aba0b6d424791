/*
 * Startup variant of the factory. Its main runnable runs the seat task when a combined ready check
 * passes, and otherwise clears the given table view.
 */
package app.launch;

import app.layout2.WindowContent;
import app.navigation.NavigationController;
import app.table5.TableView;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import condition.Condition;
import condition.OrCondition;
import poker.game.GameTableListener;
import table.TableContext;

public class StartupRunnableFactory extends RunnableFactory {

    public StartupRunnableFactory(TableContext game,
                                  GameTableListener tables,
                                  NavigationController viewFactory, WindowContent messages,
                                  GeoLocationService geoLocationService) {
        super(game, tables, viewFactory, messages, geoLocationService);
    }


    @Override
    public Runnable createRunnable(TableView table) {
        return new ConditionalRunnable(createReadyCheck2(),
                createSeatRunnable(),
                table);
    }


    private Condition createReadyCheck2() {
        ReadyCheck readyCheck = new ReadyCheck(game);
        Condition readyCheck2 = createReadyCheck();
        // The combined check joins the table-action ReadyCheck with the inherited geolocation
        // check through OrCondition.
        return new OrCondition(readyCheck, readyCheck2);
    }

}
