package app.layout2;

/**
 * Told the new scale fraction of the window it lies in.
 */
public interface FractionListener {

    void onFractionChanged(double fraction);

}
