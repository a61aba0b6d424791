package app.table5;

import java.util.Collection;

/**
 * Gives the objects of a table screen that are to be disposed with it.
 */
public interface TableCollectionSource {

    Collection getDisposables();
}
