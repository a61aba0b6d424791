/*
 * An ActionFactory that overrides only how hand-state updaters are made, returning a
 * StrobeTalroTix for each one.
 */
package app.strobe;

import app.busted.ActionFactory;
import app.bugreport.ReportManager;
import app.client2.ClientSettings;
import app.events.ProcessListener;
import app.game.action.ActionContext;
import app.game.action.HandStateUpdater;
import app.lobby4.LobbyListener;
import app.messages.MessageFormatter;
import app.session4.AccountService;
import app.table.TableRegistry;
import clock.Clock;
import poker.game.GameTableListener;
import poker.messages.GameStateIndication;
import strobe.StrobeTalroTix;

/**
 * An ActionFactory whose tables get StrobeTalroTix state updaters. All constructor arguments go to
 * the superclass unchanged.
 */
public class StrobeSessionFactory extends ActionFactory {

    public StrobeSessionFactory(LobbyListener lobbyListener, TableRegistry tableRegistry, ReportManager reportManager,
                                MessageFormatter messageFormatter, Clock clock, ClientSettings clientSettings,
                                GameTableListener tableListener, AccountService accountService) {
        super(lobbyListener, tableRegistry, reportManager, messageFormatter, clock, clientSettings, tableListener,
                accountService);
    }

    @Override
    protected HandStateUpdater createStateUpdater(GameStateIndication state, ProcessListener listener,
                                                  ActionContext blindLevels) {
        // Makes a new updater on every call. Besides the three arguments, it passes six fields
        // inherited from ActionFactory that are not declared in this class: services, userContext,
        // chipStore, seatRegistry, timers and eventBus.
        return new StrobeTalroTix(state, listener, blindLevels, services, userContext, chipStore, seatRegistry, timers,
                eventBus);
    }
}
