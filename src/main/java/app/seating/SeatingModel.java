package app.seating;

import credits.MonetaryType;

import java.util.List;

/**
 * Supplies the seat list, the table name sent with seat requests, and the monetary type passed to the
 * blocker.
 */
public interface SeatingModel {

    List getSeats();

    String getTableName();

    MonetaryType getMonetaryType();

}
