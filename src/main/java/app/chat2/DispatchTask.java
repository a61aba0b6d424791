/*
 * Runnable that, when run, sends its stored message through the owner's target link sender.
 */
package app.chat2;

class DispatchTask implements Runnable
{
    final String message;
    final EventDispatcher2 owner;

    DispatchTask(EventDispatcher2 owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run()
    {
        owner.target.send(message);
    }
}
