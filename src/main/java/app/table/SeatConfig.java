package app.table;

import credits.Credits;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import ticket.Ticket;

/**
 * A stack plus a list of tickets. Equality compares both.
 */
public class SeatConfig {

    private Credits stack;
    private List entries;

    public static final SeatConfig EMPTY = new SeatConfig(Credits.ZERO, new ArrayList());

    public SeatConfig(Credits stack, List entries) {
        // Copies the stack and the list, so later changes by the caller do not show here. A null
        // list throws.
        this.stack = new Credits(stack);
        this.entries = new ArrayList(entries);
    }

    public SeatConfig(Credits stack, Ticket[] tickets) {

        // A null stack becomes zero and null tickets an empty list. The tickets array is wrapped,
        // not copied, so writes to it show here.
        if (stack == null) {
            this.stack = Credits.ZERO;
        } else {
            this.stack = stack;
        }

        if (tickets == null) {
            this.entries = new ArrayList();
        } else {
            this.entries = Arrays.asList(tickets);
        }
    }

    public Credits getStack() {
        return stack;
    }

    public boolean hasStackOrEntries() {
        // True with a positive stack or at least one entry.
        return stack.getAmount() > 0 || entries.size() > 0;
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
        if (stack != null ? !stack.equals(that.stack) : that.stack != null) return false;
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (stack != null ? stack.hashCode() : 0);
        result = 31 * result + (entries != null ? entries.hashCode() : 0);
        return result;
    }
}
