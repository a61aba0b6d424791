package strobe.table;

/**
 * Joins the subscribed Strobe game once the execution blocker service runs it.
 */
class RefreshGameTask implements Runnable {
    final EvlaDor panel;
    
    RefreshGameTask(EvlaDor panel) {
        this.panel = panel;
    }
    
    @Override
    public void run() {
        // Reads joinedGameId when run, not when clicked. It is -1 if the panel was unsubscribed by
        // then.
        panel.lobbyState.setAmountChips(panel.joinedGameId);
    }
}
