/*
 * Creates the runnables the controller submits to its executor: heartbeat senders and link
 * lookups.
 */
package app.heartbeat;

import java.net.URL;

interface HeartbeatTaskFactory {

    HeartbeatTask createTask(URL completeUrl);

    LinkLookupTask createLookupTask();
}
