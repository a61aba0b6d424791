/*
 * Executor task that holds the two codes and two texts given to AsyncServiceProxy.login and passes
 * them unchanged, in the same order, to login on the proxied connection.
 */
package app.dispatch;

class SendMessageTask implements Runnable {

    final AsyncServiceProxy owner;
    final int firstCode;
    final int secondCode;
    final String firstText;
    final String secondText;

    SendMessageTask(AsyncServiceProxy owner, int firstCode, int secondCode, String firstText, String secondText) {
        this.owner = owner;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public void run() {
        owner.target.login(firstCode, secondCode, firstText, secondText);
    }

}
