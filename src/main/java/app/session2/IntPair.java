/*
 * A two-slot holder filled in order by add: the first value goes to first, the next to second, and
 * a third add throws.
 */
package app.session2;

public class IntPair {
    public Integer first;
    public Integer second;

    public IntPair() {
    }

    public void add(Integer value) {
        // A null value leaves the slot empty, so the next add lands in the same slot.
        if (this.first == null) {
            this.first = value;
        } else if (this.second == null) {
            this.second = value;
        } else {
            throw new UnsupportedOperationException("Cannot add more values, it is full:" + toString());
        }
    }

    public boolean isFull() {
        return (this.first != null && this.second != null);
    }

    public String toString() {
        return "<" + this.first + ", " + this.second + ">";
    }
}
