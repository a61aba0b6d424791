/*
 * Orders ranked participants by rank, lowest first. Any argument that is not a RankedParticipant,
 * including null, throws IllegalArgumentException.
 */
package app.job;

import app.table.RankedParticipant;

/**
 * Orders participants by rank.
 */
public class ValueComparator extends BaseComparator {
    @Override
    public int compareObjects(Object o1, Object o2) {
        if (o1 instanceof RankedParticipant && o2 instanceof RankedParticipant) {
            RankedParticipant a1 = (RankedParticipant) o1;
            RankedParticipant a2 = (RankedParticipant) o2;
            return Integer.valueOf(a1.getRank()).compareTo(Integer.valueOf(a2.getRank()));
        } else {
            throw new IllegalArgumentException("Illegal comparison.");
        }
    }
}
