package app.table;

import credits.Credits;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import ticket.Ticket;

/**
 * A prize amount plus a list of tickets. Equality compares both.
 */
public class SeatConfig {

    private Credits prize;
    private List entries;

    public static final SeatConfig EMPTY = new SeatConfig(Credits.ZERO, new ArrayList());

    public SeatConfig(Credits prize, List entries) {
        // Copies the prize and the list, so later changes by the caller do not show here. A null
        // list throws.
        this.prize = new Credits(prize);
        this.entries = new ArrayList(entries);
    }

    public SeatConfig(Credits prize, Ticket[] tickets) {

        // A null prize becomes zero and null tickets an empty list. The tickets array is wrapped,
        // not copied, so writes to it show here.
        if (prize == null) {
            this.prize = Credits.ZERO;
        } else {
            this.prize = prize;
        }

        if (tickets == null) {
            this.entries = new ArrayList();
        } else {
            this.entries = Arrays.asList(tickets);
        }
    }

    public Credits getPrize() {
        return prize;
    }

    public boolean hasPrizeOrEntries() {
        // True with a positive prize or at least one entry.
        return prize.getAmount() > 0 || entries.size() > 0;
    }

    public List getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public Ticket[] getEntriesArray() {
        List theEntries = getEntries();
        return (Ticket[]) theEntries.toArray(new Ticket[theEntries.size()]);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SeatConfig that = (SeatConfig) o;
        if (prize != null ? !prize.equals(that.prize) : that.prize != null) return false;
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (prize != null ? prize.hashCode() : 0);
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }
}
