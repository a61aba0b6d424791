/*
 * Supplies the LayoutSnapshot from which a layout3 TableView is built.
 */
package app.layout3;

public interface LayoutProvider {
    LayoutSnapshot createLayout();
}
