package tablemodel;

/**
 * The weights (scales or alphas) of one table part for the three table sizes.
 */
public class Weights extends ScaleFunction {

    public Weights(double small, double normal, double large) {
        super(small, normal, large);
    }
}
