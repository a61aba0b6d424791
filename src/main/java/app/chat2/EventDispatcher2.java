package app.chat2;

import deeplink.LinkSender;

import javax.swing.SwingUtilities;

/**
 * Passes messages to the link sender on the Swing event thread
 */
public class EventDispatcher2 implements MessageListener2
{
    final LinkSender target;

    public EventDispatcher2(LinkSender target)
    {
        this.target = target;
    }

    @Override
    public void onMessage(final String message)
    {
        // Returns at once. The send happens later on the Swing event thread, in the order the
        // calls were made.
        SwingUtilities.invokeLater(new DispatchTask(this, message));

    }
}
