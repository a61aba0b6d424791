/*
 * A disposable whose dispose does nothing; it backs Disposable.NONE.
 */
package app.session2;

final class NoOpDisposable implements Disposable {

    NoOpDisposable() {}

    public void dispose() {}

}
