package app.swing.collapse;

/**
 * The container that stacks collapsible panels; it lays them out again when one folds or opens.
 */
public interface ResizableContainer {

    void layoutPanels();
}
