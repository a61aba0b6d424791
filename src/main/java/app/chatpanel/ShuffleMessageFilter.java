package app.chatpanel;

import audit.AuditRecord;
import audit.AuditType;
import app.client2.ClientSettings;

import util.collect.Filter;

/**
 * Drops SHUFFLING_CARDS records unless the shuffling-cards text was on at construction; the setting is read only
 * once.
 */
class ShuffleMessageFilter implements Filter {
   private boolean allowShuffling;

   public ShuffleMessageFilter(ClientSettings settings) {
      this.allowShuffling = settings.getShufflingCardsTextShown();
   }

   public boolean accepts(AuditRecord record) {
      return record.getType() != AuditType.SHUFFLING_CARDS || this.allowShuffling;
   }

   @Override
   public boolean test(Object t) {
      return this.accepts((AuditRecord)t);
   }
}
