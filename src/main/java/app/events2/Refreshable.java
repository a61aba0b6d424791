/*
 * Contract for a component that can be refreshed and later closed.
 */
package app.events2;

public interface Refreshable {

    public void refresh();

    public void close();

    
}
