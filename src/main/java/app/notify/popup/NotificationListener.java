/*
 * Callback receiving a notification once the popup has hidden it.
 */
package app.notify.popup;

import model.DirectPlayerMessage;

public interface NotificationListener {

	void onNotification(DirectPlayerMessage notification);

}
