/*
 * Keeps a tournament table view in step with table changes: its controller is disposed before a
 * change and on removal, its dialog is reshown after a change, and removal also detaches this
 * listener.
 */
package app.tournament;

import table.TableListenerAdapter;

class TournamentTableListener extends TableListenerAdapter {

    final TournamentTableView owner;

    TournamentTableListener(TournamentTableView tableView) {
        owner = tableView;
    }

    @Override
    public void onBeforeTableChange() {
        owner.gameProxy.dispose();
    }

    @Override
    public void onAfterTableChange() {
        owner.setupEventProcessor();
    }
    
    @Override
    public void onTableRemoved() {
        owner.game.removeListener(owner.listener);
        owner.gameProxy.dispose();
    }
}
