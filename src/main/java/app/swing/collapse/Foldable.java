package app.swing.collapse;

/**
 * What a panel header's fold buttons ask of the panel.
 */
public interface Foldable {

    void minimize();

    void restore();
}
