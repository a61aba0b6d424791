/*
 * Orders ranked participants so that unfinished ones come before finished ones. Finished
 * participants are ordered by ascending rank. Unfinished ones are ordered by chip presence, then
 * by chip amount in reverse of the Credits order, then by case-sensitive nickname.
 */
package app.job;

import app.table.RankedParticipant;
import credits.Credits;

/**
 * Orders participants by finish state, chips and nickname.
 */
public class PlayerComparator extends BaseComparator {
    public int comparePlayers(RankedParticipant p1, RankedParticipant p2) {
        // If either participant is null, the result is 0, so nulls tie with everything.
        if (p1 != null && p2 != null) {
            if (p1.isFinished() && p2.isFinished()) {
                // Finished participants sort by rank ascending, so rank 1 comes before rank 2.
                return Integer.valueOf(p1.getRank()).compareTo(Integer.valueOf(p2.getRank()));
            } else if (p1.isFinished() && !p2.isFinished()) {
                return 1;
            } else if (!p1.isFinished() && p2.isFinished()) {
                return -1;
            } else {
                Credits chips1 = p1.getChips();
                Credits chips2 = p2.getChips();

                // Null chips sort before non-null chips, and two nulls tie.
                if ((chips1 == null) && (chips2 == null)) {
                    return 0;
                } else if ((chips1 == null)) {
                    return -1;
                } else if ((chips2 == null)) {
                    return 1;
                }

                // Participants with no chips sort after those that still have chips.
                if (!p1.hasChips() && p2.hasChips()) {
                    return 1;
                } else if (p1.hasChips() && !p2.hasChips()) {
                    return -1;
                }

                // The arguments are swapped, which reverses Credits' natural order.
                int chipsCr = chips2.compareTo(chips1);
                if (chipsCr != 0) {
                    return chipsCr;
                }

                // The nickname tie-break is case-sensitive, unlike NameComparator.
                return p1.getNickname().compareTo(p2.getNickname());
            }
        }
        return 0;
    }

    @Override
    public int compareObjects(Object o1, Object o2) {
        return comparePlayers((RankedParticipant) o1, (RankedParticipant) o2);
    }
}
