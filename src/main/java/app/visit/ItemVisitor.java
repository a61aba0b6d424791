/*
 * Implemented by model items; visit hands the item to the matching ModelVisitor overload.
 */
package app.visit;

public interface ItemVisitor {
    void visit(ModelVisitor records);
}
