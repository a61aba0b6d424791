/*
 * Shows table audit records in a chat log panel. The constructor registers this layer as a handler
 * on the bridge and as a deck-type listener, and builds a converter from the table's formatter.
 * Each incoming record is converted to a ChatMessage and appended; a STARTING_HAND record clears
 * the log first. dispose undoes the deck registration and disposes the bridge, which detaches the
 * sender from the table.
 */
package app.chatpanel;

import audit.AuditRecord;
import audit.AuditType;
import app.messages3.MessageBuilderRegistry;
import app.poker.view.DeckImageCache;
import app.poker.view.DeckTypeChangeListener;
import table.TableContext;
import app.view.PanelLayer;
import chat.display.ChatMessage;

public class TableViewController extends PanelLayer implements DeckTypeChangeListener, MessageListener2 {
   private MessageBuilderRegistry messageConverter;
   private DeckImageCache deckImages;

   public TableViewController(TableEventBridge bridge, ChatLogPanel chatLogPanel, TableContext table, DeckImageCache deckImages) {
      super(table.getMessageFormatter());
      this.setController(bridge);
      // From here on, every NEW_MESSAGE record the bridge receives reaches onMessage.
      bridge.addHandler(this);
      // Later code casts the layer back to ChatLogPanel, so it must stay that type.
      this.setLayer(chatLogPanel);
      this.deckImages = deckImages;
      // dispose removes this listener again; deck changes call refresh on the log until then.
      this.deckImages.addListener(this);
      this.messageConverter = new MessageBuilderRegistry(table.getMessageFormatter());
   }

   @Override
   public void notifyController() {
      ((ChatLogPanel)this.getLayer()).getContainer().setVisible(true);
   }

   @Override
   public void onMessage(AuditRecord record) {
      // Clearing before adding leaves the starting-hand line first in the new hand's log.
      if (record.getType().equals(AuditType.STARTING_HAND)) {
         ((ChatLogPanel)this.getLayer()).clearMessages();
      }

      // Every record reaches the panel as one converted message; no type is skipped here.
      ChatMessage message = this.messageConverter.buildMessage(record);
      ((ChatLogPanel)this.getLayer()).addMessage(message);
   }

   @Override
   public void dispose() {
      // After the superclass cleanup, the deck listener is removed and the bridge is disposed, so
      // no further records or refreshes arrive.
      super.dispose();
      this.deckImages.removeListener(this);
      ((TableEventBridge)this.getController()).dispose();
   }

   @Override
   public void onDeckTypeChanged() {
      ((ChatLogPanel)this.getLayer()).refresh();
   }
}
