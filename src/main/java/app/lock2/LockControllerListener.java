/*
 * Receives the outcome of one reauthentication attempt. Success is reported as user activity
 * through the controller's unlocker, and failure or error shows a message on the lock panel.
 */
package app.lock2;

import app.reauth.ReauthCallback;

class LockControllerListener implements ReauthCallback
{
    final LockController controller;
    
    LockControllerListener(final LockController controller)
    {
        this.controller = controller;
    }

    public void onSuccess()
    {
        controller.unlocker.onActivity();
    }
    
    public void onFailure()
    {
        ((LockPanel) controller.getLayer()).showAuthenticationFailed();

    }
    
    public void onError()
    {
        ((LockPanel) controller.getLayer()).showUnknownError();
    }
}
