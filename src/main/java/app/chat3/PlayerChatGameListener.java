/*
 * Carries the presenter across table changes: it detaches and stops the chat before the switch,
 * and registers again afterwards.
 */
package app.chat3;

import table.TableListenerAdapter;

class PlayerChatGameListener extends TableListenerAdapter {
    final PlayerChatPresenter owner;

    PlayerChatGameListener(PlayerChatPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onBeforeTableChange() {
        // This must run before the switch because unregister calls game.getTable() to remove its
        // listeners.
        owner.unregister();

        ChatSession controller = (ChatSession) owner.getController();
        controller.stop();
    }

    @Override
    public void onAfterTableChange() {
        owner.register();
    }


}
