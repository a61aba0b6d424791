/*
 * Base factory for the tasks and conditions used around a table: idle, fallback, update, seat and
 * delayed runnables, plus a geolocation ready check. Subclasses supply createRunnable by combining
 * these building blocks. Every product is built from the table context, table listener, navigation
 * controller, window content and geolocation service passed to the constructor.
 */
package app.launch;

import app.callback.ActionRunner;
import app.dialog2.DialogModel;
import app.layout2.WindowContent;
import app.navigation.NavigationController;
import app.table5.TableView;
import app.tasks.QuitRunner;
import app.tasks.TargetRunner;
import com.melvanix.client.components.geolocator.api.GeoLocationService;
import concurrent.noop.NoOpRunnable;
import condition.Condition;
import poker.game.GameTableListener;
import table.TableActionTask;
import table.TableContext;

public abstract class RunnableFactory {

    protected final TableContext game;
    protected final GameTableListener tables;
    protected final NavigationController viewFactory;
    protected final WindowContent messages;
    private final GeoLocationService locator;


    public RunnableFactory(TableContext game, GameTableListener tables, NavigationController viewFactory,
                           WindowContent messages, GeoLocationService locator) {
        this.game = game;
        this.tables = tables;
        this.viewFactory = viewFactory;
        this.messages = messages;
        this.locator = locator;
    }


    public Runnable createIdleRunnable() {
        // Non-tournament tables get an ActionRunner on the navigation controller; tournament
        // tables get a runnable that does nothing.
        if (!game.getTable().getVariant().isTournament()) {
            return new ActionRunner(viewFactory);
        } else {
            return new NoOpRunnable();
        }
    }


    public abstract Runnable createRunnable(TableView view);



    public Runnable createFallbackRunnable(TableView view) {
        return new TargetRunner(view);
    }


    public Runnable createUpdateRunnable(DialogModel model) {
        return new QuitRunner(model);
    }


    public Runnable createSeatRunnable() {
        return new TableActionTask(tables, game, messages);
    }


    public Runnable createDelayedRunnable() {
        // The delayed runnable reads game and tables from this factory when it runs, so it uses
        // whatever table the context returns at that time.
        return new DelegatedRunnable(this);
    }


    public Condition createReadyCheck() {
        return new GeoLocationReadyCheck(game, locator);
    }

}
