package app.visit;

/**
 * A decoded record that hands itself to the RecordVisitor overload of its own type.
 */
public interface Record {
    void accept(RecordVisitor visitor);
}
