/*
 * Orders ranked participants so that unfinished ones come first, and within each group by
 * ascending rank. Unfinished participants with chips come before those without. Chip amounts
 * themselves are never compared, and null arguments are not handled.
 */
package app.job;

import app.table.RankedParticipant;

/**
 * Orders participants by finish state, chips and rank.
 */
public class SeatComparator extends BaseComparator {
    public int compareSeats(RankedParticipant p1, RankedParticipant p2) {
        // Two finished participants: the lower rank comes first, and equal ranks tie.
        if (p1.isFinished() && p2.isFinished()) {
            if (p1.getRank() > p2.getRank()) {
                return 1;
            }

            return (p1.getRank() == p2.getRank()) ? 0 : -1;
        } else if (p1.isFinished() && !p2.isFinished()) {
            return 1;
        } else if (!p1.isFinished() && p2.isFinished()) {
            return -1;
        } else {
            // Both unfinished: chip presence decides first; for example, one with chips comes
            // before one without, whatever their ranks.
            if (!p1.hasChips() && p2.hasChips()) {
                return 1;
            } else if (p1.hasChips() && !p2.hasChips()) {
                return -1;
            } else {

                // Same chip presence: the lower rank wins, the same rule as for finished
                // participants.
                if (p1.getRank() > p2.getRank()) {
                    return 1;
                }

                return (p1.getRank() == p2.getRank()) ? 0 : -1;
            }
        }
    }

    @Override
    public int compareObjects(Object o1, Object o2) {
        return compareSeats((RankedParticipant) o1, (RankedParticipant) o2);
    }
}
