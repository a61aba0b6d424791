/*
 * Builds the ordered list of window decorators for the application frame. Each call starts with a
 * default frame and a title from the owner name, then hooks an exit task to closing and a logout
 * task to attaching. An icon is added unless the OS check reports macOS, and a login layout is
 * added only when the panel visibility check passes. The constructor only stores its
 * collaborators, and each createProviders call builds fresh decorator objects, so two calls never
 * share instances.
 */
package app.bootstrap;

import app.client.settings.DisplaySettings;
import app.client.settings.PanelVisibilityChecker;
import app.client2.ClientSettings;
import app.layout2.DefaultFrameDecorator;
import app.layout2.IconDecorator;
import app.layout2.LoginLayoutDecorator;
import app.layout2.RunOnAttachDecorator;
import app.layout2.RunOnCloseDecorator;
import app.layout2.TitleDecorator;
import app.lobby4.LobbyView;
import app.lobby7.LobbyController;
import app.lobby7.LogoutRunnable;
import app.login.LoginManager;
import app.callbacks.Lifecycle;
import system.DefaultOsChecker;
import window.layout.WindowPlacer;

import java.util.ArrayList;
import java.util.List;

/**
 * Default behaviour used for application
 */
public class MenuBuilder implements ProviderFactory
{
    private final String ownerName;
    private final Lifecycle session;
    private final ClientSettings config;
    private final LobbyController services;
    private final DisplaySettings state;
    private final LobbyView cache;
    private final LoginManager ticker;

    public MenuBuilder(String ownerName,
                       Lifecycle session,
                       ClientSettings ticker,
                       LobbyController services,
                       DisplaySettings factory,
                       LobbyView builder,
                       LoginManager observer)
    {
        // Parameter names differ from the fields they fill: ticker is stored as config, factory as
        // state, builder as cache and observer as ticker.
        this.ownerName = ownerName;
        this.session = session;
        this.config = ticker;
        this.services = services;
        this.state = factory;
        this.cache = builder;
        this.ticker = observer;
    }

    @Override
    public List createProviders(WindowPlacer placer)
    {
        // The order of the add calls below is the order of the returned list.
        List providers = new ArrayList();

        providers.add(new DefaultFrameDecorator());
        providers.add(new TitleDecorator(ownerName));
        // Closing the frame runs ExitTask, which stops the session and then calls System.exit(0).
        ExitTask exitTask = new ExitTask(session);
        providers.add(new RunOnCloseDecorator(exitTask));
        // The LoginManager stored in ticker is passed both here and to LoginLayoutDecorator below.
        LogoutRunnable logoutRunnable = new LogoutRunnable(ticker, cache, services);
        providers.add(new RunOnAttachDecorator(logoutRunnable));
        if (!new DefaultOsChecker().isMacOs())
        {
            providers.add(new IconDecorator(config.getIconName()));
        }

        // Visibility depends on both the client settings and the display settings.
        if (new PanelVisibilityChecker(config, state).isVisible())
        {
            providers.add(new LoginLayoutDecorator(ticker, placer));
        }

        return providers;
    }

}
