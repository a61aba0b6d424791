/*
 * Runnable that lets a scheduler call removeExpired on one LobbySubscriptionService each time it
 * runs.
 */
package app.lobby5;

class ExpiryTask implements Runnable {
    private LobbySubscriptionService service;

    ExpiryTask(LobbySubscriptionService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.removeExpired();
    }
}
