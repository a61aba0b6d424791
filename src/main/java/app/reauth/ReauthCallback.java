/*
 * Outcome callback for one reauthentication: success, a failed match, or an error.
 */
package app.reauth;

public interface ReauthCallback {

    void onSuccess();

    void onFailure();

    void onError();
}
