/*
 * Callback for a view seat index becoming active or inactive.
 */
package tablemodel;

public interface SeatActivationListener {

    void onSeatActivated(ViewSeatIndex seat);

    void onSeatDeactivated(ViewSeatIndex seat);

}
