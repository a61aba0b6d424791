/*
 * Builds the heartbeat service and ties its lifetime to the session through Disposable. The state
 * machine receives events through a ThreadedHeartbeatEvents wrapper that queues them on the
 * scheduler. The task factory and the controller are given that wrapper, so results from executor
 * tasks and timer ticks reach the machine through that queue. dispose shuts the controller down.
 */
package app.heartbeat;

import app.link.LinkServer;
import app.logging.Log;
import app.login.LoginManager;
import app.scheduler.api.Scheduler;
import app.session2.Disposable;

import java.util.concurrent.Executor;

public class HeartbeatComponent implements Disposable
{
    private final HeartbeatController controller;

    /**
     * Wires the state machine, the controller and the task factory together, then enables
     * or disables the service according to the configuration.
     */
    public HeartbeatComponent(LoginManager loginSource,
        Scheduler service,
        Executor executor,
        LinkServer linkService,
        HeartbeatConfig config)
    {
        Log.getInstance().debug(this, "Configuring the heartbeat controller");
        Log.getInstance().debug(this, "  - enabled: " + config.isEnabled());
        Log.getInstance().debug(this, "  - link lookup retries (ms): " + config.linkLookupIntervalMs());
        Log.getInstance().debug(this, "  - heartbeat interval (ms): " + config.heartbeatIntervalMs());
        Log.getInstance().debug(this, "  - do not validate certs: " + config.doNotValidateCerts());
        

        HeartbeatStateMachine machine = new HeartbeatStateMachine();
        HeartbeatEvents events = new ThreadedHeartbeatEvents(service, machine);
        HeartbeatTaskFactory factory = new HeartbeatTaskFactoryImpl(events, config, linkService);

        controller = new HeartbeatController(loginSource, factory, executor, config, service, events);
        // This must come before enable or disable, because the transitions those events fire call
        // machine.actions, which is null until it is set.
        machine.setActions(controller);

        // The first event decides the path: ENABLE starts link lookups, and DISABLE ends in the
        // final DISABLED state.
        if (config.isEnabled())
        {
            machine.enable();
        }
        else
        {
            machine.disable();
        }
    }

    @Override
    public void dispose()
    {
        controller.shutdown();
    }
}
