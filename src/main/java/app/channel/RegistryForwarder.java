/*
 * Router handler for one data class that passes each message to every listener currently listed
 * under that class's simple name.
 */
package app.channel;

import dispatch.MessageHandler;
import messaging.Message;

import java.util.Iterator;
import java.util.List;

class RegistryForwarder implements MessageHandler {

    final ClassListenerRegistry registry;

    private final Class type;

    public RegistryForwarder(
            ClassListenerRegistry registry,
            Class type) {
        this.registry = registry;
        this.type = type;
    }

    @Override
    public void handle(Message message) {
        // The list is looked up again for each message, so later adds and removes are seen; null
        // means the class's last listener was removed.
        List targets = (List) registry.listenersByName.get(type.getSimpleName());
        if (targets == null) {
            return;
        }

        // The copy-on-write iterator walks a snapshot, so changes made during the loop do not
        // affect it.
        Iterator it = targets.iterator();

        while (it.hasNext()) {
            MessageListener2 listener = (MessageListener2) it.next();
            listener.onMessage(message);
        }

    }

}
