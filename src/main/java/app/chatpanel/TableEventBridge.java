/*
 * Connects one table's TableMessageSender to the chat handlers. The sender is added as a game
 * listener on the table, and its audit events come back through a MessageFilter that wraps this
 * bridge with a ShuffleMessageFilter. Records from NEW_MESSAGE events then go to every handler
 * added with addHandler. A TableLifecycleAdapter detaches the sender before each table change and
 * reattaches it afterwards, and dispose removes all three registrations.
 */
package app.chatpanel;

import app.events2.MessageEventListener;
import app.events2.MessageEvent;
import app.events2.MessageEventType;
import app.events2.MessageFilter;
import table.TableContext;
import app.view.PanelController;

public class TableEventBridge extends PanelController implements MessageEventListener {
   private CompositeMessageListener handlers;
   private TableContext table;
   private final TableLifecycleAdapter lifecycleAdapter;
   private TableMessageSender messageSender;
   private final MessageEventListener auditListener;

   public TableEventBridge(TableMessageSender sender, TableContext table) {
      super(table.getMessageFormatter());
      this.handlers = new CompositeMessageListener();
      this.messageSender = sender;
      this.table = table;
      this.lifecycleAdapter = new TableLifecycleAdapter(this);
      // The sender calls this wrapper, not the bridge itself, so it is kept in a field and
      // detachListeners can remove the same instance; the shuffle setting is read only once, here.
      this.auditListener = new MessageFilter(this, new ShuffleMessageFilter(this.table.getClientSettings()));
      // The lifecycle listener is registered first, so table changes are tracked from the moment
      // the sender is attached.
      this.attachLifecycleListener();
      this.attachListeners();
   }

   public void addHandler(MessageListener2 handler) {
      this.handlers.addListener(handler);
   }

   private void attachLifecycleListener() {
      this.table.addListener(this.lifecycleAdapter);
   }

   private void detachLifecycleListener() {
      this.table.removeListener(this.lifecycleAdapter);
   }

   final void attachListeners() {
      // getTable() is read on every call, so after a table change the sender joins the new table;
      // detachListeners runs from onBeforeTableChange and removes the sender from the table
      // current at that moment.
      this.table.getTable().addGameListener(this.messageSender);
      this.messageSender.addAuditListener(this.auditListener);
   }

   final void detachListeners() {
      this.table.getTable().removeGameListener(this.messageSender);
      this.messageSender.removeAuditListener(this.auditListener);
   }

   @Override
   public boolean isVisible() {
      return true;
   }

   @Override
   public void onMessage(MessageEvent event) {
      // Events of any other type are ignored.
      if (event.getType() == MessageEventType.NEW_MESSAGE) {
         this.handlers.onMessage(event.getMessage());
      }

   }

   public void dispose() {
      // The game and audit listeners are removed first; once the lifecycle listener is also gone,
      // a later table change no longer reattaches them.
      this.detachListeners();
      this.detachLifecycleListener();
   }
}
