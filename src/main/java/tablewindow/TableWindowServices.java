/*
 * Per-table services that configureTable uses to build the view factory, table view, presenter,
 * seat tracker and close runnable. As a Disposable, it is registered in the window's
 * DisposableRegistry by configureTable.
 */
package tablewindow;

import app.autopost.InfoTextBuilderFactory;
import app.focus.Gate;
import app.launch.RunnableFactory;
import app.layout2.ContainerLayout;
import app.layout2.ScalableLayer;
import app.layout2.Window;
import app.layout2.WindowContent;
import app.evrerio.EvreRioTracker;
import app.session2.Disposable;
import app.session2.DisposableRegistry;
import app.table5.AbstractTableView;
import app.table5.TableCollectionSource;
import app.table5.TablePresenter;
import app.table5.TableViewFactory;
import table.TableContext;

public interface TableWindowServices extends Disposable {

	/**
	 * The scheduler argument is the same registry the services are registered in.
	 */
	TableViewFactory createViewFactory(TableContext table,
			ScalableLayer modalWindow, ContainerLayout sidePanel,
			RunnableFactory runnableFactory, DisposableRegistry scheduler);

	RunnableFactory createRunnableFactory(TableContext table,
			WindowContent frame);

	AbstractTableView createTableView(TableContext table, Window window,
			ScalableLayer modalWindow, ContainerLayout sidePanel,
			TableViewFactory factory, WindowContent content);

	TablePresenter createPresenter(ScalableLayer modalWindow,
			ContainerLayout sidePanel, TableContext table, Gate gate,
			TableCollectionSource collection, EvreRioTracker tracker);

	InfoTextBuilderFactory getInfoTextBuilderFactory();

	EvreRioTracker createEvreRioTracker(TableContext table,
			DisposableRegistry scheduler);

	/**
	 * Decides whether the Ctrl+Left and Ctrl+Right seat-move keys are bound.
	 */
	boolean isRotationEnabled();

}
