/*
 * Builds and wires table windows. createTable creates a window from the stored expanded flag and
 * adds layout, expand-collapse and frame decorators sized from the display settings;
 * createTableFor also shows it and runs configureTable. configureTable asks a per-table
 * TableWindowServices for the view factory, view, presenter and seat tracker, and attaches title,
 * modal layers, icons, focus, key bindings and close handling. createTableFor, configureTable and
 * configureTableForGame treat the window as resizable only when the display setting to include
 * rake in pots is off.
 */
package tablewindow;

import app.autopost.HandInfoUpdater;
import app.browser2.BrowserSession;
import app.bugreport.ReportManager;
import app.client.settings.DisplaySettings;
import app.focus.CallbackFactory;
import app.focus.Gate;
import app.launch.RunnableFactory;
import app.layout2.ClearGlassPaneDecorator;
import app.layout2.CloseOnHideDecorator;
import app.layout2.ContainerLayout;
import app.layout2.DefaultFrameDecorator;
import app.layout2.ExpandCollapseDecorator;
import app.layout2.FocusDecorator;
import app.layout2.FrameResizer;
import app.layout2.ImageAnimator;
import app.layout2.JFrameContainer;
import app.layout2.LayoutDecorator;
import app.layout2.ModalWindow;
import app.layout2.ModalWindowDecorator;
import app.layout2.NullScaleStrategy;
import app.layout2.RunOnCloseDecorator;
import app.layout2.ScalableLayer;
import app.layout2.ScaleStrategy;
import app.layout2.TitleDecorator;
import app.layout2.WindowContent;
import app.layout2.WindowFactory;
import app.layout2.WindowSettings;
import app.layout2.KeyBindingDecorator;
import app.model.convert.LayoutConstants;
import persistence.PersistableStore;
import app.evrerio.EvreRioTracker;
import app.session2.DefaultDisposableRegistry;
import app.session2.DisposableRegistry;
import app.table5.AbstractTableView;
import app.table5.TableController;
import app.table5.TablePresenter;
import app.table5.TableViewBuilder;
import app.table5.TableViewFactory;
import app.view.DelegatingListener;
import app.view.ForwardingListener;
import app.view.HiddenComponentStack;
import poker.game.GameTableListener;
import chat.ChatConnection;
import skin.AvatarSource;
import table.TableContext;
import window.layout.WindowPlacer;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class TableWindowFactory implements TableWindowBuilder {

    /**
     * Created once in the constructor and shared by every createTable call.
     */
    private WindowFactory tableSettings;
	private CallbackFactory tableCache;
    private AvatarSource theme;
    private final DisplaySettings seatModel;
    private final PersistableStore settingsHub;
    private BrowserSession tableRules;
	private final GameTableListener tableActions;
	private final ChatConnection timerSource;
	private final WindowServicesFactory seatBook;
    private final ReportManager layoutContext;

    public TableWindowFactory(CallbackFactory tableCache,
            AvatarSource theme, ReportManager layoutContext, DisplaySettings seatModel,
            PersistableStore settingsHub, BrowserSession tableRules,
			GameTableListener tableActions, ChatConnection timerSource,
            WindowServicesFactory seatBook) {
        this.settingsHub = settingsHub;
        this.tableRules = tableRules;
		this.tableActions = tableActions;
		this.timerSource = timerSource;
        this.tableCache = tableCache;
        this.theme = theme;
        this.layoutContext = layoutContext;
        this.seatModel = seatModel;
        this.seatBook = seatBook;
        tableSettings = new WindowFactory();
    }

    @Override
    public WindowContent createTable(boolean resizable) {
        // A new setting object per call; its constructor restores the stored value and registers
        // the object with the store again each time.
        ExpandedStateSetting expandSetting = new ExpandedStateSetting(settingsHub);
        boolean isExpanded = expandSetting.isExpanded();
        WindowContent window = tableSettings.createWindow(isExpanded);
        buildLayout(resizable, window);
        return window;
    }

    /**
     * compactSize is the wider size and defaultSize the narrower one; shiftX is their width
     * difference, given to the placer. When resizable it is always 243, since narrowSize takes 243
     * from the same resizable width; otherwise it is the large minus the medium window width.
     */
    private void buildLayout(boolean resizable, WindowContent window) {
        Dimension compactSize = windowSize(resizable);
        Dimension defaultSize = narrowSize(resizable);
        int shiftX = compactSize.width - defaultSize.width;
        WindowPlacer placer = new WindowPlacer(shiftX);
        // Read from the created window itself, not from the resizable argument.
        boolean noDecoration = !window.getWindow().isResizable();
        window.addDecorator(new LayoutDecorator(noDecoration, placer, compactSize));
        window.addDecorator(new ExpandCollapseDecorator(placer));
        ScaleStrategy scaling = createScaleStrategy(window, resizable);
        window.addDecorator(new DefaultFrameDecorator(false, scaling));
    }

    /**
     * A resizable window gets a FrameResizer over the display settings, which needs getWindow to
     * return a JFrameContainer; any other gets a NullScaleStrategy.
     */
    private ScaleStrategy createScaleStrategy(WindowContent window, boolean resizable) {
        ScaleStrategy scaling = null;
        if (resizable) {
            scaling = FrameResizer.create((JFrameContainer) window.getWindow(), seatModel);
        } else {
            scaling = new NullScaleStrategy();
        }
        return scaling;
    }

    @Override
    public WindowContent createTableFor(TableContext table) {
        // Resizable only when rake is not included in pots.
        boolean isEnabled = !seatModel.getIncludeRakeInPots();
        WindowContent window = createTable(isEnabled);
        // Opened first, so the table's layers are laid out in the window's size.
        window.show();
        configureTable(window, table);
        return window;
    }

	@Override
	public void configureTableForGame(WindowContent window,
			TableContext table) {
        boolean isEnabled = !seatModel.getIncludeRakeInPots();
        // Unlike createTable, no layout or expand-collapse decorators are added. The stored
        // expanded flag and the display scale, with a cleared glass pane, are applied only to a
        // resizable window.
        ScaleStrategy scaling = createScaleStrategy(window, isEnabled);
		window.addDecorator(new DefaultFrameDecorator(false, scaling));
		if (isEnabled) {
			ExpandedStateSetting expandSetting = new ExpandedStateSetting(settingsHub);
			boolean isExpanded = expandSetting.isExpanded();
			window.addDecorator(new WindowSettings(seatModel.getScale(),
					isExpanded));
			window.addDecorator(new ClearGlassPaneDecorator());
		}
	}

	@Override
	public void configureTable(WindowContent window, TableContext table) {
		// The same rake-based flag as in createTableFor; here it is also passed to both modal
		// layers.
		boolean isEnabled = !seatModel.getIncludeRakeInPots();
		window.setTitle(table.toString());
		window.addDecorator(new CloseOnHideDecorator());
		TitleDecorator titleDecorator = new TitleDecorator();
		window.addDecorator(titleDecorator);

		// The modal window is used below as the ScalableLayer and the modal decorator as the
		// side-panel ContainerLayout, for the services, controller, presenter and lifecycle
		// listener.
		ModalWindow modalWindow = new ModalWindow(isEnabled);
		window.addDecorator(modalWindow);

		ModalWindowDecorator modalDecorator = new ModalWindowDecorator(
				isEnabled);
		window.addDecorator(modalDecorator);
		window.addDecorator(new ImageAnimator(getTableIcon(), getTableIcons(),
				table));
		window.addDecorator(new FocusDecorator(table));

		// contains things that clean up after this window is closed
		DisposableRegistry autoClose = new DefaultDisposableRegistry();
		// One services object per table, registered so its disposal is tied to the window's
		// registry.
		TableWindowServices services = seatBook.create(table);
		autoClose.register(services);

		final RunnableFactory runnableFactory = services
				.createRunnableFactory(table, window);
		// The adapter keeps this registry, and the tracker and view factory created below receive
		// the same registry.
		window.addDecorator(new DeferredAction(this, autoClose));
		final EvreRioTracker rotationTracker = services
				.createEvreRioTracker(table, autoClose);
		TableViewFactory tableViewFactory = services.createViewFactory(table,
				modalWindow, modalDecorator, runnableFactory, autoClose);
		tableViewFactory.setRotation(rotationTracker);
		new HandInfoUpdater(titleDecorator,
				table, services.getInfoTextBuilderFactory());

		AbstractTableView tableView = services.createTableView(table,
				window.getWindow(), modalWindow, modalDecorator,
				tableViewFactory, window);
		// The view is initialised and attached to the table before the controller and presenter
		// are built around it.
		tableView.initView(false);
        table.setTableView(tableView);
        // The returned controller is not kept here.
        createTableController(table,
                modalWindow, modalDecorator, timerSource, tableViewFactory);

		KeyBindingDecorator tableKeys = createKeyBindings(table, rotationTracker, services);
		window.addDecorator(tableKeys);
        initPresenter(modalWindow, modalDecorator, tableView, table, window.getWindow(), rotationTracker, services);

        // Not stored: its constructor adds it to the table's listeners and onTableRemoved takes it
        // off again.
        new TableLifecycleListener(modalDecorator, modalWindow, table);

        // Built from the finished view and run when the window closes.
        Runnable runnable = runnableFactory.createRunnable(tableView);
        window.addDecorator(new RunOnCloseDecorator(runnable));

		// The frame's scale is passed to both layers as their starting fraction.
		double currentScale = window.getWindow().getScale();
		modalWindow.onFractionChanged(currentScale);
		modalDecorator.onFractionChanged(currentScale);
		// Focus callbacks for this table come from the shared callback factory.
		window.setFocusEvents(tableCache.createCallbacks(table));
		// The modal window is hidden once all wiring is done.
		modalWindow.hide();
	}

	private KeyBindingDecorator createKeyBindings(TableContext table,
			EvreRioTracker rotationTracker, TableWindowServices services) {
		// F10 toggles the table's animation preference. Ctrl+Left and Ctrl+Right move the
		// preferred seat by -1 and +1, and are bound only when the services report rotation
		// enabled.
		KeyBindingDecorator tableKeys = new KeyBindingDecorator();
		tableKeys.bind(KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0),
				new ToggleSettingAction(table.getPreferences()));
		if (services.isRotationEnabled()) {
			tableKeys.bind(KeyStroke
					.getKeyStroke(KeyEvent.VK_LEFT,
							InputEvent.CTRL_DOWN_MASK), new SeatMoveAction(-1,
					rotationTracker));
			tableKeys.bind(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT,
					InputEvent.CTRL_DOWN_MASK), new SeatMoveAction(1,
					rotationTracker));
		}
		return tableKeys;
	}

    private void initPresenter(ModalWindow modalWindow, ModalWindowDecorator modalDecorator, AbstractTableView tableView,
            TableContext table, Gate gate, EvreRioTracker rotationTracker, TableWindowServices services) {
		// The presenter gets the window as its Gate and the tracker shared with the key bindings,
		// and is started at once.
		TablePresenter creator = services.createPresenter(modalWindow,
				modalDecorator, table, gate, tableView, rotationTracker);
		creator.start();
	}

    private TableController createTableController(TableContext table,
            ScalableLayer modalWindow, ContainerLayout sidePanelDecorator,
			ChatConnection timerSource, TableViewFactory tableViewFactory) {
        // The view is built from the fixed sidebar bounds, the table's limits and the theme's
        // side-panel skin.
        TableViewBuilder viewBuilder = new TableViewBuilder(LayoutConstants.SIDEBAR_BOUNDS, table.getComponentFactory(),
                theme.tableTemplate.sidePanels, table.getTable().getVariant(),
                tableViewFactory, settingsHub);
		// Side-panel events go through a DelegatingListener and modal-window events through a
		// ForwardingListener, both held in one HiddenComponentStack for the controller.
		DelegatingListener delegator = new DelegatingListener(sidePanelDecorator);
		HiddenComponentStack components = new HiddenComponentStack(delegator, new ForwardingListener(modalWindow));
        TableController tablePresenter = new TableController(viewBuilder, tableViewFactory,
                theme, settingsHub, table, seatModel, tableRules, layoutContext,
				timerSource, components);
        return tablePresenter;
    }

    private Dimension windowSize(boolean resizable) {
        // Resizable: the content bounds scaled by the display scale, plus 256 pixels of width,
        // e.g. a content width of 800 at scale 1.5 gives 1200 + 256 = 1456. Otherwise the fixed
        // large window size.
        Dimension bounds = resizable ? widen(scaledSize(LayoutConstants.CONTENT_BOUNDS, seatModel
                .getScale()), 256)
                : LayoutConstants.LARGE_WINDOW_SIZE;
        return bounds;
    }

    private Dimension widen(Dimension bounds, int exp) {
        return new Dimension(bounds.width + exp, bounds.height);
    }

    private Dimension narrowSize(boolean resizable) {
        // Always starts from the resizable size, whatever the argument; resizable gives a width
        // 243 pixels smaller, e.g. 1456 becomes 1213, otherwise the fixed medium size.
        Dimension bounds = windowSize(true);
        Dimension narrow = resizable ? new Dimension(bounds.width
                - 243, bounds.height)
                : LayoutConstants.MEDIUM_WINDOW_SIZE;
        return narrow;
    }

    private Dimension scaledSize(Rectangle bounds, double scale) {
        // Each side is rounded to the nearest pixel, e.g. 801 * 1.5 = 1201.5 becomes 1202.
        return new Dimension((int) Math.round(bounds.width * scale), (int) Math.round(bounds.height * scale));
    }

    public Image getTableIcon() {
        return theme.tableTemplate.windowIcon.image;
    }

    public Image[] getTableIcons() {
        // The two attention icons, which ImageAnimator receives alongside the normal icon from
        // getTableIcon.
        return new Image[] { theme.tableTemplate.windowIconAttention.image, theme.tableTemplate.windowIconAttention2.image };
    }
}
