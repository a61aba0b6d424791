/*
 * Keeps the bridge's sender and audit listener bound to the current table by detaching them before
 * each table change and reattaching them after it.
 */
package app.chatpanel;

import table.TableListenerAdapter;

class TableLifecycleAdapter extends TableListenerAdapter {
   final TableEventBridge bridge;

   TableLifecycleAdapter(TableEventBridge bridge) {
      this.bridge = bridge;
   }

   @Override
   public void onBeforeTableChange() {
      this.bridge.detachListeners();
   }

   @Override
   public void onAfterTableChange() {
      this.bridge.attachListeners();
   }
}
