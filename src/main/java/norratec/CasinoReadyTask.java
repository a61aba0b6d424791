package norratec;

// Marks the casino tab as ready once the browser has loaded
class CasinoReadyTask implements Runnable {
    final CasinoLoginListener owner;

    CasinoReadyTask(CasinoLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs after the browser load completes, letting the tab act on query and view events.
        this.owner.owner.ready = true;
    }
}
