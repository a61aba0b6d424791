/*
 * The two notifications a loading view sends: completion or cancellation.
 */
package app.loading;

public interface LoadingCallbacks {

  void onDone();

  void onCancel();

}
