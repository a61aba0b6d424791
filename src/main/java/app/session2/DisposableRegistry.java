/*
 * Collects disposables so that closeAll can dispose them together.
 */
package app.session2;

public interface DisposableRegistry {
    void register(Disposable disposable);

    void closeAll();

}
