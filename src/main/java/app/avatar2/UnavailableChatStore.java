/*
 * Listener used before chat login succeeds. Avatar changes cannot be saved centrally then, so it
 * only logs an error; AvatarFetchCallback removes it.
 */
package app.avatar2;

import app.logging.Log;
import app.prefs3.PreferencesAdapter;

class UnavailableChatStore extends PreferencesAdapter {
    final AvatarManager owner;

    UnavailableChatStore(AvatarManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAvatarChanged(int avatar) {
        Log loggerLayer = Log.getInstance();
        loggerLayer.error("Avatar repository: Chat service not initiated - unable to save avatar centrally.");
    }
}
