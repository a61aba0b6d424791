package events;

import app.job.SessionId;
import messaging.FilteredMessage;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.MessageHandler;
import app.busted.MessageDispatcher;
import messaging.StartStopListener;
import proxy.MethodInvoker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Message bus that delivers on the sending thread. Listeners are subscribed under a filter; a
 * FilteredMessage reaches, unwrapped, the listeners subscribed under its filter or the match-all
 * filter, any other message all listeners. A listener takes a message through its public
 * one-argument method of the most specific parameter type the message is an instance of. A
 * message no listener took goes to every added handler.
 */
public class DirectMessageDispatcher implements MessageDispatcher {
    private final Map subscriptions = new LinkedHashMap();
    private final List handlers = new CopyOnWriteArrayList();

    public void addHandler(MessageHandler handler) {
        handlers.add(handler);
    }

    public void subscribe(MessageFilter filter, StartStopListener listener) {
        register(filter, listener);
    }

    public synchronized void register(MessageFilter filter, StartStopListener listener) {
        List listeners = (List) subscriptions.get(filter);
        if (listeners == null) {
            listeners = new ArrayList();
            subscriptions.put(filter, listeners);
        }
        listeners.add(listener);
    }

    public synchronized void unregister(MessageFilter filter) {
        subscriptions.remove(filter);
    }

    public synchronized void unregister(MessageFilter filter, StartStopListener listener) {
        List listeners = (List) subscriptions.get(filter);
        if (listeners != null && listeners.remove(listener) && listeners.isEmpty()) {
            subscriptions.remove(filter);
        }
    }

    public synchronized boolean contains(SessionId session) {
        return subscriptions.containsKey(new MessageFilter(session));
    }

    public void send(MessageFilter filter, Message2 message) {
        send(new FilteredMessage(filter, message));
    }

    public void send(Message2 message) {
        route(message);
    }

    /**
     * Delivers the message now, on the calling thread.
     */
    protected void route(Message2 message) {
        MessageFilter any = MessageFilter.any();
        MessageFilter filter = any;
        // Nested envelopes keep the first filter that names a session.
        while (message instanceof FilteredMessage) {
            if (filter.equals(any)) {
                filter = ((FilteredMessage) message).getFilter();
            }
            message = ((FilteredMessage) message).getMessage();
        }
        List targets = new ArrayList();
        synchronized (this) {
            for (Iterator i = subscriptions.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                if (filter.equals(any) || filter.equals(entry.getKey()) || any.equals(entry.getKey())) {
                    targets.addAll((List) entry.getValue());
                }
            }
        }
        boolean taken = false;
        for (Iterator i = targets.iterator(); i.hasNext();) {
            taken |= invoke(i.next(), message);
        }
        if (!taken) {
            for (Iterator i = handlers.iterator(); i.hasNext();) {
                ((MessageHandler) i.next()).handle(message);
            }
        }
    }

    /**
     * A method taking any Message2 (a proxy's sendMessage) sends rather than handles: it is no
     * handler, or a proxy would send each message of its session back to itself.
     */
    private static boolean invoke(Object listener, Message2 message) {
        Method best = null;
        Method[] methods = listener.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class[] types = methods[i].getParameterTypes();
            if (types.length == 1 && types[0] != Object.class && types[0] != Message2.class && types[0].isInstance(message)
                    && (best == null || best.getParameterTypes()[0].isAssignableFrom(types[0]))) {
                best = methods[i];
            }
        }
        if (best == null) {
            return false;
        }
        best.setAccessible(true);
        MethodInvoker.invokeMethod(listener, best, new Object[] {message});
        return true;
    }
}
