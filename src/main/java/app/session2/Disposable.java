/*
 * Something that releases resources; NONE is a shared instance that does nothing.
 */
package app.session2;

public interface Disposable {

    Disposable NONE = new NoOpDisposable();

    void dispose();

}
