package app.chips;

import credits.Credits;

/**
 * A chip placement that waits for the running transition to end.
 */
class PendingChipMove {
  int seatIndex;
  ChipStackView chip;
  Credits amount;
}
