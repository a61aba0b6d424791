/*
 * Timer callback that hides the popup once its display time ends and then reports the shown
 * notification to the popup's listener.
 */
package app.notify.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import model.DirectPlayerMessage;

class HideTimerListener implements ActionListener {

	final DirectPlayerMessage notification;
	final NotificationPopup popup;

	HideTimerListener(NotificationPopup popup, DirectPlayerMessage notification) {
		this.popup = popup;
		this.notification = notification;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		popup.hideWindow();
		popup.listener.onNotification(notification);
	}

}
